/*
 * Holds fares for a return leg and an onward leg plus an info string. Gson fills the public fields
 * from the JSON keys named in each @SerializedName, and @Parcel marks each class for the Parcel
 * wrapper classes.
 */
package com.zalreto.calendar.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class CalendarFareData {
    @SerializedName("fares_data") public FaresData faresData;
    @SerializedName("info") public String info;

    /**
     * The nested classes are static, so the wrappers can create them with new
     * CalendarFareData.FaresData() and no outer instance.
     */
    @Parcel
    public static class FaresData {
        @SerializedName("return") public FareData returnFaresData;
        @SerializedName("onward") public FareData onWardFaresData;
    }

    @Parcel
    public static class FareData {
        @SerializedName("min_count") public int minFareCount;
        @SerializedName("max_count") public int maxFareCount;
        @SerializedName("fares") public HashMap<String, Fare> fareList;
        @SerializedName("avg_count") public int avgFareCount;
    }

    @Parcel
    public static class Fare {
        @SerializedName("fare") public int fare;
        @SerializedName("bg_color") public String bgColor;
        @SerializedName("text_color") public String textColor;
    }
}
