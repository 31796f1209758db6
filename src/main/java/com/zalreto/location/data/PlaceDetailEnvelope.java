/*
 * Holds a place-detail lookup as a GeocodeResponse under "body", beside the integer "up" status.
 */
package com.zalreto.location.data;

import com.zalreto.places.api.GeocodeResponse;
import com.google.gson.annotations.SerializedName;

public class PlaceDetailEnvelope {
    @SerializedName("body")
    public GeocodeResponse body;

    @SerializedName("up")
    public int upStatus;
}
