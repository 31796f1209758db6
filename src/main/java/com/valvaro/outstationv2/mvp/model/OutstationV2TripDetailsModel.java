/*
 * Trip details mapped from JSON: Gson fills ctaList from "ctas" and list from "data", and @Parcel
 * lets Parceler carry the whole object.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripDetailsModel {

    @Parcel
    public static class OutstationV2TripDetailsCTA {
        /**
         * The JSON key is lowercase deeplink, unlike the field name.
         */
        @SerializedName("deeplink")
        public String deepLink;

        @SerializedName("text")
        public String text;
    }

    @SerializedName("ctas")
    public List<OutstationV2TripDetailsCTA> ctaList;

    @SerializedName("data")
    public List<OutstationV2TripDetailsBaseSectionData> list;
}
