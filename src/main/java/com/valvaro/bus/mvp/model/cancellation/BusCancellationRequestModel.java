/*
 * Holds the seats to cancel with a feedback message and id; Gson serializes ticketId under the key
 * "transactionId", so renaming the field keeps the wire name.
 */
package com.valvaro.bus.mvp.model.cancellation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusCancellationRequestModel {

    @SerializedName("seatsToCancel")
    public List<String> seatsToCancel;

    @SerializedName("feedbackMsg")
    public String feedbackMsg;

    @SerializedName("feedbackId")
    public String feedbackId;

    @SerializedName("transactionId")
    public String ticketId;
}
