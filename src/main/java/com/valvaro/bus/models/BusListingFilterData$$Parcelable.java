/*
 * Flattens a BusListingFilterData into an Android Parcel and rebuilds it, so it can be passed
 * wherever Android accepts a Parcelable, with getParcel handing back the wrapped instance.
 * writeToParcel and the Parcel constructor mirror each other field by field. A leading int marks
 * null (-1) or present (1), booleans go as 1 or 0, and the filter list is sent as its size (-1 for
 * null) followed by a flag and a viewType for each item. Parcel reads are positional, so any
 * change to the write order must be matched in the read helpers.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingFilterData$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingFilterData>
{

    private BusListingFilterData busListingFilterData;

    /**
     * Android locates this static field by the name CREATOR to rebuild wrappers from a Parcel;
     * createFromParcel delegates to the Parcel constructor below.
     */
    public static final BusListingFilterData$$Parcelable.Creator CREATOR = new Creator();

    public static final class Creator
        implements Parcelable.Creator<BusListingFilterData$$Parcelable>
    {

        @Override
        public BusListingFilterData$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingFilterData$$Parcelable(parcel);
        }

        @Override
        public BusListingFilterData$$Parcelable[] newArray(int size) {
            return new BusListingFilterData$$Parcelable[size] ;
        }

    }

    public BusListingFilterData$$Parcelable(Parcel parcel) {
        // Reads the leading presence flag first; -1 leaves the wrapped value null and nothing else
        // is read.
        busListingFilterData = ((parcel.readInt() == -1)?(null):(readBusListingFilterData(parcel)));
    }

    public BusListingFilterData$$Parcelable(BusListingFilterData busListingFilterData) {
        this.busListingFilterData = busListingFilterData;
    }

    private BusListingFilterData readBusListingFilterData(Parcel parcel) {
        BusListingFilterData data = new BusListingFilterData();
        data.errFlag = (parcel.readInt()==1);
        data.errorMessage = parcel .readString();
        // A negative size means the list was null, while size 0 yields an empty ArrayList, so null
        // and empty stay distinct across the round trip.
        int size = parcel.readInt();
        ArrayList<BusListingFilterData.FilterItem> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<BusListingFilterData.FilterItem>();
            for (int i = 0 ; i < size ; i++) {
                // Each element carries its own flag, so null entries keep their place in the list.
                list.add(((parcel.readInt() == -1) ?  (null):(readFilterItem(parcel))));
            }
        }
        data.filterList = list;
        return data;
    }

    private BusListingFilterData.FilterItem readFilterItem(Parcel parcel) {
        BusListingFilterData.FilterItem item = new BusListingFilterData.FilterItem();
        item.viewType = parcel .readString();
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (busListingFilterData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusListingFilterData((busListingFilterData), parcel, i);
        }
    }

    private void writeBusListingFilterData(BusListingFilterData data, Parcel parcel, int i) {
        // Example: errFlag true, errorMessage "x" and a list of two items whose second is null
        // write 1, "x", 2, 1, the first item's viewType, then -1.
        parcel.writeInt((((data.errFlag))?(1):(0)));
        parcel.writeString((data.errorMessage));
        if ((data.filterList) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(((data.filterList).size()));
            for (BusListingFilterData.FilterItem item : (data.filterList)) {
                if ((item) == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFilterItem((item), parcel, i);
                }
            }
        }
    }

    private void writeFilterItem(BusListingFilterData.FilterItem item, Parcel parcel, int i) {
        parcel.writeString((item.viewType));
    }

    @Override
    public BusListingFilterData getParcel() {
        return busListingFilterData;
    }

}
