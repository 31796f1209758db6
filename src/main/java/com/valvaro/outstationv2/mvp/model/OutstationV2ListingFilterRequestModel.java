/*
 * Holds one filter's type and its selected ids, under the Gson names "type" and "selectedIds", and
 * is parceled through its $$Parcelable wrapper.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2ListingFilterRequestModel {

    /**
     * May be null or hold null entries; the wrapper keeps null, empty and null elements distinct
     * when parceling.
     */
    @SerializedName("selectedIds")
    public List<Integer> selectedFilterIds;

    @SerializedName("type")
    public int filterType;

    /**
     * @return The filterType
     */
    public int getFilterType() {
        return filterType;
    }

    /**
     * @param filterType The filterType
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * @return The selectedIds
     */
    public List<Integer> getSelectedFilterIds() {
        return selectedFilterIds;
    }

    /**
     * @param selectedFilterIds The selectedIds
     */
    public void setSelectedFilterIds(List<Integer> selectedFilterIds) {
        this.selectedFilterIds = selectedFilterIds;
    }
}
