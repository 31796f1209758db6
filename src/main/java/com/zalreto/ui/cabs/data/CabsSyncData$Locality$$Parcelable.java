/*
 * Carries a single CabsSyncData.Locality through a Parcel. After a -1 or 1 presence marker, it
 * writes name, latitude, city, area and longitude in that order. This matches the inline locality
 * layout in CabsSyncData$$Parcelable. readLocality and writeLocality must use identical orders,
 * because the parcel holds only the values in sequence.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsSyncData$Locality$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Creator<CabsSyncData$Locality$$Parcelable> CREATOR =
        new Creator<CabsSyncData$Locality$$Parcelable>() {
            @Override
            public CabsSyncData$Locality$$Parcelable createFromParcel(Parcel parcel) {
                return new CabsSyncData$Locality$$Parcelable(parcel);
            }

            @Override
            public CabsSyncData$Locality$$Parcelable[] newArray(int size) {
                return new CabsSyncData$Locality$$Parcelable[size];
            }
        };

    private CabsSyncData.Locality data;

    public CabsSyncData$Locality$$Parcelable(CabsSyncData.Locality data) {
        this.data = data;
    }

    public CabsSyncData$Locality$$Parcelable(Parcel parcel) {
        // A -1 marker gives a null locality, and no fields are consumed.
        data = parcel.readInt() == -1 ? null : readLocality(parcel);
    }

    @Override
    public Object getParcel() {
        return getData();
    }

    public CabsSyncData.Locality getData() {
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
            writeLocality(data, parcel, flags);
        }
    }

    private CabsSyncData.Locality readLocality(Parcel parcel) {
        CabsSyncData.Locality data = new CabsSyncData.Locality();
        data.name = parcel.readString();
        // The two doubles are split by the city and area strings. Reading them next to each other
        // would misalign everything after latitude.
        data.latitude = parcel.readDouble();
        data.city = parcel.readString();
        data.area = parcel.readString();
        data.longitude = parcel.readDouble();
        return data;
    }

    private void writeLocality(CabsSyncData.Locality data, Parcel parcel, int flags) {
        // Strings go through writeString, which can hold null, so a locality with missing names
        // still round-trips.
        parcel.writeString(data.name);
        parcel.writeDouble(data.latitude);
        parcel.writeString(data.city);
        parcel.writeString(data.area);
        parcel.writeDouble(data.longitude);
    }
}
