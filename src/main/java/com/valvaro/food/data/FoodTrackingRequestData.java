/*
 * Holds the external order id and transaction id of a tracking request, each bound to a same-named
 * JSON key.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FoodTrackingRequestData {

    @SerializedName("externalOrderId")
    public String externalOrderId;

    @SerializedName("transactionId")
    public String transactionId;
}
