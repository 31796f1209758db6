/*
 * Carries a DealFilterHeaderItem through an Android Parcel as an org.parceler ParcelWrapper. It
 * writes a presence marker followed by the title string and reads them back in the same order
 * through CREATOR and the Parcel constructor.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealFilterHeaderItem$$Parcelable
    implements Parcelable, ParcelWrapper<DealFilterHeaderItem>
{

    private DealFilterHeaderItem dealFilterHeaderItem$$0;
    /**
     * Android finds this static field by name when unparcelling.
     */
    public static final DealFilterHeaderItem$$Parcelable.DealFilterHeaderItemParcelCreator CREATOR = new DealFilterHeaderItem$$Parcelable.DealFilterHeaderItemParcelCreator();

    public DealFilterHeaderItem$$Parcelable(Parcel parcel$$3) {
        // A -1 marker gives back a null header; otherwise one string follows.
        dealFilterHeaderItem$$0 = ((parcel$$3 .readInt() == -1) ? null : readDealFilterHeaderItem(parcel$$3));
    }

    public DealFilterHeaderItem$$Parcelable(DealFilterHeaderItem dealFilterHeaderItem$$2) {
        dealFilterHeaderItem$$0 = dealFilterHeaderItem$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (dealFilterHeaderItem$$0 == (null)) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeDealFilterHeaderItem(dealFilterHeaderItem$$0, parcel$$0, flags);
        }
    }

    private DealFilterHeaderItem readDealFilterHeaderItem(Parcel parcel$$1) {
        DealFilterHeaderItem dealFilterHeaderItem$$1 = (new DealFilterHeaderItem());
        // title is the only field read, so everything else on the rebuilt item stays as new
        // DealFilterHeaderItem() leaves it.
        dealFilterHeaderItem$$1 .title = (parcel$$1 .readString());
        return dealFilterHeaderItem$$1;
    }

    private void writeDealFilterHeaderItem(DealFilterHeaderItem dealFilterHeaderItem$$2, Parcel parcel$$2, int flags) {
        // A null title is accepted here and readString returns it as null.
        parcel$$2 .writeString(dealFilterHeaderItem$$2 .title);
    }

    public DealFilterHeaderItem getParcel() {
        // Returns the wrapped header, which may be null.
        return dealFilterHeaderItem$$0;
    }

    public static final class DealFilterHeaderItemParcelCreator
        implements Creator<DealFilterHeaderItem$$Parcelable>
    {


        public DealFilterHeaderItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new DealFilterHeaderItem$$Parcelable(parcel$$3);
        }

        public DealFilterHeaderItem$$Parcelable[] newArray(int size) {
            return new DealFilterHeaderItem$$Parcelable[size] ;
        }

    }

}
