package com.zalreto.utilities.volley.recharge;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One DTH series (set-top box series) of an operator, as listed for a recharge.
 */
@Parcel
public class DthSeriesResponse {

    @SerializedName("id")
    public String id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("operator")
    public String operator;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOperator() {
        return operator;
    }
}
