/*
 * Moves a BillerCity through an Android Parcel. writeToParcel writes a presence flag (1, or -1 for
 * null) and then the four fields, and the Parcel constructor, reached through CREATOR, reads the
 * flag and fields back in the same order. getParcel returns the wrapped city to Parceler.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillerCity$$Parcelable implements Parcelable, ParcelWrapper<BillerCity> {

    /**
     * Android finds this creator by the field name CREATOR when it rebuilds the wrapper.
     */
    public static final BillerCityCreator CREATOR = new BillerCityCreator();

    private BillerCity billerCity;

    public BillerCity$$Parcelable(Parcel parcel) {
        BillerCity city;
        // -1 means the wrapped city was null; any other flag means the fields follow.
        if (parcel.readInt() == -1) {
            city = null;
        } else {
            city = readBillerCity(parcel);
        }
        this.billerCity = city;
    }

    public BillerCity$$Parcelable(BillerCity billerCity) {
        this.billerCity = billerCity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null reference
        if (this.billerCity == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillerCity(this.billerCity, parcel, flags);
    }

    private BillerCity readBillerCity(Parcel parcel) {
        BillerCity billerCity = new BillerCity();
        // The order is companyId, cityName, cityId, state, matching writeBillerCity. Three of the
        // fields are ints and only cityName is a string, so swapping any two reads misaligns the
        // rest.
        billerCity.companyId = parcel.readInt();
        billerCity.cityName = parcel.readString();
        billerCity.cityId = parcel.readInt();
        billerCity.state = parcel.readInt();
        return billerCity;
    }

    private void writeBillerCity(BillerCity billerCity, Parcel parcel, int i) {
        parcel.writeInt(billerCity.companyId);
        parcel.writeString(billerCity.cityName);
        parcel.writeInt(billerCity.cityId);
        parcel.writeInt(billerCity.state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BillerCity getParcel() {
        return this.billerCity;
    }

    public static final class BillerCityCreator implements Creator {
        @Override
        public BillerCity$$Parcelable createFromParcel(Parcel parcel) {
            return new BillerCity$$Parcelable(parcel);
        }

        @Override
        public BillerCity$$Parcelable[] newArray(int size) {
            return new BillerCity$$Parcelable[size];
        }
    }
}
