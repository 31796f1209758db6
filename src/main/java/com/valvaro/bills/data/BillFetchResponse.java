/*
 * Holds the result of a bill fetch as public fields that Gson maps by name; the @Parcel annotation
 * lets BillFetchResponse$$Parcelable carry the object through a Parcel.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BillFetchResponse {

    @SerializedName("billDetails")
    public BillDetails billDetails;

    @SerializedName("isFetch")
    public boolean isFetch;

    @SerializedName("warningMessage")
    public String warningMessage;

    @SerializedName("isPostPaymentAllowed")
    public boolean isPostPaymentAllowed;

    @SerializedName("error")
    public BillFetchError error;

    @SerializedName("isReminderSet")
    public boolean isReminderSet;

}
