/*
 * Carries a single BusListingModel.SortBy across an Android Parcel. The data is a 1 or -1 presence
 * marker, then type, then order, both as strings. CREATOR rebuilds the wrapper through the Parcel
 * constructor, which reads them in that same order.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingModel$SortBy$$Parcelable implements Parcelable, ParcelWrapper<BusListingModel.SortBy> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private BusListingModel.SortBy sortBy;

    public BusListingModel$SortBy$$Parcelable(Parcel parcel) {
        // A -1 marker means the wrapped object was null when it was written, so neither string is
        // read.
        sortBy = parcel.readInt() == -1 ? null : readSortBy(parcel);
    }

    public BusListingModel$SortBy$$Parcelable(BusListingModel.SortBy sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (sortBy == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSortBy(sortBy, parcel, flags);
        }
    }

    /**
     * Reads type and then order, the sequence writeSortBy uses; swapping them on one side only
     * would exchange the two values.
     */
    private BusListingModel.SortBy readSortBy(Parcel parcel) {
        BusListingModel.SortBy sortBy = new BusListingModel.SortBy();
        sortBy.type = parcel.readString();
        sortBy.order = parcel.readString();
        return sortBy;
    }

    private void writeSortBy(BusListingModel.SortBy sortBy, Parcel parcel, int flags) {
        parcel.writeString(sortBy.type);
        parcel.writeString(sortBy.order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusListingModel.SortBy getParcel() {
        // Returns the wrapped object, which may be null.
        return sortBy;
    }

    /**
     * Android rebuilds wrappers through createFromParcel and sizes arrays of them through
     * newArray.
     */
    public static final class ParcelCreator implements Parcelable.Creator<BusListingModel$SortBy$$Parcelable> {
        @Override
        public BusListingModel$SortBy$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingModel$SortBy$$Parcelable(parcel);
        }

        @Override
        public BusListingModel$SortBy$$Parcelable[] newArray(int size) {
            return new BusListingModel$SortBy$$Parcelable[size];
        }
    }

}
