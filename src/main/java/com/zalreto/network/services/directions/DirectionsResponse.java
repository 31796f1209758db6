package com.zalreto.network.services.directions;

import com.zalreto.data.GeocodeResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Model used for deserializing the directions response
 */
public class DirectionsResponse {

    //region Member Variables

    @SerializedName("status")
    public String status;

    /**
     * Gson leaves this null when the key is absent, so callers check it before indexing, as with
     * every array and nested object in this model.
     */
    @SerializedName("routes")
    public Route[] routes;

    //endregion

    /**
     * Class modeling a route in the directions response
     */
    public static class Route {

        //region Member Variables

        @SerializedName("summary")
        public String summary;

        /**
         * Holds the encoded points string for the whole route, separate from the per-leg steps.
         */
        @SerializedName("overview_polyline")
        public Polyline overviewPolyline;

        /**
         * A route with waypoints has more than one leg; each leg carries its own distance and
         * duration.
         */
        @SerializedName("legs")
        public Leg[] legs;

        //endregion

        //region Member Classes

        /**
         * Class modeling a leg within a segment of the route
         */
        public static class Leg {

            //region Member Variables

            @SerializedName("distance")
            public TextValue distance;

            @SerializedName("duration")
            public TextValue duration;

            /**
             * Steps are read in the order the server lists them, which is the order they are
             * travelled.
             */
            @SerializedName("steps")
            public Step[] steps;

            //endregion

            //region Member Classes

            /**
             * Class modeling a step within a leg
             */
            public static class Step {

                //region Member Variables

                @SerializedName("distance")
                public TextValue distance;

                @SerializedName("duration")
                public TextValue duration;

                @SerializedName("travel_mode")
                public String travelMode;

                /**
                 * Null unless the server includes transit details for the step, so check it before
                 * reading line or stops.
                 */
                @SerializedName("transit_details")
                public TransitDetails transitDetails;

                //endregion

                //region Member Classes

                /**
                 * Class modeling transit details related to a step
                 */
                public static class TransitDetails {

                    //region Member Variables

                    @SerializedName("line")
                    public TransitLine line;

                    @SerializedName("arrival_stop")
                    public TransitStop arrivalStop;

                    @SerializedName("departure_stop")
                    public TransitStop departureStop;

                    /**
                     * Arrival and departure share one model, so each carries its own time zone
                     * alongside the display text.
                     */
                    @SerializedName("arrival_time")
                    public TransitTime arrivalTime;

                    @SerializedName("departure_time")
                    public TransitTime departureTime;

                    //endregion

                    //region Member Classes

                    /**
                     * Class modeling the transit line
                     */
                    public static class TransitLine {

                        //region Member Variables

                        @SerializedName("short_name")
                        public String shortName;

                        @SerializedName("name")
                        public String name;

                        @SerializedName("vehicle")
                        public TransitVehicle vehicle;

                        /**
                         * Kept as the raw string from the response; nothing here parses it into a
                         * color value.
                         */
                        @SerializedName("color")
                        public String color;

                        @SerializedName("text_color")
                        public String textColor;

                        //endregion

                        //region Member Classes

                        /**
                         * Class modelling the transit vehicle
                         */
                        public static class TransitVehicle {

                            //region Member Variables

                            @SerializedName("icon")
                            public String icon;

                            @SerializedName("name")
                            public String name;

                            @SerializedName("type")
                            public String type;

                            //endregion

                        }

                        //endregion

                    }

                    /**
                     * Class modeling the transit time
                     */
                    public static class TransitTime {

                        //region Member Variables

                        @SerializedName("text")
                        public String text;

                        @SerializedName("time_zone")
                        public String timeZone;

                        /**
                         * Primitive long, so a missing value key reads as 0 rather than null.
                         */
                        @SerializedName("value")
                        public long value;

                        //endregion

                    }

                    /**
                     * Class modeling the transit stop
                     */
                    public static class TransitStop {

                        //region Member Variables

                        @SerializedName("location")
                        public GeocodeResponse.LatLng2 location;

                        /**
                         * The stop name is display text; location is the shared geocode coordinate
                         * model.
                         */
                        @SerializedName("name")
                        public String name;

                        //endregion

                    }

                    //endregion

                }

                //endregion

            }

            /**
             * Class modeling a text and value pair e.g. used to represent duration
             */
            public static class TextValue {

                //region Member Variables

                @SerializedName("text")
                public String text;

                /**
                 * Primitive long: an absent value deserializes to 0, which cannot be told apart
                 * from a real zero distance or duration.
                 */
                @SerializedName("value")
                public long value;

                //endregion

            }

            //endregion

        }

        /**
         * Class modeling a polyline object within a route
         */
        public static class Polyline {

            //region Member Variables

            @SerializedName("points")
            public String points;

            //endregion

        }

        //endregion

    }

    //endregion

}
