/*
 * Carries a BusSliderFilter across an Android Parcel: writeToParcel flattens it, and the Parcel
 * constructor, called through CREATOR, rebuilds it for getParcel. The slider holds a flagged
 * FilterData with its attribute list, then selectedMinRange and selectedMaxRange as nullable
 * Floats, then viewType. Nullable values are written as a -1/1 marker, with the payload following
 * only on 1. Each read helper consumes fields in exactly the order its write helper produced them.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingFilterData$BusSliderFilter$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingFilterData.BusSliderFilter>
{

    /**
     * Wrapped slider; null when the wrapper was built from null or read from a -1 marker.
     */
    private BusListingFilterData.BusSliderFilter busSliderFilter;

    public static final SliderFilterParcelCreator CREATOR = new SliderFilterParcelCreator();

    public static final class SliderFilterParcelCreator
        implements Parcelable.Creator<BusListingFilterData$BusSliderFilter$$Parcelable>
    {

        @Override
        public BusListingFilterData$BusSliderFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingFilterData$BusSliderFilter$$Parcelable(parcel);
        }

        @Override
        public BusListingFilterData$BusSliderFilter$$Parcelable[] newArray(int size) {
            return new BusListingFilterData$BusSliderFilter$$Parcelable[size] ;
        }

    }

    public BusListingFilterData$BusSliderFilter$$Parcelable(Parcel parcel) {
        busSliderFilter = ((parcel.readInt() == -1)?(null):(readBusSliderFilter(parcel)));
    }

    public BusListingFilterData$BusSliderFilter$$Parcelable(BusListingFilterData.BusSliderFilter busSliderFilter) {
        this.busSliderFilter = busSliderFilter;
    }

    private BusListingFilterData.BusSliderFilter readBusSliderFilter(Parcel parcel) {
        BusListingFilterData.BusSliderFilter filter = new BusListingFilterData.BusSliderFilter();
        filter.filterData = ((parcel.readInt() == -1) ?  (null):(readFilterData(parcel)));
        // Each nullable Float is read as a marker and then, only if the marker is not negative, a
        // float; selectedMinRange comes before selectedMaxRange.
        filter.selectedMinRange = ((parcel.readInt() < 0) ? (null):(parcel.readFloat()));
        filter.selectedMaxRange = ((parcel.readInt() < 0) ? (null):(parcel.readFloat()));
        filter.viewType = parcel .readString();
        return filter;
    }

    private BusListingFilterData.FilterData readFilterData(Parcel parcel) {
        BusListingFilterData.FilterData data = new BusListingFilterData.FilterData();
        data.showCount = (parcel.readInt()==1);
        // maxRange is written near the start of FilterData while minRange is written last, so the
        // two bounds sit far apart on the wire.
        data.maxRange = ((parcel.readInt() < 0) ? (null):(parcel.readFloat()));
        int size = parcel.readInt();
        ArrayList<BusListingFilterData.FilterAttribute> list;
        // A negative size restores a null list; 0 restores an empty list.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<BusListingFilterData.FilterAttribute>();
            for (int i = 0 ; i < size ; i++) {
                list.add(((parcel.readInt() == -1) ?  (null):(readFilterAttribute(parcel))));
            }
        }
        data.attributesList = list;
        data.id = parcel .readString();
        data.type = parcel .readString();
        data.title = parcel .readString();
        data.isActive = (parcel.readInt()==1);
        data.multiValued = (parcel.readInt()==1);
        data.minRange = ((parcel.readInt() < 0) ? (null):(parcel.readFloat()));
        return data;
    }

    private BusListingFilterData.FilterAttribute readFilterAttribute(Parcel parcel) {
        // Left-to-right argument evaluation makes these reads match writeFilterAttribute: id,
        // title, isActive, isSelected, subTitle.
        return new BusListingFilterData.FilterAttribute(parcel.readString(), parcel .readString(), (parcel.readInt()==1), (parcel.readInt()==1), parcel .readString());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (busSliderFilter == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusSliderFilter((busSliderFilter), parcel, i);
        }
    }

    private void writeBusSliderFilter(BusListingFilterData.BusSliderFilter filter, Parcel parcel, int i) {
        // filterData precedes the two selected bounds; if it is null, only -1 is written and the
        // bounds follow immediately.
        if ((filter.filterData) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFilterData((filter.filterData), parcel, i);
        }
        // Example: selectedMinRange 100f and selectedMaxRange null write 1, 100f, -1. On reading,
        // the -1 marker consumes no float, so viewType is read next.
        if ((filter.selectedMinRange) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat((filter.selectedMinRange));
        }
        if ((filter.selectedMaxRange) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat((filter.selectedMaxRange));
        }
        parcel.writeString((filter.viewType));
    }

    private void writeFilterData(BusListingFilterData.FilterData data, Parcel parcel, int i) {
        parcel.writeInt((((data.showCount))?(1):(0)));
        if ((data.maxRange) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat((data.maxRange));
        }
        if ((data.attributesList) == null) {
            parcel.writeInt(-1);
        } else {
            // Example: a list of three attributes with a null in the middle writes 3, then 1 and
            // five values, then -1, then 1 and five values.
            parcel.writeInt(((data.attributesList).size()));
            for (BusListingFilterData.FilterAttribute attribute : (data.attributesList)) {
                if ((attribute) == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFilterAttribute((attribute), parcel, i);
                }
            }
        }
        parcel.writeString((data.id));
        parcel.writeString((data.type));
        parcel.writeString((data.title));
        // Booleans are written as 1 or 0 and read back as true only for 1.
        parcel.writeInt((((data.isActive))?(1):(0)));
        parcel.writeInt((((data.multiValued))?(1):(0)));
        if ((data.minRange) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat((data.minRange));
        }
    }

    private void writeFilterAttribute(BusListingFilterData.FilterAttribute attribute, Parcel parcel, int i) {
        parcel.writeString((attribute.id));
        parcel.writeString((attribute.title));
        parcel.writeInt((((attribute.isActive))?(1):(0)));
        parcel.writeInt((((attribute.isSelected))?(1):(0)));
        parcel.writeString((attribute.subTitle));
    }

    @Override
    public BusListingFilterData.BusSliderFilter getParcel() {
        // Returns the wrapped slider, or null when it was parcelled as null.
        return busSliderFilter;
    }

}
