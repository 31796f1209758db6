/*
 * Refund outcome made of a flag and a message, readable through Gson and Parceler and also usable
 * as java.io.Serializable.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class RefundStatusResponse implements Serializable {

    @SerializedName("refund_intiated")
    public boolean refundInitiated;

    @SerializedName("message")
    public String message;

}
