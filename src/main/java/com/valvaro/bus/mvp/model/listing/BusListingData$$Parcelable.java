/*
 * Wraps a BusListingData so it can be written to and rebuilt from an Android Parcel. writeToParcel
 * writes a presence marker, -1 for null and 1 otherwise, followed by the type string. The Parcel
 * constructor reads that marker and, unless it is -1, rebuilds the object from the string. CREATOR
 * lets Android reconstruct the wrapper, and getParcel returns the model.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingData$$Parcelable implements Parcelable, ParcelWrapper<BusListingData> {

    /**
     * Android looks up this static field by name to rebuild the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private BusListingData busListingData$$0;

    public BusListingData$$Parcelable(Parcel parcel) {
        this.busListingData$$0 = parcel.readInt() == -1 ? null : readfool_BusListingData(parcel);
    }

    public BusListingData$$Parcelable(BusListingData busListingData$$2) {
        this.busListingData$$0 = busListingData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.busListingData$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writefool_BusListingData(this.busListingData$$0, parcel, flags);
    }

    /**
     * Always builds a plain BusListingData, so a subclass instance that was written comes back as
     * the base type.
     */
    private BusListingData readfool_BusListingData(Parcel parcel) {
        BusListingData busListingData$$1 = new BusListingData();
        busListingData$$1.type = parcel.readString();
        return busListingData$$1;
    }

    private void writefool_BusListingData(BusListingData busListingData$$2, Parcel parcel, int flags) {
        parcel.writeString(busListingData$$2.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusListingData getParcel() {
        return this.busListingData$$0;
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

        public BusListingData$$Parcelable fromParcel(Parcel parcel) {
            return new BusListingData$$Parcelable(parcel);
        }

        public BusListingData$$Parcelable[] newWrapperArray(int size) {
            return new BusListingData$$Parcelable[size];
        }
    }
}
