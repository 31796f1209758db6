/*
 * Holds one complaint about an order. Gson reads and writes it under the JSON key in each
 * annotation, and every field is a nullable String.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class ComplaintData {
    @SerializedName("orderType")
    public String orderType;
    @SerializedName("userEmail")
    public String userEmail;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("complaintMessage")
    public String complaintMessage;
    @SerializedName("faq")
    public String faq;
}
