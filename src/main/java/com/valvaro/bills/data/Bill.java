/*
 * Holds one bill received from JSON through Gson, with each field bound to a key of the same name.
 * Amounts, due days and IDs are kept as strings, and isBillFetched is the only boolean.
 * Bill$$Parcelable copies all of these fields through a Parcel.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Bill {

    @SerializedName("amount")
    public String amount;

    @SerializedName("productId")
    public String productId;

    @SerializedName("billType")
    public String billType;

    @SerializedName("externalBillerId")
    public String externalBillerId;

    @SerializedName("dueStatus")
    public String dueStatus;

    @SerializedName("billerName")
    public String billerName;

    @SerializedName("dueDays")
    public String dueDays;

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("companyId")
    public String companyId;

    @SerializedName("colour")
    public String colour;

    @SerializedName("isBillFetched")
    public boolean isBillFetched;

    @SerializedName("billId")
    public String billId;

    @SerializedName("category")
    public String category;

}
