/*
 * Parcels a single FlightSearchBoxModel.FilterData, whose only field is the selected list of
 * strings. writeToParcel writes a presence flag and then the list as its size followed by each
 * string, with -1 in place of the size for a null list. The Parcel constructor, reached through
 * CREATOR, reads the flag and the list back in the same order, and getParcel returns the result.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FlightSearchBoxModel$FilterData$$Parcelable
        implements Parcelable, ParcelWrapper<FlightSearchBoxModel.FilterData> {

    /**
     * The field must stay public, static and named CREATOR for Android to unparcel the wrapper.
     */
    public static final FlightSearchBoxModel$FilterData$$Parcelable.FilterDataParcelCreator CREATOR
        = new FlightSearchBoxModel$FilterData$$Parcelable.FilterDataParcelCreator();
    private FlightSearchBoxModel.FilterData filterData;

    /**
     * -1 restores a null FilterData; otherwise the length-prefixed list follows.
     */
    public FlightSearchBoxModel$FilterData$$Parcelable(android.os.Parcel parcel) {
        FlightSearchBoxModel.FilterData data;
        if (parcel.readInt() == -1) {
            data = null;
        } else {
            data = readcom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(parcel);
        }
        filterData = data;
    }

    /**
     * Stores the given object, which may be null, for a later writeToParcel.
     */
    public FlightSearchBoxModel$FilterData$$Parcelable(
        FlightSearchBoxModel.FilterData data) {
        filterData = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (filterData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(filterData,
                parcel, flags);
        }
    }

    private FlightSearchBoxModel.FilterData readcom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(
        android.os.Parcel parcel) {
        FlightSearchBoxModel.FilterData data = new FlightSearchBoxModel.FilterData();
        // A negative count gives a null list and 0 gives an empty list. For example, the values 1
        // and "x" rebuild the list ["x"].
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

        data.selected = selectedList;
        return data;
    }

    /**
     * Strings go out without per-item flags, because writeString handles a null string itself.
     */
    private void writecom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(
        FlightSearchBoxModel.FilterData data,
        android.os.Parcel parcel, int flags) {
        int selectedSize;
        if (data.selected == null) {
            parcel.writeInt(-1);
        } else {
            selectedSize = data.selected.size();
            parcel.writeInt(selectedSize);
            for (String selectedItem : data.selected) {
                parcel.writeString(selectedItem);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FlightSearchBoxModel.FilterData getParcel() {
        return filterData;
    }

    public static final class FilterDataParcelCreator
            implements Parcelable.Creator<FlightSearchBoxModel$FilterData$$Parcelable> {

        public FlightSearchBoxModel$FilterData$$Parcelable createFromParcel(
            android.os.Parcel parcel) {
            return new FlightSearchBoxModel$FilterData$$Parcelable(parcel);
        }

        @Override
        public FlightSearchBoxModel$FilterData$$Parcelable[] newArray(int size) {
            return new FlightSearchBoxModel$FilterData$$Parcelable[size];
        }


    }


}
