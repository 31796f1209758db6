/*
 * Carries a successful cancellation reply with a message, the order id and a timestamp. Gson fills
 * it from the JSON keys or Parceler rebuilds it through the annotated constructor, and it reports
 * the fixed status "success".
 */
package com.zalreto.ui.offlinecabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CancellationResponseOK implements CabsResponse {
    @SerializedName("message")
    public final String message;

    @SerializedName("order_id")
    public final String orderId;

    @SerializedName("timestamp")
    public final long timeStamp;

    @ParcelConstructor
    public CancellationResponseOK(String message, String orderId, long timeStamp) {
        this.message = message;
        this.orderId = orderId;
        this.timeStamp = timeStamp;
    }

    @Override
    public String getStatus() {
        return "success";
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
}
