/*
 * Wraps a BusEmptyFilter so it can pass through an Android Parcel. It writes a -1/1 presence flag
 * followed, when present, by the single viewType string, and reads them back in the same order
 * through CREATOR and the Parcel constructor.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingFilterData$BusEmptyFilter$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingFilterData.BusEmptyFilter>
{

    private BusListingFilterData.BusEmptyFilter busEmptyFilter;

    /**
     * Android looks up this static field by the name CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final EmptyFilterParcelCreator CREATOR = new EmptyFilterParcelCreator();

    public static final class EmptyFilterParcelCreator
        implements Parcelable.Creator<BusListingFilterData$BusEmptyFilter$$Parcelable>
    {

        @Override
        public BusListingFilterData$BusEmptyFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingFilterData$BusEmptyFilter$$Parcelable(parcel);
        }

        @Override
        public BusListingFilterData$BusEmptyFilter$$Parcelable[] newArray(int size) {
            return new BusListingFilterData$BusEmptyFilter$$Parcelable[size] ;
        }

    }

    public BusListingFilterData$BusEmptyFilter$$Parcelable(Parcel parcel) {
        // A -1 flag yields a null wrapped value and stops reading; any other value means viewType
        // follows.
        busEmptyFilter = ((parcel.readInt() == -1)?(null):(readBusEmptyFilter(parcel)));
    }

    public BusListingFilterData$BusEmptyFilter$$Parcelable(BusListingFilterData.BusEmptyFilter busEmptyFilter) {
        this.busEmptyFilter = busEmptyFilter;
    }

    private BusListingFilterData.BusEmptyFilter readBusEmptyFilter(Parcel parcel) {
        BusListingFilterData.BusEmptyFilter filter = new BusListingFilterData.BusEmptyFilter();
        filter.viewType = parcel .readString();
        return filter;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no file descriptors in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (busEmptyFilter == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusEmptyFilter((busEmptyFilter), parcel, i);
        }
    }

    private void writeBusEmptyFilter(BusListingFilterData.BusEmptyFilter filter, Parcel parcel, int i) {
        parcel.writeString((filter.viewType));
    }

    @Override
    public BusListingFilterData.BusEmptyFilter getParcel() {
        // Returns the wrapped filter, or null if it was parcelled as null.
        return busEmptyFilter;
    }

}
