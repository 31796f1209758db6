/*
 * Wraps a BusListingEmptyData so it can be written to and rebuilt from an Android Parcel. The
 * object carries only its inherited type string, so the stream is a presence marker, -1 for null
 * and 1 otherwise, and then that string when the model is present. The Parcel constructor reads
 * the marker and rebuilds the object only when it is not -1. CREATOR is the entry point Android
 * uses to reconstruct the wrapper, and getParcel returns the model.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingEmptyData$$Parcelable implements Parcelable, ParcelWrapper<BusListingEmptyData> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private BusListingEmptyData busListingEmptyData$$0;

    public BusListingEmptyData$$Parcelable(Parcel parcel) {
        // A -1 marker leaves the model null and reads nothing further.
        this.busListingEmptyData$$0 = parcel.readInt() == -1 ? null : readfool_BusListingEmptyData(parcel);
    }

    public BusListingEmptyData$$Parcelable(BusListingEmptyData busListingEmptyData$$2) {
        this.busListingEmptyData$$0 = busListingEmptyData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.busListingEmptyData$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writefool_BusListingEmptyData(this.busListingEmptyData$$0, parcel, flags);
    }

    /**
     * Reads exactly the one string that writefool_BusListingEmptyData writes.
     */
    private BusListingEmptyData readfool_BusListingEmptyData(Parcel parcel) {
        BusListingEmptyData busListingEmptyData$$1 = new BusListingEmptyData();
        busListingEmptyData$$1.type = parcel.readString();
        return busListingEmptyData$$1;
    }

    private void writefool_BusListingEmptyData(BusListingEmptyData busListingEmptyData$$2, Parcel parcel, int flags) {
        parcel.writeString(busListingEmptyData$$2.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusListingEmptyData getParcel() {
        return this.busListingEmptyData$$0;
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public BusListingEmptyData$$Parcelable fromParcel(Parcel parcel) {
            return new BusListingEmptyData$$Parcelable(parcel);
        }

        public BusListingEmptyData$$Parcelable[] newWrapperArray(int size) {
            return new BusListingEmptyData$$Parcelable[size];
        }
    }
}
