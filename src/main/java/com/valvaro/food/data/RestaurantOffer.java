/*
 * Offer shown for a restaurant, filled by Gson from the JSON keys named in SerializedName;
 * restaurantId stays 0 when its key is absent.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

public class RestaurantOffer {
    @SerializedName("offerLabel")
    public String offerLabel;

    @SerializedName("offerTitle")
    public String offerTitle;

    @SerializedName("offerDescription")
    public String offerDescription;

    @SerializedName("actionText")
    public String actionText;

    @SerializedName("offerImage")
    public String offerImage;

    @SerializedName("companyId")
    public String companyId;

    @SerializedName("restaurantId")
    public int restaurantId;
}
