/*
 * Named filter with a list of string values, mapped by Gson and Parceler, with case-insensitive
 * name matching.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RestaurantListingFilter implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public List<String> value = new ArrayList<>();

    @ParcelConstructor
    public RestaurantListingFilter(String name) {
        this.name = name;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show up here.
     */
    public RestaurantListingFilter(String name, List<String> values) {
        this.name = name;
        this.value = values;
    }

    /**
     * Case-insensitive match against this filter's name, so "Abc" matches "aBC".
     */
    public boolean isContained(String name) {
        return this.name.equalsIgnoreCase(name) ? true : false;
    }

    @Override
    public String toString() {
        return "RestaurantListingFilter{" +
                "name='" + name + '\'' +
                ", value=" + value +
                '}';
    }

    /**
     * Equality is by name only, ignoring case and values.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RestaurantListingFilter) {
            return this.name.equalsIgnoreCase(((RestaurantListingFilter) o).name) ? true : false;
        } else
            return false;
    }

    /**
     * Stricter than equals: names must match ignoring case, and the value lists must be equal
     * element by element, in order and with case, so ["a"] differs from ["A"].
     */
    public boolean equalsCheckForSort(Object o) {
        if (o != null && o instanceof RestaurantListingFilter) {
            return this.name.equalsIgnoreCase(((RestaurantListingFilter) o).name) && this.value.equals(((RestaurantListingFilter) o).value) ? true : false;
        } else
            return false;
    }

}
