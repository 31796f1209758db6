/*
 * Carries a single BusListingModel.PageMetaData across an Android Parcel. A 1 or -1 presence
 * marker comes first, followed by the five fields in a fixed order shared by readPageMetaData and
 * writePageMetaData. CREATOR rebuilds the wrapper through the Parcel constructor.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingModel$PageMetaData$$Parcelable implements Parcelable, ParcelWrapper<BusListingModel.PageMetaData> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private BusListingModel.PageMetaData pageMetaData;

    public BusListingModel$PageMetaData$$Parcelable(Parcel parcel) {
        // A -1 marker means the wrapped object was null when it was written, so no fields follow.
        pageMetaData = parcel.readInt() == -1 ? null : readPageMetaData(parcel);
    }

    public BusListingModel$PageMetaData$$Parcelable(BusListingModel.PageMetaData pageMetaData) {
        this.pageMetaData = pageMetaData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (pageMetaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePageMetaData(pageMetaData, parcel, flags);
        }
    }

    /**
     * Reads four ints and one string in the exact order writePageMetaData wrote them; any change
     * to that order would shift every later field.
     */
    private BusListingModel.PageMetaData readPageMetaData(Parcel parcel) {
        BusListingModel.PageMetaData pageMetaData = new BusListingModel.PageMetaData();
        pageMetaData.offset = parcel.readInt();
        pageMetaData.size = parcel.readInt();
        pageMetaData.totalPages = parcel.readInt();
        pageMetaData.seatLayoutVersion = parcel.readString();
        pageMetaData.totalElements = parcel.readInt();
        return pageMetaData;
    }

    private void writePageMetaData(BusListingModel.PageMetaData pageMetaData, Parcel parcel, int flags) {
        parcel.writeInt(pageMetaData.offset);
        parcel.writeInt(pageMetaData.size);
        parcel.writeInt(pageMetaData.totalPages);
        // The string sits between totalPages and totalElements, and the reader must keep the same
        // position.
        parcel.writeString(pageMetaData.seatLayoutVersion);
        parcel.writeInt(pageMetaData.totalElements);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusListingModel.PageMetaData getParcel() {
        // Returns the wrapped metadata, which may be null.
        return pageMetaData;
    }

    /**
     * Android rebuilds wrappers through createFromParcel and sizes arrays of them through
     * newArray.
     */
    public static final class ParcelCreator implements Parcelable.Creator<BusListingModel$PageMetaData$$Parcelable> {
        @Override
        public BusListingModel$PageMetaData$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingModel$PageMetaData$$Parcelable(parcel);
        }

        @Override
        public BusListingModel$PageMetaData$$Parcelable[] newArray(int size) {
            return new BusListingModel$PageMetaData$$Parcelable[size];
        }
    }

}
