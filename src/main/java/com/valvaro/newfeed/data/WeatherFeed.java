/*
 * Describes a weather card. Gson fills it from JSON through the SerializedName keys, and
 * Parceler's Parcel annotation marks each class for the field-by-field Parcel wrappers. The feed
 * holds one Data; the Data holds today's Weather and an array of future Weather, and each Weather
 * holds a Temperature.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class WeatherFeed extends Feed implements Serializable {
    @SerializedName("data")
    public Data data;

    /**
     * Returns a one-element list holding data.id, or an empty list when data is null.
     */
    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> integers = new ArrayList<>();
        if (data != null) {
            integers.add(data.id);
        }
        return integers;
    }

    @Override
    public Data getData() {
        return data;
    }

    @Parcel
    public static class Data extends CardData {
        @SerializedName("today_weather")
        public Weather todayWeather;

        @SerializedName("future_weather")
        public Weather[] futureWeather;

        @SerializedName("future_weather_url")
        public String futureWeatherUrl;

        @SerializedName("today_weather_url")
        public String todayWeatherUrl;

    }

    @Parcel
    public static class Weather implements Serializable {
        @SerializedName("temperature")
        public Temperature temperature;

        /**
         * The JSON key temperature_icon fills imageIcon, so the key and the field name differ.
         */
        @SerializedName("temperature_icon")
        public String imageIcon;

        @SerializedName("description")
        public String description;

        @SerializedName("title")
        public String title;
    }

    @Parcel
    public static class Temperature implements Serializable {
        @SerializedName("min")
        public int min;

        @SerializedName("current")
        public int current;

        @SerializedName("max")
        public int max;

        @SerializedName("degree")
        public String degree;

    }
}
