/*
 * Holds subscriber details read from JSON into public fields. Numbers use boxed types, so absent
 * keys leave null rather than 0.
 */
package com.zalreto.datacard.model;

import com.google.gson.annotations.SerializedName;

public class SubscriberInfo {
    @SerializedName("id")
    public Integer subscriberId;

    @SerializedName("isMultiSim")
    public Integer multiSim;

    @SerializedName("mobile")
    public Long mobileNumber;

    @SerializedName("networkType")
    public String networkType;

    @SerializedName("city")
    public Integer cityId;

    /**
     * These are typed Object, so Gson fills them with whatever JSON type arrives: a number becomes
     * a Double and a string a String.
     */
    @SerializedName("circleId")
    public Object circleId;

    @SerializedName("operatorId")
    public Object operatorId;

    @SerializedName("operatorName")
    public Object operatorName;

    @SerializedName("subscriptionType")
    public String subscriptionType;

    @SerializedName("userId")
    public Integer userId;
}
