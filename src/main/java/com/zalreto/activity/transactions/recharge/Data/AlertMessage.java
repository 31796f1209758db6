/*
 * Gson model for an alert with a validity flag, title, message and alert type; the boxed Boolean
 * stays null when absent.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class AlertMessage {

    @SerializedName("isValid")
    public Boolean isValid;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;


    @SerializedName("alertType")
    public String alertType;

}
