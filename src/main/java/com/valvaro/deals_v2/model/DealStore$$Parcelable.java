/*
 * Writes a DealStore into an Android Parcel and reads it back, starting with an int marker: -1 for
 * null, 1 otherwise. The fields go in one fixed order, strings first, then lon, type and lat, and
 * reader and writer must keep that order in step. CREATOR and its helpers let Android rebuild
 * wrappers and arrays of them.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DealStore$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.deals_v2.model.DealStore> {

    private com.valvaro.deals_v2.model.DealStore dealStore;

    public DealStore$$Parcelable(android.os.Parcel parcel) {
        dealStore = parcel.readInt() == -1 ? null : readcom_valvaro_deals_v2_model_DealStore(parcel);
    }

    public DealStore$$Parcelable(com.valvaro.deals_v2.model.DealStore store) {
        dealStore = store;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (dealStore == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_deals_v2_model_DealStore(dealStore, parcel, flags);
        }
    }

    private com.valvaro.deals_v2.model.DealStore readcom_valvaro_deals_v2_model_DealStore(android.os.Parcel parcel) {
        com.valvaro.deals_v2.model.DealStore store = new com.valvaro.deals_v2.model.DealStore();
        // Reads must follow the writer's order exactly; since lon and lat are both doubles,
        // swapping them here would silently exchange the coordinates.
        store.area = parcel.readString();
        store.address = parcel.readString();
        store.distance = parcel.readString();
        store.phone = parcel.readString();
        store.lon = parcel.readDouble();
        // type travels between the two doubles, so its default of 1 is replaced by whatever value
        // was written.
        store.type = parcel.readInt();
        store.lat = parcel.readDouble();
        return store;
    }

    private void writecom_valvaro_deals_v2_model_DealStore(com.valvaro.deals_v2.model.DealStore store, android.os.Parcel parcel, int flags) {
        parcel.writeString(store.area);
        parcel.writeString(store.address);
        parcel.writeString(store.distance);
        parcel.writeString(store.phone);
        parcel.writeDouble(store.lon);
        parcel.writeInt(store.type);
        parcel.writeDouble(store.lat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.deals_v2.model.DealStore getParcel() {
        // Returns the store held by this wrapper, which is null when the -1 marker was read.
        return dealStore;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public DealStore$$Parcelable createWrapper(Parcel parcel) {
            return new DealStore$$Parcelable(parcel);
        }

        /**
         * Allocates an empty array of the given size for Android's array handling.
         */
        public DealStore$$Parcelable[] newWrapperArray(int size) {
            return new DealStore$$Parcelable[size];
        }
    }
}
