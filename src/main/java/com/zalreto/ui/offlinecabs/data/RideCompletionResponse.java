/*
 * Holds a ride-completion message that Gson maps from the message, order_id and timestamp keys,
 * and that Parceler can pass between Android components. getStatus reports SUCCESS whatever the
 * fields contain.
 */
package com.zalreto.ui.offlinecabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RideCompletionResponse implements CabsResponse {
    @SerializedName(value = "message")
    public final String message;

    @SerializedName(value = "order_id")
    public final String orderId;

    @SerializedName(value = "timestamp")
    public final long timeStamp;

    /**
     * Parceler rebuilds instances through this constructor, so the parcel reader must supply
     * message, orderId and timeStamp in this order.
     */
    @ParcelConstructor
    public RideCompletionResponse(String message, String orderId, long timeStamp) {
        this.message = message;
        this.orderId = orderId;
        this.timeStamp = timeStamp;
    }

    @Override
    public String getStatus() {
        return SUCCESS;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
}
