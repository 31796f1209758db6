/*
 * Moves a HomeServicesRateCardItem through an Android Parcel as a -1 or 1 presence flag followed
 * by its name and value strings. writeToParcel produces that sequence and the Parcel constructor
 * consumes it. CREATOR lets Android rebuild the wrapper, and getParcel returns the item to
 * Parceler callers.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesRateCardItem$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesRateCardItem> {

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private HomeServicesRateCardItem homeServicesRateCardItem;

    /**
     * A -1 flag yields a null item. Otherwise itemName and then itemValue are read.
     */
    public HomeServicesRateCardItem$$Parcelable(Parcel parcel) {
        // -1 marks a null item
        homeServicesRateCardItem = parcel.readInt() == -1 ?
                                   null : readHomeServicesRateCardItem(parcel);
    }

    public HomeServicesRateCardItem$$Parcelable(HomeServicesRateCardItem homeServicesRateCardItem) {
        this.homeServicesRateCardItem = homeServicesRateCardItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing the flag first lets the constructor tell a null item from a present one before
        // reading any strings.
        if (homeServicesRateCardItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHomeServicesRateCardItem(homeServicesRateCardItem, parcel, flags);
        }
    }

    /**
     * Reads the name before the value, matching writeHomeServicesRateCardItem.
     */
    private HomeServicesRateCardItem readHomeServicesRateCardItem(Parcel parcel) {
        HomeServicesRateCardItem homeServicesRateCardItem = new HomeServicesRateCardItem();
        homeServicesRateCardItem.itemName = parcel.readString();
        homeServicesRateCardItem.itemValue = parcel.readString();
        return homeServicesRateCardItem;
    }

    /**
     * Keep this order in step with readHomeServicesRateCardItem.
     */
    private void writeHomeServicesRateCardItem(HomeServicesRateCardItem homeServicesRateCardItem, Parcel parcel, int flags) {
        parcel.writeString(homeServicesRateCardItem.itemName);
        parcel.writeString(homeServicesRateCardItem.itemValue);
    }

    /**
     * Returns 0 because only strings and the int flag are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HomeServicesRateCardItem getParcel() {
        return homeServicesRateCardItem;
    }

    /**
     * Android finds this through CREATOR, and both Creator methods pass to the typed create and
     * createArray.
     */
    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public HomeServicesRateCardItem$$Parcelable create(Parcel parcel) {
            return new HomeServicesRateCardItem$$Parcelable(parcel);
        }

        public HomeServicesRateCardItem$$Parcelable[] createArray(int size) {
            return new HomeServicesRateCardItem$$Parcelable[size];
        }
    }
}
