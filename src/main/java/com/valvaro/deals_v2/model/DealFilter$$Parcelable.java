/*
 * Carries a DealFilter across an Android Parcel by wrapping it as a Parcelable that org.parceler's
 * ParcelWrapper can unwrap. writeToParcel writes a presence marker and then hands the filter to
 * writeDealFilter, which writes the scalar fields, then the attribute list (calling
 * writeDealFilterAttribute for each element), then key. The Parcel constructor, reached through
 * CREATOR, mirrors this with readDealFilter and readDealFilterAttribute. Readers and writers must
 * visit fields in exactly the same order, because a Parcel is a flat stream with no field names.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class DealFilter$$Parcelable
    implements Parcelable, ParcelWrapper<DealFilter>
{

    /**
     * The wrapped filter, which may be null; a null filter is encoded as a single -1 marker.
     */
    private DealFilter dealFilter$$0;
    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper on the receiving
     * side.
     */
    public static final DealFilter$$Parcelable.DealFilterParcelCreator CREATOR = new DealFilter$$Parcelable.DealFilterParcelCreator();

    public DealFilter$$Parcelable(Parcel parcel$$3) {
        // A leading -1 means a null filter was written. Any other marker means the filter's fields
        // follow; writeToParcel writes 1.
        dealFilter$$0 = ((parcel$$3 .readInt() == -1) ? null : readDealFilter(parcel$$3));
    }

    public DealFilter$$Parcelable(DealFilter dealFilter$$2) {
        dealFilter$$0 = dealFilter$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (dealFilter$$0 == (null)) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeDealFilter(dealFilter$$0, parcel$$0, flags);
        }
    }

    private DealFilterAttribute readDealFilterAttribute(Parcel parcel$$2) {
        DealFilterAttribute dealFilterAttribute$$0 = (new DealFilterAttribute());
        // Field order must match writeDealFilterAttribute: the boolean first, then count,
        // isSelected, text and value.
        dealFilterAttribute$$0 .isQuickFilterAttribute = (parcel$$2 .readInt() == 1);
        // A nullable value takes two ints when present: a marker of 1, then the value. For
        // example, count 5 is written as 1, 5 and read back as 5. A null count is a lone -1, which
        // the < 0 test turns back into null without reading a second int.
        dealFilterAttribute$$0 .count = ((parcel$$2 .readInt() < 0) ? null : parcel$$2 .readInt());
        // isSelected follows the same marker rule, with the boolean carried as 1 for true and 0
        // for false.
        dealFilterAttribute$$0 .isSelected = ((parcel$$2 .readInt() < 0) ? null : (parcel$$2 .readInt() == 1));
        dealFilterAttribute$$0 .text = (parcel$$2 .readString());
        dealFilterAttribute$$0 .value = (parcel$$2 .readString());
        return dealFilterAttribute$$0;
    }

    private void writeDealFilterAttribute(DealFilterAttribute dealFilterAttribute$$1, Parcel parcel$$1, int flags) {
        parcel$$1 .writeInt(((dealFilterAttribute$$1 .isQuickFilterAttribute) ? 1 : 0));
        if (dealFilterAttribute$$1 .count == (null)) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(dealFilterAttribute$$1 .count);
        }
        if (dealFilterAttribute$$1 .isSelected == (null)) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((dealFilterAttribute$$1 .isSelected) ? 1 : 0));
        }
        parcel$$1 .writeString(dealFilterAttribute$$1 .text);
        parcel$$1 .writeString(dealFilterAttribute$$1 .value);
    }

    private DealFilter readDealFilter(Parcel parcel$$6) {
        DealFilter dealFilter$$1 = (new DealFilter());
        dealFilter$$1 .viewMoreText = (parcel$$6 .readString());
        // showCount is a primitive int, so it is read directly with no null marker, unlike the
        // three Integer fields after it.
        dealFilter$$1 .showCount = (parcel$$6 .readInt());
        dealFilter$$1 .isNoneValued = ((parcel$$6 .readInt() < 0) ? null : parcel$$6 .readInt());
        dealFilter$$1 .oldFilterRequired = ((parcel$$6 .readInt() < 0) ? null : parcel$$6 .readInt());
        dealFilter$$1 .isMultiValued = ((parcel$$6 .readInt() < 0) ? null : parcel$$6 .readInt());
        dealFilter$$1 .title = (parcel$$6 .readString());
        dealFilter$$1 .type = (parcel$$6 .readString());
        // The list length doubles as its null marker: -1 restores a null list and 0 an empty list.
        int length$$0 = parcel$$6 .readInt();
        ArrayList<DealFilterAttribute> elements = null;
        if (length$$0 >= 0) {
            elements = (new ArrayList<DealFilterAttribute>());
            for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
                // Each element carries its own marker, so null entries inside the list come back
                // as nulls at the same positions.
                DealFilterAttribute dealFilterAttribute$$1 = ((parcel$$6 .readInt() == -1) ? null : readDealFilterAttribute(parcel$$6));
                elements .add(dealFilterAttribute$$1);
            }
        }
        dealFilter$$1 .filterAttr = elements;
        // key is read last because writeDealFilter writes it after the list.
        dealFilter$$1 .key = (parcel$$6 .readString());
        return dealFilter$$1;
    }

    private void writeDealFilter(DealFilter dealFilter$$2, Parcel parcel$$4, int flags) {
        parcel$$4 .writeString(dealFilter$$2 .viewMoreText);
        parcel$$4 .writeInt(dealFilter$$2 .showCount);
        if (dealFilter$$2 .isNoneValued == (null)) {
            parcel$$4 .writeInt(-1);
        } else {
            parcel$$4 .writeInt(1);
            parcel$$4 .writeInt(dealFilter$$2 .isNoneValued);
        }
        if (dealFilter$$2 .oldFilterRequired == (null)) {
            parcel$$4 .writeInt(-1);
        } else {
            parcel$$4 .writeInt(1);
            parcel$$4 .writeInt(dealFilter$$2 .oldFilterRequired);
        }
        if (dealFilter$$2 .isMultiValued == (null)) {
            parcel$$4 .writeInt(-1);
        } else {
            parcel$$4 .writeInt(1);
            parcel$$4 .writeInt(dealFilter$$2 .isMultiValued);
        }
        parcel$$4 .writeString(dealFilter$$2 .title);
        parcel$$4 .writeString(dealFilter$$2 .type);
        // For a list [a, null] this writes 2, then 1 followed by a's five fields, then -1.
        if (dealFilter$$2 .filterAttr == (null)) {
            parcel$$4 .writeInt(-1);
        } else {
            parcel$$4 .writeInt(dealFilter$$2 .filterAttr.size());
            for (DealFilterAttribute dealFilterAttribute$$2 : dealFilter$$2 .filterAttr) {
                if (dealFilterAttribute$$2 == (null)) {
                    parcel$$4 .writeInt(-1);
                } else {
                    parcel$$4 .writeInt(1);
                    writeDealFilterAttribute(((DealFilterAttribute) dealFilterAttribute$$2 ), parcel$$4, flags);
                }
            }
        }
        parcel$$4 .writeString(dealFilter$$2 .key);
    }

    /**
     * Returns the instance given to the constructor, or the one rebuilt from a Parcel, or null.
     */
    public DealFilter getParcel() {
        return dealFilter$$0;
    }

    public static final class DealFilterParcelCreator
        implements Creator<DealFilter$$Parcelable>
    {


        public DealFilter$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new DealFilter$$Parcelable(parcel$$5);
        }

        public DealFilter$$Parcelable[] newArray(int size) {
            // Android calls this for arrays of wrappers; the slots start null.
            return new DealFilter$$Parcelable[size] ;
        }

    }

}
