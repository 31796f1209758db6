/*
 * Carries a request to track a cab: the cab id, a type, the position as latitude and longitude
 * strings, and a user token.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CabTrackingRequest implements Serializable {
    @SerializedName("cab_id") public String cabId;
    @SerializedName("type") public String type;
    @SerializedName("latitude") public String latitude;
    @SerializedName("longitude") public String longitude;
    @SerializedName("user_token") public String userToken;

}
