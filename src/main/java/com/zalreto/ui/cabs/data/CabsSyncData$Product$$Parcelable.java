/*
 * Carries a single CabsSyncData.Product through a Parcel. After a -1 or 1 presence marker, it
 * writes four strings in the order id, name, code, imageUrl. This is the same inline layout
 * CabsSyncData$$Parcelable uses for products. readProduct must read the strings in the same order,
 * since they are indistinguishable by type.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsSyncData$Product$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Creator<CabsSyncData$Product$$Parcelable> CREATOR = new Creator<CabsSyncData$Product$$Parcelable>() {
        @Override
        public CabsSyncData$Product$$Parcelable createFromParcel(Parcel parcel) {
            return new CabsSyncData$Product$$Parcelable(parcel);
        }

        @Override
        public CabsSyncData$Product$$Parcelable[] newArray(int size) {
            return new CabsSyncData$Product$$Parcelable[size];
        }
    };

    private CabsSyncData.Product data;

    public CabsSyncData$Product$$Parcelable(CabsSyncData.Product data) {
        this.data = data;
    }

    public CabsSyncData$Product$$Parcelable(Parcel parcel) {
        // A -1 marker gives a null product, and no strings are read.
        data = parcel.readInt() == -1 ? null : readProduct(parcel);
    }

    @Override
    public Object getParcel() {
        return getData();
    }

    public CabsSyncData.Product getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeProduct(data, parcel, flags);
        }
    }

    private CabsSyncData.Product readProduct(Parcel parcel) {
        CabsSyncData.Product data = new CabsSyncData.Product();
        // All four fields are strings, so reordering them in only one method would not fail. It
        // would silently swap values such as id and code.
        data.id = parcel.readString();
        data.name = parcel.readString();
        data.code = parcel.readString();
        data.imageUrl = parcel.readString();
        return data;
    }

    private void writeProduct(CabsSyncData.Product data, Parcel parcel, int flags) {
        parcel.writeString(data.id);
        parcel.writeString(data.name);
        parcel.writeString(data.code);
        parcel.writeString(data.imageUrl);
    }
}
