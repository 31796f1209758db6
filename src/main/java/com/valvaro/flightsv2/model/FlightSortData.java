/*
 * Holds a titled list of ItemData entries that Gson maps from JSON and Parceler parcels, and makes
 * deep copies through clone.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightSortData implements Cloneable{

    @SerializedName("data")
    public List<ItemData> data = null;
    @SerializedName("title")
    public String title;

    @Override
    protected FlightSortData clone() throws CloneNotSupportedException {
        // super.clone copies field references only, so unless data is replaced the copy shares the
        // list and its items with the original; title is an immutable String and can stay shared.
        FlightSortData flightSortData = (FlightSortData) super.clone();
        if (this.data == null) {
            return flightSortData;
        }

        List<ItemData> arrItems = new ArrayList<>();
        // A null data list stays null in the copy, and null elements are copied as null.
        for(ItemData in : this.data){
            arrItems.add(in == null ? null : in.clone());
        }

        flightSortData.data = arrItems;

        return flightSortData;
    }

    @Parcel
    public static class ItemData implements Cloneable {

        @SerializedName("icon_id")
        public Integer iconId;
        @SerializedName("name")
        public String name;
        @SerializedName("is_selected")
        public Integer isSelected;
        @SerializedName("id")
        public Integer id;
        @SerializedName("icon_url")
        public String iconUrl;

        @Override
        protected ItemData clone() throws CloneNotSupportedException {
            // A field-by-field copy is enough because every field is an Integer or a String, both
            // immutable.
            return (ItemData) super.clone();
        }
    }

}
