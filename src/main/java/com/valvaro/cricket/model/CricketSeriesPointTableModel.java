/*
 * Holds a series points table as Gson parses it, with one Row per team. Short JSON keys are mapped
 * to readable field names. Both classes are marked for Parcel transport.
 */
package com.valvaro.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CricketSeriesPointTableModel {

    /**
     * Starts as null, which the Parcel wrapper writes as a -1 count, kept distinct from an empty
     * list.
     */
    @SerializedName("rows")
    public List<Row> rows = null;

    @Parcel
    public static class Row {
        @SerializedName("name")
        public String teamName;

        @SerializedName("w")
        public int wins;

        @SerializedName("t")
        public int t;

        @SerializedName("pos")
        public int pos;

        @SerializedName("l")
        public int lose;

        @SerializedName("id")
        public int id;

        @SerializedName("p")
        public int played;

        /**
         * netRate is an int under key nr, separate from the string netRunRate under key nrr.
         */
        @SerializedName("nr")
        public int netRate;

        @SerializedName("pts")
        public int points;

        @SerializedName("nrr")
        public String netRunRate;
    }
}
