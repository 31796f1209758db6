/*
 * One audit row as read by Gson, marked @Parcel so that Parceler can copy it. Audits$$Parcelable
 * and AuditResponseData$$Parcelable write and read its fields in a fixed order.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Audits {

    @SerializedName("pointsCredited")
    public Integer pointsCredited;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("refundMsg")
    public String refundMsg;

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("creditDate")
    public long creditDate;

    @SerializedName("subCategory")
    public Integer subCategory;

    @SerializedName("message")
    public String message;

    @SerializedName("creditType")
    public Integer creditType;

    @SerializedName("transactionId")
    public String transactionId;

    /**
     * Defaults to 1 and travels through parcels as a plain int, unlike the nullable Integer
     * fields.
     */
    public int viewType = 1;
}
