/*
 * Plain data holder for a cancellation request; Gson maps transactionId to the JSON key txnId,
 * while the other fields keep their names.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2BookingCancellationRequest {

    @SerializedName("txnId")
    public String transactionId;

    @SerializedName("reasonId")
    public String reasonId;

    @SerializedName("remarks")
    public String remarks;

}
