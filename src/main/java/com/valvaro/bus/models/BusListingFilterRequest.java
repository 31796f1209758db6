/*
 * Carries the route and optional travel date for a listing filter; Gson names the JSON keys, and
 * Parceler builds the object through the annotated constructor.
 */
package com.valvaro.bus.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusListingFilterRequest {

    @SerializedName("source")
    public long sourceId;

    @SerializedName("destination")
    public long destinationId;

    /**
     * Boxed so it may be null, unlike the two ids.
     */
    @SerializedName("doj")
    public Long dateOfJourney;

    @ParcelConstructor
    public BusListingFilterRequest(long sourceId, long destinationId, Long dateOfJourney) {
        this.sourceId = sourceId;
        this.destinationId = destinationId;
        this.dateOfJourney = dateOfJourney;
    }
}
