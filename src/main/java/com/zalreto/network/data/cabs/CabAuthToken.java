package com.zalreto.network.data.cabs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A partner's access token (or auth code) to register for the user, with its type ("OLA",
 * "UBER") and expiry.
 */
public class CabAuthToken implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("auth_token")
    public String token;

    @SerializedName("expires_on")
    public long expiry;
}
