/*
 * Wraps a single Room.Children for an Android Parcel. writeToParcel writes a marker (-1 for null,
 * 1 otherwise) and then the title, subtitle and count, and the Parcel constructor reads them back
 * in the same order. getParcel returns the wrapped value, and the static CREATOR lets Android
 * rebuild the wrapper.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Room$Children$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.Room.Children> {

    private com.valvaro.hotels.models.Room.Children children;

    public Room$Children$$Parcelable(com.valvaro.hotels.models.Room.Children children$$2) {
        children = children$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // -1 stands for a null Children, and 1 precedes the three fields.
        if (children == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writeChildren(children, parcel$$2, flags);
        }
    }

    /**
     * Writes childrenTitle before childrenSubtitle although the class declares subtitle first. The
     * reader follows the same title-first order, so changing only one side would swap the two
     * strings.
     */
    private void writeChildren(com.valvaro.hotels.models.Room.Children children$$1, android.os.Parcel parcel$$0, int i$$0) {
        parcel$$0.writeString(children$$1.childrenTitle);
        parcel$$0.writeString(children$$1.childrenSubtitle);
        parcel$$0.writeInt(children$$1.childrenCount);
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.hotels.models.Room.Children getParcel() {
        return children;
    }

    /**
     * Android finds this public static CREATOR field to rebuild the wrapper from a parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Creator<com.valvaro.hotels.models.Room$Children$$Parcelable> {
        @Override
        public com.valvaro.hotels.models.Room$Children$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.valvaro.hotels.models.Room$Children$$Parcelable(parcel$$3);
        }

        @Override
        public com.valvaro.hotels.models.Room$Children$$Parcelable[] newArray(int size) {
            return new com.valvaro.hotels.models.Room$Children$$Parcelable[size];
        }
    }

    /**
     * Reads the marker before any field, matching the order writeToParcel uses.
     */
    public Room$Children$$Parcelable(Parcel parcel$$4) {
        com.valvaro.hotels.models.Room.Children children$$3;
        if (parcel$$4.readInt() == -1) {
            children$$3 = null;
        } else {
            children$$3 = readChildren(parcel$$4);
        }
        children = children$$3;
    }

    private com.valvaro.hotels.models.Room.Children readChildren(android.os.Parcel parcel$$5) {
        com.valvaro.hotels.models.Room.Children children$$2;
        // A new Children starts with childrenCount -1, which the parcelled count then replaces.
        children$$2 = new com.valvaro.hotels.models.Room.Children();
        children$$2.childrenTitle = parcel$$5.readString();
        children$$2.childrenSubtitle = parcel$$5.readString();
        children$$2.childrenCount = parcel$$5.readInt();
        return children$$2;
    }
}
