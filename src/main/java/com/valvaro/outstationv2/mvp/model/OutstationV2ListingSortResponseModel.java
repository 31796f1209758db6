/*
 * Holds a sort-options response: Gson fills each public field from the JSON key named in its
 * SerializedName, and @Parcel lets Parceler copy these same public fields, including every
 * attribute in the list, through a Parcel in a fixed order.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2ListingSortResponseModel {

    @SerializedName("type")
    public int sortingType;

    @SerializedName("sortingAttr")
    public List<OutstationSortingAttribute> outstationSortingAttributeList;

    @SerializedName("title")
    public String sortingTitle;

    @Parcel
    public static class OutstationSortingAttribute {
        @SerializedName("text")
        public String sortByText;

        @SerializedName("sortItemid")
        public int sortItemId;

        @SerializedName("selected")
        public boolean isSelectedAttribute;

        @SerializedName("image")
        public String sortingTypeImageUrl;
    }
}
