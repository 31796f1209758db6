/*
 * Holds the e-ticket response as Gson maps it from JSON, and as it travels between Android
 * components inside a Parcel: a response envelope with an error flag, error message and help text,
 * wrapping a ticket with passengers and bus details. @SerializedName ties each field to its JSON
 * key. Parceler's @Parcel marks each class, and the fields are public so the $$Parcelable wrappers
 * in this package can read and assign them directly.
 */
package com.valvaro.bus.mvp.model.eTicket;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusETicketResponseModel {

    @SerializedName("helpText")
    public String helpText;

    /**
     * A primitive boolean, so it is false when the JSON omits it, and in a parcel it is written as
     * 1 or 0.
     */
    @SerializedName("errFlag")
    public boolean errFlag;

    @SerializedName("otaContactNumber")
    public String otaContactNumber;

    /**
     * Holds the ticket itself, and may be null; the wrappers encode that null case as a -1 marker.
     */
    @SerializedName("data")
    public ETicketModel data;

    @SerializedName("errMsg")
    public String errMsg;

    @Parcel
    public static class BusDetailsModel {
        @SerializedName("address")
        public String address;

        @SerializedName("type")
        public String type;

        @SerializedName("contactNumber")
        public ArrayList<String> contactNumber;

        @SerializedName("boardingPoint")
        public String boardingPoint;

        @SerializedName("destination")
        public String destination;

        @SerializedName("dropPoint")
        public String dropPoint;

        @SerializedName("source")
        public String source;

        @SerializedName("name")
        public String name;

        @SerializedName("ctaList")
        public List<CtaData> ctaList;
    }

    @Parcel
    public static class ETicketModel {
        @SerializedName("busDetails")
        public BusDetailsModel busDetails;

        /**
         * A long, so it is 0 when absent from the JSON, and it takes a long slot in the parcel.
         */
        @SerializedName("travelDate")
        public long travelDate;

        @SerializedName("passengerDetails")
        public ArrayList<PassengerDetailsModel> passengerDetails;

        @SerializedName("ticketId")
        public String ticketId;

        @SerializedName("tin")
        public String tin;

        @SerializedName("pnr")
        public String pnr;
    }

    @Parcel
    public static class PassengerDetailsModel {
        /**
         * This field is filled from the JSON key seatName.
         */
        @SerializedName("seatName")
        public String seatNumber;

        @SerializedName("name")
        public String name;

        /**
         * Kept as an int rather than a boolean, so the parcel and JSON carry whatever integer the
         * source sends.
         */
        @SerializedName("isPrimary")
        public int isPrimary;

        @SerializedName("isCancelled")
        public int isCancelled;
    }

    @Parcel
    public static class CtaData {
        @SerializedName("actionType")
        public int actionType;

        @SerializedName("text")
        public String text;

        @SerializedName("deeplink")
        public String deeplink;
    }
}
