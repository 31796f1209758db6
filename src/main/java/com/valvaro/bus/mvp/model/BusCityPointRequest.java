/*
 * A request model holding one nested trip record. Gson maps it to JSON using the @SerializedName
 * keys, so the field data appears as tripDetails. Parceler's @Parcel marks both classes for the
 * Parcelable wrappers.
 */
package com.valvaro.bus.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusCityPointRequest {
    @SerializedName(value = "tripDetails")
    public BusCityPointRequest.TripData data;

    public BusCityPointRequest()
    {
        return;
    }

    @Parcel
    public static class TripData {
        @SerializedName("id")
        public long id;
        @SerializedName("source")
        public String source;
        @SerializedName("destination")
        public String destination;
        @SerializedName("doj")
        public long doj;
        @SerializedName("ota")
        public String ota;

        /**
         * Parceler builds TripData through this constructor, so its parameter order is the read
         * order in the wrappers.
         */
        @ParcelConstructor
        public TripData(long id, String source, String destination, long doj, String ota)
        {
            this.id = id;
            this.source = source;
            this.destination = destination;
            this.doj = doj;
            this.ota = ota;
        }
    }
}
