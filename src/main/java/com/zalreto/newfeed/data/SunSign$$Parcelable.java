/*
 * Turns a SunSign into an Android Parcel and back, and wraps it for the Parceler ParcelWrapper
 * interface. A leading int marks null with -1 or present with 1, and the fields follow in a fixed
 * order of id, name, iconResId and dateRange that the read and write methods share.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SunSign$$Parcelable implements Parcelable, ParcelWrapper {
    private SunSign data;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public SunSign$$Parcelable(Parcel parcel) {

        // The fields are read only when the marker is not -1.
        data = parcel.readInt() == -1
                ? null : readData(parcel);
    }

    public SunSign$$Parcelable(SunSign data) {
        this.data = data;
    }

    @Override
    public Object getParcel() {
        return getData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // -1 marks a null object, 1 a present one
        if(data == null) {
            parcel.writeInt(-1);
            // A null sign writes only the -1 marker.
            return;
        }
        else {
            parcel.writeInt(1);
            writeData(data, parcel, i);
        }
    }

    /**
     * Reads int, string, int, string in the same order writeData writes them; swapping the two
     * ints or the two strings would go undetected but swap their values.
     */
    private SunSign readData(Parcel parcel) {
        SunSign data = new SunSign();
        data.id = parcel.readInt();
        data.name = parcel.readString();
        data.iconResId = parcel.readInt();
        data.dateRange = parcel.readString();
        return data;
    }

    /**
     * The field order must match readData.
     */
    private void writeData(SunSign data, Parcel parcel, int i) {
        parcel.writeInt(data.id);
        parcel.writeString(data.name);
        parcel.writeInt(data.iconResId);
        parcel.writeString(data.dateRange);
    }

    public SunSign getData() {
        return this.data;
    }

    /**
     * Android uses this creator to rebuild the wrapper from a parcel and to allocate arrays of
     * wrappers.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public SunSign$$Parcelable createWrapper(Parcel parcel) {
            return new SunSign$$Parcelable(parcel);
        }

        public SunSign$$Parcelable[] newWrapperArray(int size) {
            return new SunSign$$Parcelable[size];
        }
    }
}
