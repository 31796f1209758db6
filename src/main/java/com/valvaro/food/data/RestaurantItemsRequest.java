package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for one restaurant's menu: where the user is, which restaurant, which partner
 * serves it and the locality text.
 */
public class RestaurantItemsRequest {

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("restaurantId")
    public String restaurantId;

    @SerializedName("foodOrderSource")
    public String foodOrderSource;

    @SerializedName("location")
    public String location;

    public RestaurantItemsRequest(String latitude, String longitude, String restaurantId, String foodOrderSource,
                                  String location) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.restaurantId = restaurantId;
        this.foodOrderSource = foodOrderSource;
        this.location = location;
    }
}
