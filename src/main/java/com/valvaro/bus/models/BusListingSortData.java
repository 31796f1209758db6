/*
 * Sort options for a bus listing, read from JSON by Gson and made parcelable through Parceler
 * annotations.
 */
package com.valvaro.bus.models;

import android.support.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusListingSortData {

    /**
     * Gson fills this list from the JSON key data; the list stays null if the key is absent.
     */
    @SerializedName("data")
    public List<BusListingSortValue> sortList;

    /**
     * No-argument constructor used when rebuilding the sort data; the list is assigned afterwards.
     */
    @ParcelConstructor
    public BusListingSortData() {
    }

    @Parcel
    public static class BusListingSortValue {

        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public String value;

        /**
         * image resource for this filter
         */
        @SerializedName("imgRes")
        @DrawableRes
        public int image;

        /**
         * label to be shown on UI for this filter
         */
        @SerializedName("label")
        public String label;

        /**
         * to track if this item is currently selected or not
         */
        @SerializedName("isSelected")
        public boolean isSelected;

        /**
         * Parceler rebuilds each value through this constructor, and the parcel wrappers pass the
         * five fields in parameter order.
         */
        @ParcelConstructor
        public BusListingSortValue(String key, String value, int image, String label, boolean isSelected) {
            this.key = key;
            this.value = value;
            this.image = image;
            this.label = label;
            this.isSelected = isSelected;
        }
    }
}
