/*
 * Parceler wrapper that carries a BasicItemInfo through an Android Parcel. It first writes an int
 * marker, -1 for a null object and 1 for a present one, and then the three strings in a fixed
 * order. The nested creator rebuilds a wrapper from a Parcel, and getParcel returns the wrapped
 * object.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BasicItemInfo$$Parcelable implements Parcelable, ParcelWrapper<BasicItemInfo> {

    /**
     * Wrapped model; null is allowed and is encoded only by the -1 marker.
     */
    private BasicItemInfo basicItemInfo$$0;
    public static final BasicItemInfoParcelCreator CREATOR = new BasicItemInfoParcelCreator();

    public BasicItemInfo$$Parcelable(Parcel parcel) {
        BasicItemInfo basicItemInfo$$2;
        // Only -1 means null. Any other value is taken as "fields follow", matching the 1 that
        // writeToParcel writes.
        if (parcel.readInt() == -1) {
            basicItemInfo$$2 = null;
        } else {
            basicItemInfo$$2 = readBasicItemInfo(parcel);
        }
        this.basicItemInfo$$0 = basicItemInfo$$2;
    }

    public BasicItemInfo$$Parcelable(BasicItemInfo basicItemInfo) {
        this.basicItemInfo$$0 = basicItemInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (basicItemInfo$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBasicItemInfo(basicItemInfo$$0, parcel, flags);
    }

    /**
     * Parcel reads are positional, so this order must match writeBasicItemInfo exactly: iconUrl,
     * label, desc. Swapping either side would put every string into the wrong field without any
     * error.
     */
    private BasicItemInfo readBasicItemInfo(Parcel parcel) {
        BasicItemInfo items = new BasicItemInfo();
        items.iconUrl = parcel.readString();
        items.label = parcel.readString();
        items.desc = parcel.readString();
        return items;
    }

    private void writeBasicItemInfo(BasicItemInfo items, Parcel parcel, int flags) {
        parcel.writeString(items.iconUrl);
        parcel.writeString(items.label);
        parcel.writeString(items.desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BasicItemInfo getParcel() {
        return basicItemInfo$$0;
    }

    public static final class BasicItemInfoParcelCreator implements Creator<BasicItemInfo$$Parcelable> {

        @Override
        public BasicItemInfo$$Parcelable[] newArray(int size) {
            return new BasicItemInfo$$Parcelable[size];
        }

        @Override
        public BasicItemInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new BasicItemInfo$$Parcelable(parcel);
        }
    }
}
