/*
 * Wraps a FilterItem for an Android Parcel. It writes a -1/1 presence flag and, when present, the
 * viewType string, then rebuilds a new FilterItem from them through CREATOR and the Parcel
 * constructor.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingFilterData$FilterItem$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingFilterData.FilterItem>
{

    private BusListingFilterData.FilterItem filterItem;

    /**
     * Android finds this static field by the name CREATOR to rebuild the wrapper.
     */
    public static final FilterItemParcelCreator CREATOR = new FilterItemParcelCreator();

    public static final class FilterItemParcelCreator
        implements Parcelable.Creator<BusListingFilterData$FilterItem$$Parcelable>
    {

        @Override
        public BusListingFilterData$FilterItem$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingFilterData$FilterItem$$Parcelable(parcel);
        }

        @Override
        public BusListingFilterData$FilterItem$$Parcelable[] newArray(int size) {
            return new BusListingFilterData$FilterItem$$Parcelable[size] ;
        }

    }

    public BusListingFilterData$FilterItem$$Parcelable(Parcel parcel) {
        // A -1 flag leaves filterItem null; otherwise the next string becomes viewType.
        filterItem = ((parcel.readInt() == -1)?(null):(readFilterItem(parcel)));
    }

    public BusListingFilterData$FilterItem$$Parcelable(BusListingFilterData.FilterItem filterItem) {
        this.filterItem = filterItem;
    }

    /**
     * Only viewType is restored, into an object built with the FilterItem no-argument constructor.
     */
    private BusListingFilterData.FilterItem readFilterItem(Parcel parcel) {
        BusListingFilterData.FilterItem item = new BusListingFilterData.FilterItem();
        item.viewType = parcel .readString();
        return item;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no file descriptors in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (filterItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFilterItem((filterItem), parcel, i);
        }
    }

    private void writeFilterItem(BusListingFilterData.FilterItem item, Parcel parcel, int i) {
        parcel.writeString((item.viewType));
    }

    @Override
    public BusListingFilterData.FilterItem getParcel() {
        // Returns the wrapped item, or null if it was parcelled as null.
        return filterItem;
    }

}
