/*
 * Wraps a single Room.Child for an Android Parcel. It writes a marker (-1 for null, 1 otherwise)
 * followed by pos, value and age, and the Parcel constructor reads them back in that order.
 * getParcel returns the wrapped child, and the static CREATOR lets Android rebuild the wrapper.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Room$Child$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.Room.Child> {

    private com.valvaro.hotels.models.Room.Child child;

    public Room$Child$$Parcelable(com.valvaro.hotels.models.Room.Child child$$2) {
        child = child$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // A null child writes only -1, so nothing else follows it in the parcel.
        if (child == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writeChild(child, parcel$$2, flags);
        }
    }

    /**
     * pos and age are ints on either side of the value string; a child with pos 0, value V and age
     * 5 is written as 1, 0, V, 5, marker included.
     */
    private void writeChild(com.valvaro.hotels.models.Room.Child child$$1, android.os.Parcel parcel$$0, int i$$0) {
        parcel$$0.writeInt(child$$1.pos);
        parcel$$0.writeString(child$$1.value);
        parcel$$0.writeInt(child$$1.age);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.hotels.models.Room.Child getParcel() {
        return child;
    }

    /**
     * Android looks up this public static CREATOR field when unparcelling the wrapper.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Creator<com.valvaro.hotels.models.Room$Child$$Parcelable> {
        @Override
        public com.valvaro.hotels.models.Room$Child$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.valvaro.hotels.models.Room$Child$$Parcelable(parcel$$3);
        }

        @Override
        public com.valvaro.hotels.models.Room$Child$$Parcelable[] newArray(int size) {
            return new com.valvaro.hotels.models.Room$Child$$Parcelable[size];
        }
    }

    public Room$Child$$Parcelable(Parcel parcel$$4) {
        com.valvaro.hotels.models.Room.Child child$$3;
        // Only -1 means null; any other marker value leads to reading a child.
        if (parcel$$4.readInt() == -1) {
            child$$3 = null;
        } else {
            child$$3 = readChild(parcel$$4);
        }
        child = child$$3;
    }

    private com.valvaro.hotels.models.Room.Child readChild(android.os.Parcel parcel$$5) {
        com.valvaro.hotels.models.Room.Child child$$2;
        // Uses the empty Child constructor, so every field's value comes from the parcel.
        child$$2 = new com.valvaro.hotels.models.Room.Child();
        child$$2.pos = parcel$$5.readInt();
        child$$2.value = parcel$$5.readString();
        child$$2.age = parcel$$5.readInt();
        return child$$2;
    }
}
