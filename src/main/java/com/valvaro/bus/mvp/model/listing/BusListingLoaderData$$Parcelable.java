/*
 * Wraps a BusListingLoaderData so it can be written to and rebuilt from an Android Parcel. The
 * object carries only its inherited type string, so the stream is a presence marker, -1 for null
 * and 1 otherwise, and then that string when the model is present. The Parcel constructor reads
 * the marker and rebuilds the object only when it is not -1. CREATOR is the entry point Android
 * uses to reconstruct the wrapper, and getParcel returns the model.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingLoaderData$$Parcelable implements Parcelable, ParcelWrapper<BusListingLoaderData> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private BusListingLoaderData busListingLoaderData$$0;

    public BusListingLoaderData$$Parcelable(Parcel parcel) {
        // A -1 marker leaves the model null and reads nothing further.
        this.busListingLoaderData$$0 = parcel.readInt() == -1 ? null : readfool_BusListingLoaderData(parcel);
    }

    public BusListingLoaderData$$Parcelable(BusListingLoaderData busListingLoaderData$$2) {
        this.busListingLoaderData$$0 = busListingLoaderData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.busListingLoaderData$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writefool_BusListingLoaderData(this.busListingLoaderData$$0, parcel, flags);
    }

    /**
     * Reads exactly the one string that writefool_BusListingLoaderData writes.
     */
    private BusListingLoaderData readfool_BusListingLoaderData(Parcel parcel) {
        BusListingLoaderData busListingLoaderData$$1 = new BusListingLoaderData();
        busListingLoaderData$$1.type = parcel.readString();
        return busListingLoaderData$$1;
    }

    private void writefool_BusListingLoaderData(BusListingLoaderData busListingLoaderData$$2, Parcel parcel, int flags) {
        parcel.writeString(busListingLoaderData$$2.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusListingLoaderData getParcel() {
        return this.busListingLoaderData$$0;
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

        public BusListingLoaderData$$Parcelable fromParcel(Parcel parcel) {
            return new BusListingLoaderData$$Parcelable(parcel);
        }

        public BusListingLoaderData$$Parcelable[] newWrapperArray(int size) {
            return new BusListingLoaderData$$Parcelable[size];
        }
    }
}
