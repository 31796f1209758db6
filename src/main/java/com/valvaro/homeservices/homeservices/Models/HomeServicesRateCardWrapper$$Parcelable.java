/*
 * Converts a HomeServicesRateCardWrapper and its list of rate-card items to and from an Android
 * Parcel. writeToParcel writes a presence marker and hands off to the wrapper writer, which writes
 * the list size and then each item. The Parcel constructor, reached through CREATOR, reads the
 * values back in the same order. Nothing in the Parcel names the values, so each read helper must
 * match its write helper step for step.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HomeServicesRateCardWrapper$$Parcelable
    implements Parcelable, ParcelWrapper<HomeServicesRateCardWrapper> {

    /**
     * The wrapped instance. It is null when built from null, or when read back after a -1 marker.
     */
    private HomeServicesRateCardWrapper homeServicesRateCardWrapper$$0;

    /**
     * Must stay public, static and named CREATOR, because Android looks up the factory by this
     * name when unparcelling.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * A -1 marker means the wrapper was null; any other value means its body follows.
     */
    public HomeServicesRateCardWrapper$$Parcelable(Parcel parcel$$3) {
        homeServicesRateCardWrapper$$0 = parcel$$3.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardWrapper(
                parcel$$3);
    }

    public HomeServicesRateCardWrapper$$Parcelable(
            HomeServicesRateCardWrapper homeServicesRateCardWrapper$$2) {
        // Stores the reference as given. Its list is read only when writeToParcel runs.
        homeServicesRateCardWrapper$$0 = homeServicesRateCardWrapper$$2;
    }

    /**
     * Writes 1 followed by the body, or -1 alone for a null wrapper.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (homeServicesRateCardWrapper$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardWrapper(
                    homeServicesRateCardWrapper$$0, parcel$$0, flags
            );
        }
    }

    /**
     * Reads itemName then itemValue, and must stay in step with the item writer below.
     */
    private com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem
            readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardItem(
                Parcel parcel$$4) {
        com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem
                homeServicesRateCardItem$$0;
        homeServicesRateCardItem$$0 = new com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem();
        homeServicesRateCardItem$$0.itemName = parcel$$4.readString();
        homeServicesRateCardItem$$0.itemValue = parcel$$4.readString();
        return homeServicesRateCardItem$$0;
    }

    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardItem(
            com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem
                    homeServicesRateCardItem$$1, Parcel parcel$$5, int flags) {
        parcel$$5.writeString(homeServicesRateCardItem$$1.itemName);
        parcel$$5.writeString(homeServicesRateCardItem$$1.itemValue);
    }

    /**
     * A negative count gives a null list and 0 gives an empty one. With a count of 3, the loop
     * reads three markers, and each marker is followed by an item's two strings unless it is -1.
     */
    private com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardWrapper
            readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardWrapper(
                Parcel parcel$$6) {
        HomeServicesRateCardWrapper homeServicesRateCardWrapper$$1 = new HomeServicesRateCardWrapper();
        int int$$0 = parcel$$6.readInt();
        java.util.ArrayList<com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem>
                list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem>();
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem homeServicesRateCardItem$$2;
                if (parcel$$6.readInt() == -1) {
                    homeServicesRateCardItem$$2 = null;
                } else {
                    homeServicesRateCardItem$$2 = readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardItem(
                            parcel$$6
                    );
                }
                // Null entries are kept so that indices line up with the list that was written.
                list$$0.add(homeServicesRateCardItem$$2);
            }
        }
        homeServicesRateCardWrapper$$1.rateCardItemList = list$$0;
        return homeServicesRateCardWrapper$$1;
    }

    /**
     * Writes -1 for a null list. Otherwise it writes the size and then one marker per item, so the
     * size must equal the number of entries that follow it.
     */
    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardWrapper(
            com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardWrapper
                    homeServicesRateCardWrapper$$3, Parcel parcel$$7, int flags) {
        if (homeServicesRateCardWrapper$$3.rateCardItemList == null) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(homeServicesRateCardWrapper$$3.rateCardItemList.size());
            for (com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem homeServicesRateCardItem$$4 : homeServicesRateCardWrapper$$3.rateCardItemList) {
                if (homeServicesRateCardItem$$4 == null) {
                    parcel$$7.writeInt(-1);
                } else {
                    parcel$$7.writeInt(1);
                    writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardItem(
                            homeServicesRateCardItem$$4,
                            parcel$$7,
                            flags
                    );
                }
            }
        }
    }

    /**
     * No file descriptors or other special objects are written, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardWrapper getParcel() {
        return homeServicesRateCardWrapper$$0;
    }

    /**
     * Builds instances through the Parcel constructor. newArray returns an empty array of the
     * given size.
     */
    public static final class ParcelCreator
            implements Parcelable.Creator<HomeServicesRateCardWrapper$$Parcelable> {
        @Override
        public HomeServicesRateCardWrapper$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new HomeServicesRateCardWrapper$$Parcelable(parcel$$3);
        }

        @Override
        public HomeServicesRateCardWrapper$$Parcelable[] newArray(int size) {
            return new HomeServicesRateCardWrapper$$Parcelable[size];
        }
    }
}
