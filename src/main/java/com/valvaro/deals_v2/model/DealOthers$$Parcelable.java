/*
 * Wraps a DealOthers so it can travel in an Android Parcel. writeToParcel writes a presence marker
 * and then link and title. The Parcel constructor, reached through CREATOR, reads them back in the
 * same order, and getParcel returns the result, which may be null.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealOthers$$Parcelable implements Parcelable, ParcelWrapper<DealOthers> {

    private DealOthers dealOthers;

    public DealOthers$$Parcelable(DealOthers dealOthers) {
        this.dealOthers = dealOthers;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<DealOthers$$Parcelable> CREATOR = new Creator<DealOthers$$Parcelable>() {
        @Override
        public DealOthers$$Parcelable createFromParcel(Parcel parcel) {
            return new DealOthers$$Parcelable(parcel);
        }

        @Override
        public DealOthers$$Parcelable[] newArray(int size) {
            return new DealOthers$$Parcelable[size];
        }
    };

    /**
     * Reads link and then title, exactly as writeDealOthers writes them; reversing either side
     * would swap the two values.
     */
    private DealOthers readDealOthers(Parcel parcel) {
        DealOthers others = new DealOthers();
        others.link = parcel.readString();
        others.title = parcel.readString();
        return others;
    }

    private void writeDealOthers(DealOthers others, Parcel parcel, int flags) {
        parcel.writeString(others.link);
        parcel.writeString(others.title);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes -1 for a null value and 1 otherwise, so the reading constructor knows whether field
     * data follows; the flags are passed along but never read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (dealOthers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealOthers(dealOthers, parcel, i);
        }

    }

    public DealOthers$$Parcelable(android.os.Parcel parcel) {
        dealOthers = parcel.readInt() == -1 ? null : readDealOthers(parcel);
    }

    @Override
    public DealOthers getParcel() {
        return dealOthers;
    }
}
