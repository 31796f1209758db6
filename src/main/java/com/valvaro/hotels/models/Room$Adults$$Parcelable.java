/*
 * Wraps a single Room.Adults for transport in an Android Parcel. writeToParcel emits a marker (-1
 * for null, 1 otherwise) and then the title, subtitle and count, and the Parcel constructor reads
 * them back in the same order. getParcel hands back the wrapped object, and the static CREATOR
 * lets Android rebuild the wrapper.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Room$Adults$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.Room.Adults> {

    private com.valvaro.hotels.models.Room.Adults adults;

    public Room$Adults$$Parcelable(com.valvaro.hotels.models.Room.Adults adults$$2) {
        adults = adults$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // Null adults write only the -1 marker, which the reader turns back into null without
        // reading further.
        if (adults == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writeAdults(adults, parcel$$2, flags);
        }
    }

    /**
     * Uses the same three-value layout as the adults section inside the Room parcel; adults titled
     * T with subtitle S and count 2 are written as 1, T, S, 2, marker included.
     */
    private void writeAdults(com.valvaro.hotels.models.Room.Adults adults$$1, android.os.Parcel parcel$$0, int i$$0) {
        parcel$$0.writeString(adults$$1.adultsTitle);
        parcel$$0.writeString(adults$$1.adultsSubtitle);
        parcel$$0.writeInt(adults$$1.adultCount);
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.hotels.models.Room.Adults getParcel() {
        return adults;
    }

    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Creator<com.valvaro.hotels.models.Room$Adults$$Parcelable> {
        @Override
        public com.valvaro.hotels.models.Room$Adults$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.valvaro.hotels.models.Room$Adults$$Parcelable(parcel$$3);
        }

        @Override
        public com.valvaro.hotels.models.Room$Adults$$Parcelable[] newArray(int size) {
            return new com.valvaro.hotels.models.Room$Adults$$Parcelable[size];
        }
    }

    /**
     * The marker must be read first, and only -1 means null; any other value leads to reading the
     * three fields.
     */
    public Room$Adults$$Parcelable(Parcel parcel$$4) {
        com.valvaro.hotels.models.Room.Adults adults$$3;
        if (parcel$$4.readInt() == -1) {
            adults$$3 = null;
        } else {
            adults$$3 = readAdults(parcel$$4);
        }
        adults = adults$$3;
    }

    private com.valvaro.hotels.models.Room.Adults readAdults(android.os.Parcel parcel$$5) {
        com.valvaro.hotels.models.Room.Adults adults$$2;
        // A fresh Adults starts with adultCount -1, but the parcelled count always overwrites it.
        adults$$2 = new com.valvaro.hotels.models.Room.Adults();
        adults$$2.adultsTitle = parcel$$5.readString();
        adults$$2.adultsSubtitle = parcel$$5.readString();
        adults$$2.adultCount = parcel$$5.readInt();
        return adults$$2;
    }
}
