/*
 * Moves a CarInfo across an Android Parcel. writeToParcel writes a presence marker, then the info
 * list as its size (or -1 for null), with a marker and three fields for each entry, then the
 * title. The Parcel constructor reads the same sequence back through readCarInfo. Entries use the
 * same layout that CarInfo$Info$$Parcelable uses for a single Info.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CarInfo$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CarInfo> {

    /**
     * Android looks up this field by name when it rebuilds the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final com.valvaro.cabs.data.CarInfo$$Parcelable.CarInfoCreator CREATOR = new com.valvaro.cabs.data.CarInfo$$Parcelable.CarInfoCreator();
    /**
     * The wrapped object. It may be null, and it is then written as a single -1.
     */
    private com.valvaro.cabs.data.CarInfo carInfo;

    public CarInfo$$Parcelable(com.valvaro.cabs.data.CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Reads the presence marker first, and reads the CarInfo body only when the marker is not -1.
     */
    public CarInfo$$Parcelable(Parcel parcel) {
        // a leading -1 marks a null object
        carInfo = ((parcel.readInt() == -1) ? null : readCarInfo(parcel));
    }

    /**
     * Here the list is read before the title, matching writeCarInfo. For example, a CarInfo with
     * one Info arrives as 1, 1, 1, iconId, the Info's title, content, and then the CarInfo title.
     * The constructor has already consumed the first 1.
     */
    private com.valvaro.cabs.data.CarInfo readCarInfo(Parcel parcel) {
        com.valvaro.cabs.data.CarInfo carInfo = new com.valvaro.cabs.data.CarInfo();
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.cabs.data.CarInfo.Info> list;
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.valvaro.cabs.data.CarInfo.Info>();
            for (int i = 0;i < size;i++) {
                com.valvaro.cabs.data.CarInfo.Info info;
                // Each entry has its own marker, so a null Info stays null in its position.
                if (parcel.readInt() == -1) {
                    info = null;
                } else {
                    info = readCarInfoInfo(parcel);
                }
                list.add(info);
            }
        }
        carInfo.infoList = list;
        carInfo.title = parcel.readString();
        return carInfo;
    }

    /**
     * Reads iconId, title and content, in the order that writeCarInfoInfo uses.
     */
    private com.valvaro.cabs.data.CarInfo.Info readCarInfoInfo(Parcel parcel) {
        com.valvaro.cabs.data.CarInfo.Info info = new com.valvaro.cabs.data.CarInfo.Info();
        info.iconId = parcel.readInt();
        info.title = parcel.readString();
        info.content = parcel.readString();
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (carInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCarInfo(carInfo, parcel, flags);
        }
    }

    private void writeCarInfo(com.valvaro.cabs.data.CarInfo carInfo, Parcel parcel, int flags) {
        // A null list is written as -1 and an empty list as 0, and readCarInfo keeps the two
        // distinct.
        if (carInfo.infoList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(carInfo.infoList.size());
            for (com.valvaro.cabs.data.CarInfo.Info info : carInfo.infoList) {
                if (info == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCarInfoInfo(info, parcel, flags);
                }
            }
        }
        parcel.writeString(carInfo.title);
    }

    private void writeCarInfoInfo(com.valvaro.cabs.data.CarInfo.Info info, Parcel parcel, int flags) {
        parcel.writeInt(info.iconId);
        parcel.writeString(info.title);
        parcel.writeString(info.content);
    }

    @Override
    public com.valvaro.cabs.data.CarInfo getParcel() {
        return carInfo;
    }

    /**
     * createFromParcel expects the stream to start at this wrapper's presence marker. newArray
     * only allocates an empty typed array.
     */
    public static final class CarInfoCreator implements Parcelable.Creator<com.valvaro.cabs.data.CarInfo$$Parcelable> {


        @Override
        public com.valvaro.cabs.data.CarInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.cabs.data.CarInfo$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.cabs.data.CarInfo$$Parcelable[] newArray(int size) {
            return new com.valvaro.cabs.data.CarInfo$$Parcelable[size];
        }

    }

}
