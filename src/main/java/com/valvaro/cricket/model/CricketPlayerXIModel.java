/*
 * Holds a team's playing XI as Gson parses it from JSON, with each field mapped from its
 * serialized key. Its Parcel wrappers carry it between Android components.
 */
package com.valvaro.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CricketPlayerXIModel {
    @SerializedName("players")
    public List<Players> players;

    @SerializedName("name")
    public String name;

    /**
     * The JSON key short_name fills shortName.
     */
    @SerializedName("short_name")
    public String shortName;

    @SerializedName("id")
    public String id;

    @Parcel
    public static class Players {
        @SerializedName("name")
        public String name;

        @SerializedName("id")
        public String id;

        @SerializedName("title")
        public String title;
    }
}
