/*
 * Describes a tracking event sent as JSON: a user key, the event type, the app version code,
 * whether the user already exists or came by referral, and a device type.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrackingEvent implements Serializable {
    @SerializedName("userKey")
    public String userKey;
    @SerializedName("eventType")
    public String eventType;
    @SerializedName("appVersionCode")
    public int appVersionCode;
    @SerializedName("isExistingUser")
    public boolean isExistingUser;
    @SerializedName("isReferral")
    public boolean isReferral;
    @SerializedName("deviceType")
    public String deviceType;
}
