/*
 * Gson model of a hidden message carrying a train PNR status. The data key holds the content type
 * and a TrainPnrStatus. That status holds travel times, a TravelRoute with source and destination
 * stations, and a list of PassengerDetail entries. getContentType reads through data, so it needs
 * the data key to be present. All nested types are inner classes filled from the JSON keys named
 * in their annotations.
 */
package com.zalreto.pubnub;

import com.zalreto.message.status.company.CompanyRecord;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrainPnrApiMessage extends HiddenApiMessage implements Serializable {

    @SerializedName("data")
    private Data data;

    @Override
    public String getContentType() {
        return data.getContentType();
    }

    public Data getData() {
        return data;
    }

    @Override
    public CompanyRecord createDbMessage() {
        return null;
    }

    public class Data implements Serializable {

        @SerializedName("content_type")
        protected String contentType;

        @SerializedName("content")
        private TrainPnrStatus content;

        public String getContentType() {
            return contentType;
        }

        public TrainPnrStatus getContent() {
            return content;
        }

    }


    public class TrainPnrStatus implements Serializable {

        @SerializedName("arrival_time")
        private long arrivalTime;
        /**
         * chart_prepared is read into chatPrepared and exposed as isChatPrepared.
         */
        @SerializedName("chart_prepared")
        private boolean chatPrepared;
        /**
         * depart_time is stored as travelTime and returned by getTravelTime. Both times are raw
         * longs with no conversion here.
         */
        @SerializedName("depart_time")
        private long travelTime;
        /**
         * The JSON key is location, although the field holds a TravelRoute.
         */
        @SerializedName("location")
        private TravelRoute route;
        @SerializedName("pnr")
        private String pnr;
        /**
         * The message key is treated as error text: any non-null value, even an empty string,
         * makes isErrorOccurred true.
         */
        @SerializedName("message")
        private String errorMessage;
        @SerializedName("train_no")
        private String trainNumber;
        @SerializedName("travel_class")
        private String trainClass;
        /**
         * Null when the passengers_details key is absent.
         */
        @SerializedName("passengers_details")
        private List<PassengerDetail> details;


        public String getPnr() {
            return pnr;
        }

        public String getErrorMessage() {
            return errorMessage;
        }


        public boolean isErrorOccurred() {
            return errorMessage != null;
        }

        public long getTravelTime() {
            return travelTime;
        }

        public long getArrivalTime() {
            return arrivalTime;
        }

        public String getTrainNumber() {
            return trainNumber;
        }

        public String getTrainClass() {
            return trainClass;
        }

        public boolean isChatPrepared() {
            return chatPrepared;
        }

        public TravelRoute getRoute() {
            return route;
        }

        public List<PassengerDetail> getDetails() {
            return details;
        }


        public class PassengerDetail implements Serializable {

            @SerializedName("booking_status")
            private String bookingStatus;
            @SerializedName("current_status")
            private String currentStatus;
            /**
             * Primitive int, so a missing probability key reads as 0.
             */
            @SerializedName("probability")
            private int probability;

            public String getBookingStatus() {
                return bookingStatus;
            }

            public int getProbability() {
                return probability;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }
        }


    }

    public class TravelRoute implements Serializable {


        /**
         * from and to map to separate source and destination types. Besides code and name, the
         * source has boarding_point and the destination has dest_point.
         */
        @SerializedName("from")
        private TrainStationSource source;
        @SerializedName("to")
        private TrainStationDest destination;

        public TrainStationSource getSource() {
            return source;
        }

        public TrainStationDest getDestination() {
            return destination;
        }

        public class TrainStationSource implements Serializable{

            @SerializedName("boarding_point")
            private String boardingPoint;
            @SerializedName("code")
            private String code;
            @SerializedName("name")
            private String name;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getBoardingPoint() {
                return boardingPoint;
            }
        }


        public class TrainStationDest implements Serializable{

            @SerializedName("code")
            private String code;
            @SerializedName("dest_point")
            private String destPoint;
            @SerializedName("name")
            private String name;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getDestPoint() {
                return destPoint;
            }
        }

    }
}
