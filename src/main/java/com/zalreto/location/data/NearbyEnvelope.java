/*
 * Pairs a nearby-search result under "body" with the integer "up" status from JSON.
 */
package com.zalreto.location.data;

import com.google.gson.annotations.SerializedName;

public class NearbyEnvelope {

    @SerializedName("body")
    public NearbySearchResponse body;

    @SerializedName("up")
    public int upStatus;

}
