/*
 * Driver booking data whose fields Gson maps from the JSON keys cab_provider, order_id and
 * pickup_address, and which Parceler can carry in a parcel.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BookedDriverDetails {

    @SerializedName("cab_provider")
    public String cabProvider;

    @SerializedName("order_id")
    public long orderId;

    @SerializedName("pickup_address")
    public String pickedFormattedAddress;

    public static final String UBER = "UBER";
    public static final String OLA = "OLA";

    public long getOrderId() {
        return orderId;
    }
}
