/*
 * Carries a BusCancellationPolicy across an Android Parcel as a Parceler ParcelWrapper.
 * writeToParcel writes a presence marker and then the charges and time strings. The Parcel
 * constructor invoked by CREATOR reads the same three values in that order, and getParcel returns
 * the rebuilt policy or null.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationPolicy$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationPolicy> {

    private BusCancellationPolicy busCancellationPolicy$$0;

    public static final Parcelable.Creator<BusCancellationPolicy$$Parcelable> CREATOR = new Parcelable.Creator<BusCancellationPolicy$$Parcelable>() {
        @Override
        public BusCancellationPolicy$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCancellationPolicy$$Parcelable(parcel);
        }

        @Override
        public BusCancellationPolicy$$Parcelable[] newArray(int size) {
            return new BusCancellationPolicy$$Parcelable[size];
        }
    };


    public BusCancellationPolicy$$Parcelable(Parcel parcel) {
        // Reads the marker first: -1 yields null and skips both strings.
        busCancellationPolicy$$0 = parcel.readInt() == -1 ? null : readBusCancellationPolicy(parcel);
    }

    public BusCancellationPolicy$$Parcelable(BusCancellationPolicy busCancellationPolicy$$0) {
        this.busCancellationPolicy$$0 = busCancellationPolicy$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // For a policy with charges "10%" and time "24h", the parcel holds 1, "10%", "24h"; a null
        // policy leaves only -1.
        if (busCancellationPolicy$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusCancellationPolicy(busCancellationPolicy$$0, parcel, flags);
        }
    }

    private BusCancellationPolicy readBusCancellationPolicy(Parcel parcel) {
        BusCancellationPolicy busCancellationPolicy = new BusCancellationPolicy();
        // charges precedes time on both sides; since both are strings, swapping only one side
        // would exchange them without any error.
        busCancellationPolicy.charges = parcel.readString();
        busCancellationPolicy.time = parcel.readString();
        return busCancellationPolicy;
    }

    private void writeBusCancellationPolicy(BusCancellationPolicy busCancellationPolicy, Parcel parcel, int flags) {
        parcel.writeString(busCancellationPolicy.charges);
        parcel.writeString(busCancellationPolicy.time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationPolicy getParcel() {
        return busCancellationPolicy$$0;
    }
}
