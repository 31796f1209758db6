/*
 * Holds one flight filter as Gson parses it from JSON: a title, an id, a view type and a
 * FilterItem carrying a list of Value entries, each with optional ColorIds and IconIds. Each class
 * is marked with Parceler's @Parcel. The FlightFilterData$…$$Parcelable wrappers in this package
 * write and read these public fields directly, so adding, removing or reordering a field means
 * changing those wrappers to match. clone copies the tree down to each Value.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightFilterData implements Cloneable{

    @SerializedName("title")
    public String title;

    @SerializedName("filter_id")
    public String filterId;

    /**
     * The JSON key data fills itemData, so the key and the Java name differ here.
     */
    @SerializedName("data")
    public FilterItem itemData;

    /**
     * A primitive int, so it is 0 when the JSON has no view_type key.
     */
    @SerializedName("view_type")
    public int viewType;

    @Parcel
    public static class FilterItem implements Cloneable{
        @SerializedName("values")
        public List<Value> values = null;
        @SerializedName("multivalue")
        public Integer multivalue;

        /**
         * Copies the FilterItem, then replaces values with a new list holding a clone of each
         * Value. Adding, removing or editing Values in the copy therefore leaves the original's
         * list alone. A null list returns early and stays null in the copy.
         */
        @Override
        protected FilterItem clone() throws CloneNotSupportedException {
            FilterItem filterItem = (FilterItem) super.clone();
            if (values == null) {
                return filterItem;
            }
            List<Value> clonedValues = new ArrayList<>();
            for(Value value:values){
                clonedValues.add(value.clone());
            }
            filterItem.values = clonedValues;
            return filterItem;
        }
    }

    @Parcel
    public static class Value implements Cloneable{
        /**
         * The JSON key main_text fills iconTitle.
         */
        @SerializedName("main_text")
        public String iconTitle;
        @SerializedName("color_ids")
        public ColorIds colorIds;
        @SerializedName("icon_ids")
        public IconIds iconIds;
        @SerializedName("sub_title")
        public String subTitle;
        @SerializedName("name")
        public String name;
        @SerializedName("is_selected")
        public Integer isSelected;
        @SerializedName("id")
        public String id;
        @SerializedName("state")
        public Integer state;
        @SerializedName("text")
        public String text;
        @SerializedName("icon_url")
        public String iconUrl;
        @SerializedName("title")
        public String title;

        /**
         * Field-by-field copy: strings and Integers are shared by reference, and so are the
         * colorIds and iconIds objects. A change made through one copy's colorIds or iconIds is
         * therefore seen by the other.
         */
        @Override
        protected Value clone() throws CloneNotSupportedException {
            return (Value) super.clone();
        }
    }

    @Parcel
    public static class ColorIds implements Cloneable{

        @SerializedName("not_selected")
        public String notSelected;
        @SerializedName("disabled")
        public String disabled;
        @SerializedName("selected")
        public String selected;

        @Override
        protected ColorIds clone() throws CloneNotSupportedException {
            return (ColorIds) super.clone();
        }
    }

    @Parcel
    public static class IconIds implements Cloneable{

        @SerializedName("not_selected")
        public Integer notSelected;
        @SerializedName("disabled")
        public Integer disabled;
        @SerializedName("selected")
        public Integer selected;

        @Override
        protected IconIds clone() throws CloneNotSupportedException {
            return (IconIds) super.clone();
        }
    }

    /**
     * super.clone copies title, filterId and viewType, and itemData is then replaced by its own
     * clone or left null.
     */
    @Override
    protected FlightFilterData clone() throws CloneNotSupportedException {
        FlightFilterData flightFilterData = (FlightFilterData) super.clone();
        flightFilterData.itemData = this.itemData == null ? null : this.itemData.clone();
        return flightFilterData;
    }
}
