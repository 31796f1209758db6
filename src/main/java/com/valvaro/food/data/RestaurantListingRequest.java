/*
 * Request body for the restaurant listing, serialized by Gson under the SerializedName keys, with
 * the coordinates stored as strings.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantListingRequest {

    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("offset")
    public int offset;
    @SerializedName("restaurantListingFilters")
    public List<RestaurantListingFilter> restaurantListingFilters;

    /**
     * Serialized under the singular key parentSearchString although it holds a list; the child
     * list is named the same way.
     */
    @SerializedName("parentSearchString")
    public List<String> parentSearchStrings;

    @SerializedName("childSearchString")
    public List<String> childSearchStrings;

    public RestaurantListingRequest(double latitude, double longitude, int offset,
                                    List<RestaurantListingFilter> filterList, List<String> parentSearchStrings, List<String> childSearchStrings) {
        // String concatenation uses Double.toString, so 12.5 becomes "12.5" and a very small value
        // such as 0.0001 becomes "1.0E-4".
        this.latitude = latitude + "";
        this.longitude = longitude + "";
        this.offset = offset;
        this.restaurantListingFilters = filterList;
        this.parentSearchStrings = parentSearchStrings;
        this.childSearchStrings = childSearchStrings;
    }

    public void setRestaurantListingFilters(List<RestaurantListingFilter> filterList) {
        this.restaurantListingFilters = filterList;
    }
}
