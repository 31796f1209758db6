/*
 * Describes a request for a restaurant collection at a location, with optional listing filters,
 * serialized by Gson under the shown keys and marked for Parcel support. Coordinates are given as
 * doubles but kept as strings.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class FoodRestaurantCollectionQuery implements Serializable {
    @SerializedName("id")
    public String collectionId;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("restaurantListingFilters")
    public List<FoodCollectionListingFilter> restaurantListingFilters;


    /**
     * The parcel reader calls this constructor. String.valueOf turns 19.0 into "19.0", and the
     * parcel writer parses that text back into a double.
     */
    @ParcelConstructor
    public FoodRestaurantCollectionQuery(String collectionId,
                                         double latitude,
                                         double longitude,
                                         List<FoodCollectionListingFilter> restaurantListingFilters) {
        this.collectionId = collectionId;
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
        this.restaurantListingFilters = restaurantListingFilters;
    }
}
