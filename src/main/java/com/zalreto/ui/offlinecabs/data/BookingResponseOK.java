/*
 * Carries a successful booking reply with orderId, name, mobileNumber, rating, model, carNumber, a
 * payment method flag and a timestamp. Gson fills it from the snake_case JSON keys, and Parceler
 * rebuilds it through the annotated constructor, which sets every final field.
 */
package com.zalreto.ui.offlinecabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BookingResponseOK implements CabsResponse {
    @SerializedName("order_id")
    public final String orderId;

    @SerializedName("name")
    public final String name;

    @SerializedName("mobile_number")
    public final String mobileNumber;

    @SerializedName("rating")
    public final String rating;

    @SerializedName("model")
    public final String model;

    @SerializedName("car_number")
    public final String carNumber;

    @SerializedName("payment_method_flag")
    public final int paymentMethodFlag;

    @SerializedName("timestamp")
    public final long timeStamp;

    @ParcelConstructor
    public BookingResponseOK(String orderId, String name, String mobileNumber, String rating, String model, String carNumber, int paymentMethodFlag, long timeStamp) {
        this.orderId = orderId;
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.rating = rating;
        this.model = model;
        this.carNumber = carNumber;
        this.paymentMethodFlag = paymentMethodFlag;
        this.timeStamp = timeStamp;
    }

    @Override
    public String getStatus() {
        // The status is the fixed string "success" for every instance, and the timestamp comes
        // from the JSON timestamp key.
        return "success";
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
}
