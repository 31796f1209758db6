/*
 * Filter model read by Gson as a list of filter collections, each holding a list of filters with a
 * search key, a search value and an applied flag. The same classes are marked for Parceler and
 * Java serialization, and deepClone uses serialization to make an independent copy. The equals
 * methods chain downward: data compares collections in order, collections compare filters in
 * order, and filters compare only the applied flag, search key and search value, ignoring case.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RestaurantFilterData implements Serializable, Cloneable {

    @SerializedName("filterCollections")
    public List<FilterCollection> filterCollections;

    /**
     * Starts with an empty list so a fresh instance has no null list; the Parcel reader may still
     * set it to null.
     */
    public RestaurantFilterData() {
        filterCollections = new ArrayList<>();
    }

    // Copies through Java serialization; returns null if that fails.
    public RestaurantFilterData deepClone() {
        RestaurantFilterData optionObject = null;
        try {
            ByteArrayOutputStream boas = new ByteArrayOutputStream();
            ObjectOutputStream ois = new ObjectOutputStream(boas);
            ois.writeObject(this);
            ByteArrayInputStream bain = new ByteArrayInputStream(boas.toByteArray());
            ObjectInputStream oin = new ObjectInputStream(bain);
            // The round trip builds new objects throughout, so edits to the copy's lists and
            // filters leave this instance unchanged.
            optionObject = (RestaurantFilterData) oin.readObject();
        } catch (IOException e) {
        } catch (ClassNotFoundException e) {
        }
        return optionObject;

    }

    /**
     * Only the filters list takes part in equals; label, the type strings and collapsedView do
     * not.
     */
    @Parcel
    public static class FilterCollection implements Serializable, Cloneable {
        @SerializedName("label")
        public String label;

        @SerializedName("filters")
        public List<Filter> filters;

        @SerializedName("sectionType")
        public String sectionType;

        @SerializedName("filterType")
        public String filterType;

        @SerializedName("collapsedView")
        public boolean collapsedView;

        @SerializedName("filterUIType")
        public String filterUIType;


        public FilterCollection() {
            filters = new ArrayList<>();
        }

        @Parcel
        public static class Filter implements Serializable, Cloneable {
            @SerializedName("label")
            public String label;

            @SerializedName("searchKey")
            public String searchKey;

            @SerializedName("searchValue")
            public String searchValue;

            @SerializedName("image")
            public String image;

            public boolean isApplied;

            // Copies through Java serialization; returns null if that fails.
            public Filter deepClone() {
                Filter optionObject = null;
                try {
                    ByteArrayOutputStream boas = new ByteArrayOutputStream();
                    ObjectOutputStream ois = new ObjectOutputStream(boas);
                    ois.writeObject(this);
                    ByteArrayInputStream bain = new ByteArrayInputStream(boas.toByteArray());
                    ObjectInputStream oin = new ObjectInputStream(bain);
                    optionObject = (Filter) oin.readObject();
                } catch (IOException e) {
                } catch (ClassNotFoundException e) {
                }
                return optionObject;

            }


            /**
             * True only for another Filter with the same isApplied and with searchKey and
             * searchValue matching ignoring case; label and image are not compared, so "Key"/"v"
             * equals "KEY"/"V".
             */
            @Override
            public boolean equals(Object o) {
                boolean isEqual = false;
                if (o instanceof Filter) {
                    if (((Filter) o).isApplied == this.isApplied && searchKey.equalsIgnoreCase(((Filter) o).searchKey) && searchValue.equalsIgnoreCase(((Filter) o).searchValue))
                        isEqual = true;
                }

                return isEqual;
            }
        }

        @Override
        public boolean equals(Object o) {
            boolean isEqual = false;
            if (o instanceof FilterCollection) {
                // Lists of different sizes are unequal; otherwise filters are compared pairwise by
                // index, so [a, b] and [b, a] differ unless a equals b.
                if (this.filters.size() == ((FilterCollection) o).filters.size()) {
                    isEqual = true;
                    for (int i = 0; i < this.filters.size(); i++) {
                        if (!this.filters.get(i).equals(((FilterCollection) o).filters.get(i))) {
                            isEqual = false;
                        }
                    }

                } else
                    isEqual = false;

            }
            return isEqual;
        }

    }

    /**
     * Same pattern one level up: equal sizes and each collection equal to the one at the same
     * index.
     */
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (o instanceof RestaurantFilterData) {
            if (this.filterCollections.size() == ((RestaurantFilterData) o).filterCollections.size()) {
                isEqual = true;
                for (int i = 0; i < this.filterCollections.size(); i++) {
                    if (!this.filterCollections.get(i).equals(((RestaurantFilterData) o).filterCollections.get(i)))
                        isEqual = false;
                }
            } else
                isEqual = false;
        }

        return isEqual;
    }
}
