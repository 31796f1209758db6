/*
 * One earlier cancellation charge: the booking it belongs to and its amount, kept as text.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancellationCharge implements Serializable {

    @SerializedName("bookingId")
    public String bookingId;

    @SerializedName("amount")
    public String amount;
}
