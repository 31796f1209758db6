/*
 * Describes a flight card as a Feed. Gson maps the JSON keys named in the annotations onto public
 * fields. The Parceler annotation together with Serializable lets the same objects be parcelled or
 * serialized. The card's content is held in Data, and its route endpoints are RoutePoint objects.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class FlightFeed extends Feed implements Serializable {

    @SerializedName("data")
    public Data data;

    public static final int STATUS_CODE_UNKNOWN = 0;
    public static final int STATUS_CODE_BOOKED = 1;
    public static final int STATUS_CODE_DIVERTED = 2;
    public static final int STATUS_CODE_CANCELLED = 3;
    public static final int STATUS_CODE_EXPIRED = 4;


    /**
     * Returns a new list that holds the card data's id, or an empty list when data is null, so the
     * result is never null.
     */
    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> data = new ArrayList<>();
        if (this.data != null) {
            data.add(this.data.id);
        }
        return data;
    }

    /**
     * Returns the data field itself, which may be null.
     */
    @Override
    public Data getData() {
        return data;
    }



    /**
     * Flight details for the card. The wrappers also parcel fields not declared here, such as id,
     * cardTitle and cardSubtitle, alongside these.
     */
    @Parcel
    public static class Data extends CardData implements Serializable {

        @SerializedName("terminal_number")
        public String terminalNumber;
        @SerializedName("gate_number")
        public String gateNumber;
        @SerializedName("passengers")
        public String[] passengers;
        @SerializedName("flight_name")
        public String flightName;
        @SerializedName("src")
        public RoutePoint src;
        @SerializedName("des")
        public RoutePoint des;
        @SerializedName("pnr")
        public String pnr;
        @SerializedName("airline_code")
        public String airlineCode;
        @SerializedName("webcheckin_url")
        public String webcheckinUrl;
        @SerializedName("airline")
        public String airline;
        @SerializedName("airline_bg_color")
        public String airlineBgColor;
        @SerializedName("airline_logo")
        public ImageUrl airlineLogo;
        @SerializedName("status")
        public PnrFeed.Status status;
        @SerializedName("card_footer")
        public String cardFooter;
        @SerializedName("travel_duration")
        public String travelDuration;
        @SerializedName("baggage_carousel")
        public String baggageCarousel;


        /**
         * RoutePoint has no Parceler annotation, and the wrappers write it whole through Java
         * serialization. It and its travelTime therefore must stay serializable.
         */
        public static class RoutePoint implements Serializable {
            @SerializedName("code")
            public String code;
            @SerializedName("airport")
            public String airport;
            @SerializedName("city")
            public String city;

            @SerializedName("travel_time")
            public PnrFeed.TravelTime travelTime;

        }
    }
}
