/*
 * Gson target for a deal's validity texts; each field is a raw string, not a parsed date or time.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

public class ValidityWindow {

    @SerializedName("till")
    public String until;

    @SerializedName("time")
    public String time;

    @SerializedName("on")
    public String validOn;

    @SerializedName("days")
    public String days;

}
