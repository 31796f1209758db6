/*
 * Holds the flight list's sort options and filters, which Gson fills from the "sort" and "filters"
 * keys; the Parceler @Parcel annotation marks it for parcel transfer. clone and getFiltersCopy
 * both return fresh lists whose elements are clones, handing a failed clone to Logger rather than
 * throwing.
 */
package com.valvaro.flightsv2.model;

import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@SuppressWarnings("WeakerAccess")
@Parcel
public class FlightListSortFilterData implements Cloneable {

    @SerializedName("sort")
    public List<FlightSortData> sortData;

    @SerializedName("filters")
    public List<FlightFilterData> filterData;

    /**
     * super.clone copies the list references, so both are replaced with new lists of cloned
     * elements; both lists must be non-null, and a CloneNotSupportedException is handed to Logger
     * and yields null.
     */
    @Override
    public FlightListSortFilterData clone() {
        FlightListSortFilterData sortFilterData = null;
        try {
            sortFilterData =
                    (FlightListSortFilterData) super.clone();
            List<FlightSortData> sortDataList = new ArrayList<>();
            for (FlightSortData sortData : this.sortData) {
                sortDataList.add(sortData.clone());
            }
            List<FlightFilterData> filterDataList = new ArrayList<>();
            for (FlightFilterData filterData : this.filterData) {
                filterDataList.add(filterData.clone());
            }
            sortFilterData.sortData = sortDataList;
            sortFilterData.filterData = filterDataList;
        } catch (CloneNotSupportedException e) {
            Logger.log(e);
            sortFilterData = null;
        }
        return sortFilterData;
    }

    /**
     * A filter whose clone throws is handed to Logger and left out, so the copy can be shorter
     * than filterData; filterData itself must be non-null.
     */
    @NonNull
    public List<FlightFilterData> getFiltersCopy() {
        List<FlightFilterData> filterDataArrayList = new ArrayList<>();
        for (FlightFilterData filterData : filterData) {
            try {
                filterDataArrayList.add(filterData.clone());
            } catch (CloneNotSupportedException e) {
                Logger.log(e);
                Logger.logObject(e);
            }
        }
        return filterDataArrayList;
    }
}
