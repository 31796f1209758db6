/*
 * Wraps a BillerCity for passing through an Android Parcel under Parceler's ParcelWrapper
 * contract. The stream is a presence int (-1 for null, 1 otherwise) followed by id, name, stateId
 * and rank, which the Parcel constructor reads back in the same order. CREATOR lets the framework
 * rebuild the wrapper.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillerCity$$Parcelable implements Parcelable, ParcelWrapper {
    public static final BillerCityCreator CREATOR = new BillerCityCreator();
    private BillerCity billerCity;

    public BillerCity$$Parcelable(BillerCity billerCity) {
        this.billerCity = billerCity;
    }

    public Object getParcel() {
        return this.billerCity;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (this.billerCity == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillerCity(this.billerCity, parcel, i);
    }

    /**
     * The layout is an int, a string, then two ints. readBillerCity expects exactly this sequence,
     * and CategoryBiller's wrapper writes a city with the same layout.
     */
    private void writeBillerCity(BillerCity billerCity, Parcel parcel, int i) {
        parcel.writeInt(billerCity.id);
        parcel.writeString(billerCity.name);
        parcel.writeInt(billerCity.stateId);
        parcel.writeInt(billerCity.rank);
    }

    public int describeContents() {
        return 0;
    }

    public BillerCity$$Parcelable(Parcel parcel) {
        BillerCity billerCity;
        // A -1 marker leaves billerCity null and reads nothing more from the Parcel.
        if (parcel.readInt() == -1) {
            billerCity = null;
        } else {
            billerCity = readBillerCity(parcel);
        }
        this.billerCity = billerCity;
    }

    private BillerCity readBillerCity(Parcel parcel) {
        BillerCity billerCity = new BillerCity();
        billerCity.id = parcel.readInt();
        billerCity.name = parcel.readString();
        billerCity.stateId = parcel.readInt();
        billerCity.rank = parcel.readInt();
        return billerCity;
    }

    public static final class BillerCityCreator implements Creator<BillerCity$$Parcelable> {
        public BillerCity$$Parcelable createFromParcel(Parcel parcel) {
            return new BillerCity$$Parcelable(parcel);
        }

        public BillerCity$$Parcelable[] newArray(int i) {
            return new BillerCity$$Parcelable[i];
        }
    }

    public BillerCity getBillerCity() {
        return this.billerCity;
    }
}
