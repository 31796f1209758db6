/*
 * Wraps an Outstationv2ListingData for Android Parcel transport under the Parceler ParcelWrapper
 * contract. Only the type string is carried: writeToParcel writes a presence flag and then the
 * string, and the Parcel constructor reads the flag and then the string back. CREATOR rebuilds
 * wrappers, and getParcel hands back the model.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Outstationv2ListingData$$Parcelable implements Parcelable, ParcelWrapper<Outstationv2ListingData> {
    private Outstationv2ListingData parcelData;

    public Outstationv2ListingData$$Parcelable(Parcel parcel) {
        // -1 marks a null model. A present model with a null type still round-trips, because
        // Parcel's string encoding keeps null.
        parcelData = parcel.readInt() == -1 ? null : readListingData(parcel);
    }

    public Outstationv2ListingData$$Parcelable(Outstationv2ListingData outstationv2ListingData) {
        parcelData = outstationv2ListingData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcelData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeListingData(parcelData, parcel, flags);
        }
    }

    private Outstationv2ListingData readListingData(Parcel parcel) {
        Outstationv2ListingData outstationv2ListingData = new Outstationv2ListingData();
        outstationv2ListingData.type = parcel.readString();
        return outstationv2ListingData;
    }

    private void writeListingData(Outstationv2ListingData outstationv2ListingData, Parcel parcel, int flags) {
        parcel.writeString(outstationv2ListingData.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Outstationv2ListingData getParcel() {
        return parcelData;
    }

    /**
     * Android finds this through the static CREATOR field; createFromParcel and newArray delegate
     * to the typed helpers.
     */
    public static final class ListingDataCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public Outstationv2ListingData$$Parcelable parseParcel(Parcel parcel) {
            return new Outstationv2ListingData$$Parcelable(parcel);
        }

        public Outstationv2ListingData$$Parcelable[] createArray(int size) {
            return new Outstationv2ListingData$$Parcelable[size];
        }
    }

    public static final ListingDataCreator CREATOR = new ListingDataCreator();
}
