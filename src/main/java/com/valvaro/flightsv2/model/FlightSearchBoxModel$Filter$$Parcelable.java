/*
 * Parcels a single FlightSearchBoxModel.Filter, with its nested FilterData, using the same layout
 * the full model's wrapper uses for each filter. writeToParcel writes a presence flag, then the
 * Filter helper writes the flag for data, the FilterData's length-prefixed list of selected
 * strings, and finally the id. The Parcel constructor, reached through CREATOR, reads the same
 * values in the same order. getParcel returns the rebuilt Filter, or null if a null was written.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FlightSearchBoxModel$Filter$$Parcelable
        implements Parcelable, ParcelWrapper<FlightSearchBoxModel.Filter> {

    /**
     * Android looks up this field by the name CREATOR when it unparcels the wrapper.
     */
    public static final FlightSearchBoxModel$Filter$$Parcelable.FilterParcelCreator CREATOR
        = new FlightSearchBoxModel$Filter$$Parcelable.FilterParcelCreator();
    private FlightSearchBoxModel.Filter filter;

    /**
     * A leading -1 restores a null filter; any other flag means the Filter's fields follow.
     */
    public FlightSearchBoxModel$Filter$$Parcelable(android.os.Parcel parcel) {
        FlightSearchBoxModel.Filter readFilter;
        if (parcel.readInt() == -1) {
            readFilter = null;
        } else {
            readFilter = readcom_valvaro_flightsv2_model_FlightSearchBoxModel$Filter(parcel);
        }
        filter = readFilter;
    }

    /**
     * Holds the given filter, which may be null, for a later writeToParcel.
     */
    public FlightSearchBoxModel$Filter$$Parcelable(FlightSearchBoxModel.Filter filter) {
        this.filter = filter;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (filter == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightSearchBoxModel$Filter(filter,
                parcel, flags);
        }
    }

    /**
     * Reads the data flag and FilterData before id, because that is the order in which the writer
     * below emits them.
     */
    private FlightSearchBoxModel.Filter readcom_valvaro_flightsv2_model_FlightSearchBoxModel$Filter(
        android.os.Parcel parcel) {
        FlightSearchBoxModel.Filter filter = new FlightSearchBoxModel.Filter();
        if (parcel.readInt() == -1) {
            filter.data = null;
        } else {
            filter.data =
                readcom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(
                    parcel);
        }
        filter.id = parcel.readString();
        return filter;
    }

    private FlightSearchBoxModel.FilterData readcom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(
        android.os.Parcel parcel) {
        FlightSearchBoxModel.FilterData filterData = new FlightSearchBoxModel.FilterData();
        // A negative count restores a null list and 0 an empty one. For example, a count of 2
        // followed by two strings rebuilds a two-element selected list.
        int selectedCount = parcel.readInt();
        List<String> selectedList;
        if (selectedCount < 0) {
            selectedList = null;
        } else {
            selectedList = new ArrayList<String>();
            for (int i = 0; i < selectedCount; i++) {
                String selectedValue;
                selectedValue = parcel.readString();
                String selectedItem = selectedValue;
                selectedList.add(selectedItem);
            }
        }

        filterData.selected = selectedList;
        return filterData;
    }

    /**
     * A null data is written as -1 alone, so no FilterData fields follow it.
     */
    private void writecom_valvaro_flightsv2_model_FlightSearchBoxModel$Filter(
        FlightSearchBoxModel.Filter filter,
        android.os.Parcel parcel, int flags) {
        if (filter.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(filter.data,
                parcel, flags);
        }
        parcel.writeString(filter.id);
    }

    /**
     * The size comes first so that the reader knows how many strings to read; a null list is
     * written as -1.
     */
    private void writecom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(
        FlightSearchBoxModel.FilterData filterData,
        android.os.Parcel parcel, int flags) {
        int selectedSize;
        if (filterData.selected == null) {
            parcel.writeInt(-1);
        } else {
            selectedSize = filterData.selected.size();
            parcel.writeInt(selectedSize);
            for (String selectedItem : filterData.selected) {
                parcel.writeString(selectedItem);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FlightSearchBoxModel.Filter getParcel() {
        return filter;
    }

    public static final class FilterParcelCreator
            implements Parcelable.Creator<FlightSearchBoxModel$Filter$$Parcelable> {

        @Override
        public FlightSearchBoxModel$Filter$$Parcelable[] newArray(int size) {
            return new FlightSearchBoxModel$Filter$$Parcelable[size];
        }

        public FlightSearchBoxModel$Filter$$Parcelable createFromParcel(
            android.os.Parcel parcel) {
            return new FlightSearchBoxModel$Filter$$Parcelable(parcel);
        }
    }


}
