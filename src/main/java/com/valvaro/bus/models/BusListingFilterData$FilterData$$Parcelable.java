/*
 * Round-trips one FilterData through an Android Parcel, wrapping it for getParcel. The layout is a
 * -1/1 presence flag, then showCount, a flagged maxRange, and the attribute list as a size (-1 for
 * null) with a flag per element. After the list come id, type, title, isActive, multiValued and a
 * flagged minRange. readFilterData and writeFilterData must keep this order in step because a
 * Parcel is read purely by position, and the attribute helpers handle the five fields of each list
 * element.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingFilterData$FilterData$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingFilterData.FilterData>
{

    private BusListingFilterData.FilterData filterData;

    /**
     * Android looks up this static field by the name CREATOR to recreate the wrapper.
     */
    public static final FilterDataParcelCreator CREATOR = new FilterDataParcelCreator();

    public static final class FilterDataParcelCreator
        implements Parcelable.Creator<BusListingFilterData$FilterData$$Parcelable>
    {

        @Override
        public BusListingFilterData$FilterData$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingFilterData$FilterData$$Parcelable(parcel);
        }

        @Override
        public BusListingFilterData$FilterData$$Parcelable[] newArray(int size) {
            return new BusListingFilterData$FilterData$$Parcelable[size] ;
        }

    }

    public BusListingFilterData$FilterData$$Parcelable(Parcel parcel) {
        filterData = ((parcel.readInt() == -1)?(null):(readFilterData(parcel)));
    }

    public BusListingFilterData$FilterData$$Parcelable(BusListingFilterData.FilterData filterData) {
        this.filterData = filterData;
    }

    private BusListingFilterData.FilterData readFilterData(Parcel parcel) {
        BusListingFilterData.FilterData data = new BusListingFilterData.FilterData();
        data.showCount = (parcel.readInt()==1);
        // A negative marker means null and skips the float; otherwise the following float is boxed
        // into maxRange.
        data.maxRange = ((parcel.readInt() < 0) ? (null):(parcel.readFloat()));
        int size = parcel.readInt();
        ArrayList<BusListingFilterData.FilterAttribute> list;
        // A size of -1 restores a null list, while 0 gives an empty ArrayList, keeping null and
        // empty apart.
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
        // Arguments are evaluated left to right, matching the order writeFilterAttribute uses.
        return new BusListingFilterData.FilterAttribute(parcel.readString(), parcel .readString(), (parcel.readInt()==1), (parcel.readInt()==1), parcel .readString());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (filterData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFilterData((filterData), parcel, i);
        }
    }

    private void writeFilterData(BusListingFilterData.FilterData data, Parcel parcel, int i) {
        // Example: showCount false, maxRange null, an empty list, id "1", type "t", title null,
        // isActive true, multiValued false and minRange 2.5f write 0, -1, 0, "1", "t", null, 1, 0,
        // 1, 2.5f.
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
            // Each element gets its own flag, so null entries keep their position in the list.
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
    public BusListingFilterData.FilterData getParcel() {
        // Returns the wrapped FilterData, or null when it was parcelled from a -1 marker.
        return filterData;
    }

}
