/*
 * Wraps a single FilterAttribute for an Android Parcel. It writes a -1/1 presence flag, then id,
 * title, isActive, isSelected and subTitle, with booleans as 1 or 0, and reads them back in the
 * same order through CREATOR and the Parcel constructor.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingFilterData$FilterAttribute$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingFilterData.FilterAttribute>
{

    private BusListingFilterData.FilterAttribute filterAttribute;

    /**
     * Android uses this static field, found by the name CREATOR, to rebuild wrappers from a
     * Parcel.
     */
    public static final FilterAttributeParcelCreator CREATOR = new FilterAttributeParcelCreator();

    public static final class FilterAttributeParcelCreator
        implements Parcelable.Creator<BusListingFilterData$FilterAttribute$$Parcelable>
    {

        @Override
        public BusListingFilterData$FilterAttribute$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingFilterData$FilterAttribute$$Parcelable(parcel);
        }

        @Override
        public BusListingFilterData$FilterAttribute$$Parcelable[] newArray(int size) {
            return new BusListingFilterData$FilterAttribute$$Parcelable[size] ;
        }

    }

    public BusListingFilterData$FilterAttribute$$Parcelable(Parcel parcel) {
        filterAttribute = ((parcel.readInt() == -1)?(null):(readFilterAttribute(parcel)));
    }

    public BusListingFilterData$FilterAttribute$$Parcelable(BusListingFilterData.FilterAttribute filterAttribute) {
        this.filterAttribute = filterAttribute;
    }

    private BusListingFilterData.FilterAttribute readFilterAttribute(Parcel parcel) {
        // Arguments are evaluated left to right, so each read consumes the value
        // writeFilterAttribute wrote in that position.
        return new BusListingFilterData.FilterAttribute(parcel.readString(), parcel .readString(), (parcel.readInt()==1), (parcel.readInt()==1), parcel .readString());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no file descriptors in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (filterAttribute == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFilterAttribute((filterAttribute), parcel, i);
        }
    }

    /**
     * Example: id "a", title "b", isActive true, isSelected false and subTitle null write "a",
     * "b", 1, 0, null.
     */
    private void writeFilterAttribute(BusListingFilterData.FilterAttribute attribute, Parcel parcel, int i) {
        parcel.writeString((attribute.id));
        parcel.writeString((attribute.title));
        parcel.writeInt((((attribute.isActive))?(1):(0)));
        parcel.writeInt((((attribute.isSelected))?(1):(0)));
        parcel.writeString((attribute.subTitle));
    }

    @Override
    public BusListingFilterData.FilterAttribute getParcel() {
        // Returns the wrapped attribute, or null if it was parcelled from a -1 marker.
        return filterAttribute;
    }

}
