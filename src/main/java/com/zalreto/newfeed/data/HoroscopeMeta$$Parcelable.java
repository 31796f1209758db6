/*
 * Writes a HoroscopeMeta to an Android Parcel as a presence marker, its label and its count, and
 * reads it back in that same order through the Parcel constructor, as the Parceler wrapper for
 * that type.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class HoroscopeMeta$$Parcelable implements Parcelable, ParcelWrapper<HoroscopeMeta> {

    /**
     * The wrapped meta; null travels as a lone -1.
     */
    private HoroscopeMeta meta$$0;
    /**
     * Android rebuilds the wrapper through this public static field, which must be named CREATOR.
     */
    public static final MetaCreator CREATOR = new MetaCreator();

    public HoroscopeMeta$$Parcelable(HoroscopeMeta meta) {
        this.meta$$0 = meta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // -1 marks a null meta and 1 a present one; on reading, only -1 counts as null.
        if (meta$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(meta$$0, parcel, i);
        }
    }

    /**
     * Label goes first and count second; readMeta depends on this order.
     */
    private void writeMeta(HoroscopeMeta meta, Parcel parcel, int i) {
        parcel.writeString(meta.label);
        parcel.writeInt(meta.count);
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public HoroscopeMeta getParcel() {
        return this.meta$$0;
    }

    public static final class MetaCreator implements Creator<HoroscopeMeta$$Parcelable> {
        @Override
        public HoroscopeMeta$$Parcelable createFromParcel(Parcel parcel) {
            return new HoroscopeMeta$$Parcelable(parcel);
        }

        @Override
        public HoroscopeMeta$$Parcelable[] newArray(int i) {
            return new HoroscopeMeta$$Parcelable[i];
        }
    }

    /**
     * Reads the presence marker, then the fields through readMeta unless the marker is -1.
     */
    public HoroscopeMeta$$Parcelable(Parcel parcel) {
        HoroscopeMeta meta;
        if (parcel.readInt() == -1) {
            meta = null;
        } else {
            meta = readMeta(parcel);
        }
        this.meta$$0 = meta;
    }

    /**
     * Reads the string label before the int count, mirroring writeMeta.
     */
    private HoroscopeMeta readMeta(Parcel parcel) {
        HoroscopeMeta meta = new HoroscopeMeta();
        meta.label = parcel.readString();
        meta.count = parcel.readInt();

        return meta;
    }

}
