/*
 * Moves a Room through an Android Parcel and back by writing and reading its fields one at a time
 * in a fixed order. The wrapper travels as a Parcelable, and getParcel returns the room inside it.
 * writeToParcel and the Parcel constructor mirror each other: each nullable object is preceded by
 * an int marker, -1 for null, and the reader consumes exactly the values the writer produced. The
 * nested Children, Adults and Child values are written inline by private helpers instead of
 * through their own wrappers.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Room$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.Room> {

    private com.valvaro.hotels.models.Room room;

    public Room$$Parcelable(com.valvaro.hotels.models.Room room$$2) {
        room = room$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // Top-level marker: -1 means no room and 1 means a room follows; the reader only tests for
        // -1.
        if (room == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writeRoom(room, parcel$$2, flags);
        }
    }

    /**
     * Field order is roomNumber, the children marker and body, showDelete as 1 or 0, the adults
     * marker and body, then the child list, and readRoom must consume them in exactly this order.
     * For example, roomNumber 2, null children, showDelete true, adults with count 2 and an empty
     * child list give 2, -1, 1, 1, title, subtitle, 2, 0.
     */
    private void writeRoom(com.valvaro.hotels.models.Room room$$1, android.os.Parcel parcel$$0, int i$$0) {
        parcel$$0.writeInt(room$$1.roomNumber);
        if (room$$1.children == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeChildren(room$$1.children, parcel$$0, i$$0);
        }
        parcel$$0.writeInt(room$$1.showDelete ? 1 : 0);
        if (room$$1.adults == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeAdults(room$$1.adults, parcel$$0, i$$0);
        }
        if (room$$1.childList == null) {
            parcel$$0.writeInt(-1);
        } else {
            // The list writes its size where other fields write a 1 marker, so -1 means null and 0
            // means empty; each element then gets its own null marker.
            parcel$$0.writeInt(room$$1.childList.size());
            for (com.valvaro.hotels.models.Room.Child child : room$$1.childList) {
                if (child == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                    writeChild(child, parcel$$0, i$$0);
                }
            }
        }
    }

    private void writeChildren(com.valvaro.hotels.models.Room.Children children$$1, android.os.Parcel parcel$$0, int i$$0) {
        // Title is written before subtitle here and is read back in the same order.
        parcel$$0.writeString(children$$1.childrenTitle);
        parcel$$0.writeString(children$$1.childrenSubtitle);
        parcel$$0.writeInt(children$$1.childrenCount);
    }

    private void writeAdults(com.valvaro.hotels.models.Room.Adults adults$$1, android.os.Parcel parcel$$0, int i$$0) {
        parcel$$0.writeString(adults$$1.adultsTitle);
        parcel$$0.writeString(adults$$1.adultsSubtitle);
        parcel$$0.writeInt(adults$$1.adultCount);
    }

    private void writeChild(com.valvaro.hotels.models.Room.Child child$$1, android.os.Parcel parcel$$0, int i$$0) {
        parcel$$0.writeInt(child$$1.pos);
        parcel$$0.writeString(child$$1.value);
        parcel$$0.writeInt(child$$1.age);
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.hotels.models.Room getParcel() {
        return room;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Creator<com.valvaro.hotels.models.Room$$Parcelable> {
        @Override
        public com.valvaro.hotels.models.Room$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.valvaro.hotels.models.Room$$Parcelable(parcel$$3);
        }

        @Override
        public com.valvaro.hotels.models.Room$$Parcelable[] newArray(int size) {
            return new com.valvaro.hotels.models.Room$$Parcelable[size];
        }
    }

    /**
     * Reads the top-level marker and then the room, so the parcel must be positioned at data
     * written by writeToParcel or every later field is misread.
     */
    public Room$$Parcelable(Parcel parcel$$4) {
        com.valvaro.hotels.models.Room room$$3;
        if (parcel$$4.readInt() == -1) {
            room$$3 = null;
        } else {
            room$$3 = readRoom(parcel$$4);
        }
        room = room$$3;
    }

    private com.valvaro.hotels.models.Room readRoom(android.os.Parcel parcel$$5) {
        com.valvaro.hotels.models.Room.Children children$$3;
        // Starts from the no-argument Room constructor and then overwrites its fresh Children and
        // Adults, so a -1 marker leaves children or adults null instead of defaulted.
        com.valvaro.hotels.models.Room room$$5 = new com.valvaro.hotels.models.Room();
        room$$5.roomNumber = parcel$$5.readInt();
        if (parcel$$5.readInt() == -1) {
            children$$3 = null;
        } else {
            children$$3 = readChildren(parcel$$5);
        }
        room$$5.children = children$$3;
        // Any value other than 1 reads as false.
        room$$5.showDelete = parcel$$5.readInt() == 1;
        room$$5.adults = parcel$$5.readInt() == -1 ? null : readAdults(parcel$$5);
        int size = parcel$$5.readInt();
        java.util.ArrayList<com.valvaro.hotels.models.Room.Child> list$$3;
        // A negative size restores a null list, while size 0 gives an empty ArrayList, so null and
        // empty stay distinct.
        if (size < 0) {
            list$$3 = null;
        } else {
            list$$3 = new java.util.ArrayList<com.valvaro.hotels.models.Room.Child>();
            for (int index = 0; index < size; index++) {
                // Each element's marker chooses between null and a freshly read Child, so null
                // entries survive the round trip.
                list$$3.add(parcel$$5.readInt() == -1 ? null : readChild(parcel$$5));
            }
        }
        room$$5.childList = list$$3;
        return room$$5;
    }

    private com.valvaro.hotels.models.Room.Children readChildren(android.os.Parcel parcel$$6) {
        com.valvaro.hotels.models.Room.Children children$$2;
        children$$2 = new com.valvaro.hotels.models.Room.Children();
        children$$2.childrenTitle = parcel$$6.readString();
        children$$2.childrenSubtitle = parcel$$6.readString();
        children$$2.childrenCount = parcel$$6.readInt();
        return children$$2;
    }

    private com.valvaro.hotels.models.Room.Adults readAdults(android.os.Parcel parcel$$7) {
        com.valvaro.hotels.models.Room.Adults adults$$2;
        adults$$2 = new com.valvaro.hotels.models.Room.Adults();
        adults$$2.adultsTitle = parcel$$7.readString();
        adults$$2.adultsSubtitle = parcel$$7.readString();
        adults$$2.adultCount = parcel$$7.readInt();
        return adults$$2;
    }

    private com.valvaro.hotels.models.Room.Child readChild(android.os.Parcel parcel$$8) {
        com.valvaro.hotels.models.Room.Child child$$2;
        child$$2 = new com.valvaro.hotels.models.Room.Child();
        child$$2.pos = parcel$$8.readInt();
        child$$2.value = parcel$$8.readString();
        child$$2.age = parcel$$8.readInt();
        return child$$2;
    }
}
