/*
 * Gson-mapped order-tracking snapshot: identifiers, status and status text, the restaurant,
 * delivery-address and courier positions as nested points, contact numbers and timing fields. The
 * nested locations stay null when the JSON omits them.
 */
package com.valvaro.food.data;

import com.zalreto.places.api.LatLng2;
import com.google.gson.annotations.SerializedName;

public class OrderTracking {

    public static class TrackingLocation {
        @SerializedName(value = "point")
        public LatLng2 point;
    }

    @SerializedName(value = "transactionId")
    public String transactionId;

    @SerializedName(value = "externalOrderId")
    public String externalOrderId;

    @SerializedName(value = "status")
    public String status;

    @SerializedName(value = "restaurantLocation")
    public TrackingLocation restaurantLocation;

    @SerializedName(value = "deliveryAddress")
    public TrackingLocation deliveryAddress;

    @SerializedName(value = "deliveryBoyLocation")
    public TrackingLocation deliveryBoyLocation;

    @SerializedName(value = "deliveryBoyName")
    public String deliveryBoyName;

    @SerializedName(value = "deliveryBoyMobile")
    public String deliveryBoyMobile;

    @SerializedName(value = "message")
    public String message;

    @SerializedName(value = "partnerMobileNumber")
    public String partnerMobileNumber;

    @SerializedName(value = "statusText")
    public String statusText;

    /**
     * showETA and istrackable arrive as int flags rather than booleans, and expectedTime is an int
     * with no unit given here.
     */
    @SerializedName(value = "showETA")
    public int showEta;

    @SerializedName(value = "expectedTime")
    public int expectedTime;

    @SerializedName(value = "istrackable")
    public int trackable;

}
