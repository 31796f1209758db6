/*
 * Moves one CarInfo.Info across an Android Parcel as a presence marker followed by iconId, title
 * and content. The read and write sides use the same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CarInfo$Info$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CarInfo.Info> {

    /**
     * Android looks up this field by name when it rebuilds the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final com.valvaro.cabs.data.CarInfo$Info$$Parcelable.CarInfoInfoCreator CREATOR = new com.valvaro.cabs.data.CarInfo$Info$$Parcelable.CarInfoInfoCreator();
    /**
     * The wrapped Info. It may be null, and it is then written as a single -1.
     */
    private com.valvaro.cabs.data.CarInfo.Info info;

    public CarInfo$Info$$Parcelable(com.valvaro.cabs.data.CarInfo.Info info) {
        this.info = info;
    }

    /**
     * Reads the presence marker first, and reads the three fields only when the marker is not -1.
     */
    public CarInfo$Info$$Parcelable(Parcel parcel) {
        // a leading -1 marks a null object
        info = ((parcel.readInt() == -1) ? null : readCarInfoInfo(parcel));
    }

    /**
     * The order iconId, title, content must match writeCarInfoInfo, because the Parcel holds
     * values by position only.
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
        // Writes 1 or -1 first so that the Parcel constructor knows whether the fields follow.
        if (info == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCarInfoInfo(info, parcel, flags);
        }
    }

    private void writeCarInfoInfo(com.valvaro.cabs.data.CarInfo.Info info, Parcel parcel, int flags) {
        parcel.writeInt(info.iconId);
        parcel.writeString(info.title);
        parcel.writeString(info.content);
    }

    @Override
    public com.valvaro.cabs.data.CarInfo.Info getParcel() {
        return info;
    }

    /**
     * createFromParcel expects the stream to start at this wrapper's presence marker. newArray
     * only allocates an empty typed array.
     */
    public static final class CarInfoInfoCreator implements Parcelable.Creator<com.valvaro.cabs.data.CarInfo$Info$$Parcelable> {


        @Override
        public com.valvaro.cabs.data.CarInfo$Info$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.cabs.data.CarInfo$Info$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.cabs.data.CarInfo$Info$$Parcelable[] newArray(int size) {
            return new com.valvaro.cabs.data.CarInfo$Info$$Parcelable[size];
        }

    }

}
