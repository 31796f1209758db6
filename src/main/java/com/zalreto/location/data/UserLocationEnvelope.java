/*
 * Carries a UserLocation read from the JSON "body", together with the integer "up" status.
 */
package com.zalreto.location.data;

import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.gson.annotations.SerializedName;

public class UserLocationEnvelope {

    @SerializedName("body")
    public UserLocation body;

    @SerializedName("up")
    public int upStatus;
}
