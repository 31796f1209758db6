/*
 * Moves a DealFilterButtonGroupItem through an Android Parcel as an org.parceler ParcelWrapper.
 * writeToParcel writes a presence marker and calls writeDealFilterButtonGroupItem. That method
 * writes three ints, then radioAttributeList, encoding each attribute with
 * writeDealFilterAttribute. The Parcel constructor, reached from CREATOR, reverses this through
 * readDealFilterButtonGroupItem and readDealFilterAttribute. Of the item's own fields, spanCount,
 * isNoneValued, isMultiValued and radioAttributeList are carried, and both sides must keep the
 * same order.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class DealFilterButtonGroupItem$$Parcelable
    implements Parcelable, ParcelWrapper<DealFilterButtonGroupItem>
{

    private DealFilterButtonGroupItem dealFilterButtonGroupItem$$0;
    /**
     * Android finds this static field by name when unparcelling.
     */
    public static final DealFilterButtonGroupItem$$Parcelable.DealFilterButtonGroupItemParcelCreator CREATOR = new DealFilterButtonGroupItem$$Parcelable.DealFilterButtonGroupItemParcelCreator();

    public DealFilterButtonGroupItem$$Parcelable(Parcel parcel$$3) {
        // A -1 marker means a null item; otherwise the item's fields follow.
        dealFilterButtonGroupItem$$0 = ((parcel$$3 .readInt() == -1) ? null : readDealFilterButtonGroupItem(parcel$$3));
    }

    public DealFilterButtonGroupItem$$Parcelable(DealFilterButtonGroupItem dealFilterButtonGroupItem$$2) {
        dealFilterButtonGroupItem$$0 = dealFilterButtonGroupItem$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (dealFilterButtonGroupItem$$0 == (null)) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeDealFilterButtonGroupItem(dealFilterButtonGroupItem$$0, parcel$$0, flags);
        }
    }

    private DealFilterAttribute readDealFilterAttribute(Parcel parcel$$1) {
        DealFilterAttribute dealFilterAttribute$$0 = (new DealFilterAttribute());
        // Same layout as the other attribute encodings: the boolean, a marked count, a marked
        // isSelected, then text and value.
        dealFilterAttribute$$0 .isQuickFilterAttribute = (parcel$$1 .readInt() == 1);
        dealFilterAttribute$$0 .count = ((parcel$$1 .readInt() < 0) ? null : parcel$$1 .readInt());
        dealFilterAttribute$$0 .isSelected = ((parcel$$1 .readInt() < 0) ? null : (parcel$$1 .readInt() == 1));
        dealFilterAttribute$$0 .text = (parcel$$1 .readString());
        dealFilterAttribute$$0 .value = (parcel$$1 .readString());
        return dealFilterAttribute$$0;
    }

    private void writeDealFilterAttribute(DealFilterAttribute dealFilterAttribute$$1, Parcel parcel$$2, int flags) {
        parcel$$2 .writeInt(((dealFilterAttribute$$1 .isQuickFilterAttribute) ? 1 : 0));
        if (dealFilterAttribute$$1 .count == (null)) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(dealFilterAttribute$$1 .count);
        }
        if (dealFilterAttribute$$1 .isSelected == (null)) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(((dealFilterAttribute$$1 .isSelected) ? 1 : 0));
        }
        parcel$$2 .writeString(dealFilterAttribute$$1 .text);
        parcel$$2 .writeString(dealFilterAttribute$$1 .value);
    }

    private DealFilterButtonGroupItem readDealFilterButtonGroupItem(Parcel parcel$$4) {
        DealFilterButtonGroupItem dealFilterButtonGroupItem$$1 = (new DealFilterButtonGroupItem());
        dealFilterButtonGroupItem$$1 .spanCount = (parcel$$4 .readInt());
        // These are primitive ints, so unlike DealFilter's Integer fields they have no null
        // marker. They read back in write order: spanCount, isNoneValued, isMultiValued.
        dealFilterButtonGroupItem$$1 .isNoneValued = (parcel$$4 .readInt());
        dealFilterButtonGroupItem$$1 .isMultiValued = (parcel$$4 .readInt());
        // A length of -1 rebuilds a null list and 0 an empty one. Otherwise exactly that many
        // marker-prefixed elements follow.
        int length$$0 = parcel$$4 .readInt();
        ArrayList<DealFilterAttribute> elements = null;
        if (length$$0 >= 0) {
            elements = (new ArrayList<DealFilterAttribute>());
            for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
                // A -1 element marker restores a null entry at the same position.
                DealFilterAttribute dealFilterAttribute$$1 = ((parcel$$4 .readInt() == -1) ? null : readDealFilterAttribute(parcel$$4));
                elements .add(dealFilterAttribute$$1);
            }
        }
        dealFilterButtonGroupItem$$1 .radioAttributeList = elements;
        return dealFilterButtonGroupItem$$1;
    }

    private void writeDealFilterButtonGroupItem(DealFilterButtonGroupItem dealFilterButtonGroupItem$$2, Parcel parcel$$5, int flags) {
        parcel$$5 .writeInt(dealFilterButtonGroupItem$$2 .spanCount);
        parcel$$5 .writeInt(dealFilterButtonGroupItem$$2 .isNoneValued);
        parcel$$5 .writeInt(dealFilterButtonGroupItem$$2 .isMultiValued);
        // For example, a list of three attributes writes 3, then for each one a 1 and its five
        // fields. A null list writes only -1.
        if (dealFilterButtonGroupItem$$2 .radioAttributeList == (null)) {
            parcel$$5 .writeInt(-1);
        } else {
            parcel$$5 .writeInt(dealFilterButtonGroupItem$$2 .radioAttributeList.size());
            for (DealFilterAttribute dealFilterAttribute$$2 : dealFilterButtonGroupItem$$2 .radioAttributeList) {
                if (dealFilterAttribute$$2 == (null)) {
                    parcel$$5 .writeInt(-1);
                } else {
                    parcel$$5 .writeInt(1);
                    writeDealFilterAttribute(((DealFilterAttribute) dealFilterAttribute$$2 ), parcel$$5, flags);
                }
            }
        }
    }

    public DealFilterButtonGroupItem getParcel() {
        // Returns the wrapped item, or null if a null item was written.
        return dealFilterButtonGroupItem$$0;
    }

    public static final class DealFilterButtonGroupItemParcelCreator
        implements Creator<DealFilterButtonGroupItem$$Parcelable>
    {


        public DealFilterButtonGroupItem$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new DealFilterButtonGroupItem$$Parcelable(parcel$$5);
        }

        public DealFilterButtonGroupItem$$Parcelable[] newArray(int size) {
            // Array slots start null.
            return new DealFilterButtonGroupItem$$Parcelable[size] ;
        }

    }

}
