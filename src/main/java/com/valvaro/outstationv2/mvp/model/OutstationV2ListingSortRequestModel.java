/*
 * Describes the sort choice sent for a listing: a sorting type and the selected id. Gson maps them
 * to the JSON keys type and selectedId, and Parceler makes the request parcelable.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2ListingSortRequestModel {

    /**
     * Primitive ints default to 0 when the JSON omits them or when nothing has set them yet.
     */
    @SerializedName("type")
    public int sortingType;

    @SerializedName("selectedId")
    public int sortingSelectedId;

    public int getSortingType() {
        return sortingType;
    }

    public void setSortingType(int sortingType) {
        this.sortingType = sortingType;
    }

    public int getSortingSelectedId() {
        return sortingSelectedId;
    }

    public void setSortingSelectedId(int sortingSelectedId) {
        this.sortingSelectedId = sortingSelectedId;
    }
}
