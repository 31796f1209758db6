/*
 * Postpaid bill status for one mobile number, filled by Gson from the mobile, dueAmount and
 * billDue keys. It is parcelled through PostpaidBillData$$Parcelable.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PostpaidBillData {
    @SerializedName("mobile")
    public String mobileNumber;
    @SerializedName("dueAmount")
    public int dueAmount;
    @SerializedName("billDue")
    public boolean isBillDue;
}
