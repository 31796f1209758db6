/*
 * Lets a DealPrice be placed in an Android Parcel. writeToParcel emits a presence marker and then
 * actual, save and selling, and the Parcel constructor used by CREATOR reads them back in that
 * order.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealPrice$$Parcelable implements Parcelable, ParcelWrapper<DealPrice> {

    private DealPrice dealPrice;

    public DealPrice$$Parcelable(DealPrice dealPrice) {
        this.dealPrice = dealPrice;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<DealPrice$$Parcelable> CREATOR = new Creator<DealPrice$$Parcelable>() {
        @Override
        public DealPrice$$Parcelable createFromParcel(Parcel parcel) {
            return new DealPrice$$Parcelable(parcel);
        }

        @Override
        public DealPrice$$Parcelable[] newArray(int size) {
            return new DealPrice$$Parcelable[size];
        }
    };

    /**
     * Reads actual, save and selling in the order writeDealPrice wrote them, which differs from
     * the declaration order in DealPrice; keeping these two methods in step is what matters.
     */
    private DealPrice readDealPrice(Parcel parcel) {
        DealPrice price = new DealPrice();
        price.actual = parcel.readString();
        price.save = parcel.readString();
        price.selling = parcel.readString();
        return price;
    }

    private void writeDealPrice(DealPrice price, Parcel parcel, int flags) {
        parcel.writeString(price.actual);
        parcel.writeString(price.save);
        parcel.writeString(price.selling);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (dealPrice == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealPrice(dealPrice, parcel, i);
        }
    }

    /**
     * A marker of -1 means the wrapper was written around null, so nothing else is read.
     */
    public DealPrice$$Parcelable(android.os.Parcel parcel) {
        dealPrice = parcel.readInt() == -1 ? null : readDealPrice(parcel);
    }

    @Override
    public DealPrice getParcel() {
        return dealPrice;
    }
}
