/*
 * Wraps a single DealFilterAttribute as an Android Parcelable for org.parceler. Writing puts down
 * a presence marker, then the attribute's five fields through writeDealFilterAttribute. Reading
 * rebuilds it through CREATOR, the Parcel constructor and readDealFilterAttribute. The layout
 * matches the attribute encoding inside DealFilter$$Parcelable and
 * DealFilterButtonGroupItem$$Parcelable, so any field added to one reader or writer must go into
 * its counterpart at the same position.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealFilterAttribute$$Parcelable
    implements Parcelable, ParcelWrapper<DealFilterAttribute>
{

    private DealFilterAttribute dealFilterAttribute$$2;
    /**
     * Android finds this static field by name when unparcelling.
     */
    public static final DealFilterAttribute$$Parcelable.DealFilterAttributeParcelCreator CREATOR = new DealFilterAttribute$$Parcelable.DealFilterAttributeParcelCreator();

    public DealFilterAttribute$$Parcelable(Parcel parcel$$2) {
        // A -1 marker stands for a null attribute; otherwise writeToParcel has written 1 before
        // the fields.
        dealFilterAttribute$$2 = ((parcel$$2 .readInt() == -1) ? null : readDealFilterAttribute(parcel$$2));
    }

    public DealFilterAttribute$$Parcelable(DealFilterAttribute dealFilterAttribute$$0) {
        dealFilterAttribute$$2 = dealFilterAttribute$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (dealFilterAttribute$$2 == (null)) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeDealFilterAttribute(dealFilterAttribute$$2, parcel$$0, flags);
        }
    }

    private DealFilterAttribute readDealFilterAttribute(Parcel parcel$$1) {
        DealFilterAttribute dealFilterAttribute$$0 = (new DealFilterAttribute());
        dealFilterAttribute$$0 .isQuickFilterAttribute = (parcel$$1 .readInt() == 1);
        // count and isSelected use a marker: -1 alone for null, or 1 followed by the value. For
        // example, isSelected false becomes 1, 0.
        dealFilterAttribute$$0 .count = ((parcel$$1 .readInt() < 0) ? null : parcel$$1 .readInt());
        dealFilterAttribute$$0 .isSelected = ((parcel$$1 .readInt() < 0) ? null : (parcel$$1 .readInt() == 1));
        dealFilterAttribute$$0 .text = (parcel$$1 .readString());
        dealFilterAttribute$$0 .value = (parcel$$1 .readString());
        return dealFilterAttribute$$0;
    }

    private void writeDealFilterAttribute(DealFilterAttribute dealFilterAttribute$$1, Parcel parcel$$2, int flags) {
        // The primitive boolean goes first as 1 or 0 with no marker, since it cannot be null.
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

    public DealFilterAttribute getParcel() {
        // Returns the wrapped attribute, which may be null.
        return dealFilterAttribute$$2;
    }

    public static final class DealFilterAttributeParcelCreator
        implements Creator<DealFilterAttribute$$Parcelable>
    {


        public DealFilterAttribute$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new DealFilterAttribute$$Parcelable(parcel$$3);
        }

        public DealFilterAttribute$$Parcelable[] newArray(int size) {
            return new DealFilterAttribute$$Parcelable[size] ;
        }

    }

}
