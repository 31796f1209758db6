/*
 * Converts a HomeServicesRateCardModel, with its wrapper and list of rate-card items, to and from
 * an Android Parcel so it can be passed wherever Android expects a Parcelable. writeToParcel
 * writes a presence marker and then walks down through private write helpers for the model, the
 * wrapper and each item. The Parcel constructor, reached through CREATOR, reads the same sequence
 * back through matching read helpers. A Parcel carries no field names, so each write helper and
 * its read twin must keep exactly the same order of values. A null object, list or list entry is
 * written as -1 in place of its contents.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HomeServicesRateCardModel$$Parcelable
    implements Parcelable, ParcelWrapper<HomeServicesRateCardModel> {

    /**
     * The wrapped model. It is null when the wrapper was built with null, or when it was read back
     * from a Parcel whose leading marker was -1; getParcel hands it out unchanged.
     */
    private HomeServicesRateCardModel homeServicesRateCardModel$$0;

    /**
     * Android finds the unparcelling factory through a static field with exactly this name, so it
     * must stay public, static and called CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Reads the leading marker written by writeToParcel: -1 means the model was null and nothing
     * else follows, and any other value means the model's fields come next.
     */
    public HomeServicesRateCardModel$$Parcelable(Parcel parcel$$3) {
        homeServicesRateCardModel$$0 = parcel$$3.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardModel(
                parcel$$3);
    }

    /**
     * Keeps the given reference without copying it, so writeToParcel writes whatever the model's
     * fields hold at that later moment.
     */
    public HomeServicesRateCardModel$$Parcelable(HomeServicesRateCardModel homeServicesRateCardModel$$2) {
        homeServicesRateCardModel$$0 = homeServicesRateCardModel$$2;
    }

    /**
     * Writes 1 and then the model's body, or only -1 when there is no model. flags are passed down
     * to the helpers, but none of them reads it.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (homeServicesRateCardModel$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardModel(
                    homeServicesRateCardModel$$0, parcel$$0, flags
            );
        }
    }

    /**
     * Rebuilds a wrapper from a count followed by that many entries. A negative count gives a null
     * list and zero gives an empty list, so the two stay distinct after a round trip. For example,
     * count 2, then marker 1 with two strings, then marker -1 yields a list holding one item
     * followed by one null.
     */
    private com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardWrapper readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardWrapper(
        Parcel parcel$$4) {
        com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardWrapper homeServicesRateCardWrapper$$0;
        homeServicesRateCardWrapper$$0 = new com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardWrapper();
        int int$$0 = parcel$$4.readInt();
        java.util.ArrayList<com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem>
                list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem>();
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem homeServicesRateCardItem$$0;
                if (parcel$$4.readInt() == -1) {
                    homeServicesRateCardItem$$0 = null;
                } else {
                    homeServicesRateCardItem$$0 = readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardItem(
                            parcel$$4
                    );
                }
                // Null entries are added too, so the list length and positions match what was
                // written.
                list$$0.add(homeServicesRateCardItem$$0);
            }
        }
        homeServicesRateCardWrapper$$0.rateCardItemList = list$$0;
        return homeServicesRateCardWrapper$$0;
    }

    /**
     * Mirrors the read helper: it writes the size first, so the reader knows how many entries to
     * read before the next field, and then a marker for each entry.
     */
    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardWrapper(
        com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardWrapper homeServicesRateCardWrapper$$1,
        Parcel parcel$$5, int flags) {
        if (homeServicesRateCardWrapper$$1.rateCardItemList == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(homeServicesRateCardWrapper$$1.rateCardItemList.size());
            for (com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem homeServicesRateCardItem$$2 : homeServicesRateCardWrapper$$1.rateCardItemList) {
                if (homeServicesRateCardItem$$2 == null) {
                    parcel$$5.writeInt(-1);
                } else {
                    parcel$$5.writeInt(1);
                    writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardItem(
                            homeServicesRateCardItem$$2,
                            parcel$$5,
                            flags
                    );
                }
            }
        }
    }

    /**
     * Consumes exactly two strings, itemName then itemValue, the same order the item writer uses.
     */
    private com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem
            readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardItem(
                Parcel parcel$$6) {
        com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem
                homeServicesRateCardItem$$1;
        homeServicesRateCardItem$$1 = new com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem();
        homeServicesRateCardItem$$1.itemName = parcel$$6.readString();
        homeServicesRateCardItem$$1.itemValue = parcel$$6.readString();
        return homeServicesRateCardItem$$1;
    }

    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardItem(
            com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem
                    homeServicesRateCardItem$$3, Parcel parcel$$7, int flags) {
        parcel$$7.writeString(homeServicesRateCardItem$$3.itemName);
        parcel$$7.writeString(homeServicesRateCardItem$$3.itemValue);
    }

    /**
     * The wrapper has its own presence marker. After it come itemId, convenienceMessage, the
     * boolean and vendorId, following the write order below rather than the order in which the
     * fields are declared.
     */
    private com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardModel
            readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardModel(
                Parcel parcel$$8) {
        HomeServicesRateCardModel homeServicesRateCardModel$$1 = new HomeServicesRateCardModel();
        homeServicesRateCardModel$$1.rateCardWrapper = parcel$$8.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardWrapper(
                parcel$$8);
        homeServicesRateCardModel$$1.itemId = parcel$$8.readString();
        homeServicesRateCardModel$$1.convenienceMessage = parcel$$8.readString();
        // Booleans travel as ints. Only 1 reads back as true, and any other value reads as false.
        homeServicesRateCardModel$$1.isResponseValid = parcel$$8.readInt() == 1;
        homeServicesRateCardModel$$1.vendorId = parcel$$8.readString();
        return homeServicesRateCardModel$$1;
    }

    /**
     * The order of values written here is the Parcel layout. Reordering, adding or removing a
     * field needs the same change in the read helper, or every later read picks up the wrong
     * value.
     */
    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardModel(
            com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardModel
                    homeServicesRateCardModel$$4, Parcel parcel$$9, int flags) {
        if (homeServicesRateCardModel$$4.rateCardWrapper == null) {
            parcel$$9.writeInt(-1);
        } else {
            parcel$$9.writeInt(1);
            writecom_valvaro_homeservices_homeservices_Models_HomeServicesRateCardWrapper(
                    homeServicesRateCardModel$$4.rateCardWrapper,
                    parcel$$9,
                    flags
            );
        }
        parcel$$9.writeString(homeServicesRateCardModel$$4.itemId);
        parcel$$9.writeString(homeServicesRateCardModel$$4.convenienceMessage);
        parcel$$9.writeInt(homeServicesRateCardModel$$4.isResponseValid ? 1 : 0);
        parcel$$9.writeString(homeServicesRateCardModel$$4.vendorId);
    }

    /**
     * Returns 0 because nothing written here is a special object such as a file descriptor; only
     * strings and ints are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held model, which may be null.
     */
    @Override
    public com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardModel getParcel() {
        return homeServicesRateCardModel$$0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size, as Parcelable.Creator requires.
     */
    public static final class ParcelCreator
            implements Parcelable.Creator<HomeServicesRateCardModel$$Parcelable> {
        @Override
        public HomeServicesRateCardModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new HomeServicesRateCardModel$$Parcelable(parcel$$3);
        }

        @Override
        public HomeServicesRateCardModel$$Parcelable[] newArray(int size) {
            return new HomeServicesRateCardModel$$Parcelable[size];
        }
    }
}
