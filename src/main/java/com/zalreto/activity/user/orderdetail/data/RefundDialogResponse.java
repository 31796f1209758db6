/*
 * Model of a refund summary. Gson fills it from JSON, and the @Parcel annotation lets the matching
 * Parcelable wrapper carry it between Android components. It holds refund amounts, a flag, a
 * message, a timestamp and two lists of key/value RefundData rows.
 */
package com.zalreto.activity.user.orderdetail.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RefundDialogResponse implements Serializable {
    @SerializedName("refundType") public String refundType;
    @SerializedName("cashbackAdded") public double cashbackAdded;
    @SerializedName("cashbackDebited") public double cashbackDebited;
    /**
     * Several JSON keys differ from the field names, for example "totalRefunded" and "totalPaid",
     * so check the annotation before renaming a key.
     */
    @SerializedName("totalRefunded") public double totalRefundedAmt;
    @SerializedName("paid") public List<RefundData> paid;
    @SerializedName("isRefundInitiated") public boolean isRefundInitiated;
    @SerializedName("totalPaid") public double totalAmtPaid;
    @SerializedName("message") public String message;
    @SerializedName("refund") public List<RefundData> refund;
    @SerializedName("timestamp") public long timestamp;

    /**
     * Static, so the wrappers can create it with new RefundData() without an outer instance.
     */
    @Parcel
    public static class RefundData implements Serializable {
        @SerializedName("key") public String refundDataKey;
        @SerializedName("value") public String refundDataKeyValue;
    }
}
