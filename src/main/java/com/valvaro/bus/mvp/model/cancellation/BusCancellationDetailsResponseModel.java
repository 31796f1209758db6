/*
 * Maps the JSON reply for a bus booking's cancellation details onto plain objects. Gson fills them
 * by their @SerializedName keys, and Parceler can wrap them for passing between Android
 * components. The top-level envelope holds one Data section plus an error flag and message. Data
 * nests the booking, route, charge, refund, fare, action and contact groups as static classes.
 * There is no logic here: any key missing from the JSON leaves its field at the Java default, so
 * readers must expect nulls, zeros and false.
 */
package com.valvaro.bus.mvp.model.cancellation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusCancellationDetailsResponseModel {

    @Parcel
    public static class CancellationCharges {

        @SerializedName("cancellationCharges")
        public double cancellationCharges;

        /**
         * The Java name differs from the JSON key "refundableAmount". Renaming the field does not
         * affect parsing, but changing the annotation changes which key is read.
         */
        @SerializedName("refundableAmount")
        public double totalRefundableAmount;

        @SerializedName("otherCharges")
        public double otherCharges;

        @SerializedName("totalPaid")
        public double totalPaid;
    }

    @Parcel
    public static class BookingDetails {

        @SerializedName("boardingPoint")
        public String boardingPoint;

        /**
         * Same pattern as above: busName is filled from the "busOperatorName" key.
         */
        @SerializedName("busOperatorName")
        public String busName;

        @SerializedName("busType")
        public String busType;

        @SerializedName("dropPoint")
        public String dropPoint;

        @SerializedName("bookingId")
        public String bookingID;

        @SerializedName("ticketId")
        public String ticketID;

        @SerializedName("travelDate")
        public long travelDate;
    }

    @Parcel
    public static class SourceDestDetails {

        @SerializedName("numberOfTravellers")
        public int numberOfTravellers;

        @SerializedName("date")
        public long date;

        @SerializedName("source")
        public String source;

        @SerializedName("destination")
        public String destination;
    }

    @Parcel
    public static class BusFeedbackData {

        @SerializedName("reasonsList")
        public List<BusFeedbackReason> reasonsList;
    }

    @Parcel
    public static class PriceDetails {

        @SerializedName("finalPaidAmount")
        public double finalPaidAmount;

        @SerializedName("couponDiscount")
        public double couponDiscount;

        @SerializedName("valvaroCash")
        public double valvaroCash;
    }

    @Parcel
    public static class FareDetails {

        @SerializedName("name")
        public String name;

        @SerializedName("value")
        public double value;
    }

    @Parcel
    public static class Cta {

        @SerializedName("actionType")
        public int actionType;

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("text")
        public String text;
    }

    @Parcel
    public static class RefundDetails {

        @SerializedName("cancellationCharges")
        public double cancellationCharges;

        @SerializedName("nonRefundableAmount")
        public double nonRefundableAmount;

        @SerializedName("refundAmount")
        public double refundAmount;

        @SerializedName("seatName")
        public String seatName;

        @SerializedName("seatFare")
        public double seatFare;
    }

    @Parcel
    public static class CommunicationDetails {

        @SerializedName("orderId")
        public long orderId;

        @SerializedName("email")
        public String email;

        @SerializedName("transactionId")
        public String transactionId;
    }

    @Parcel
    public static class Data {

        /**
         * This flag and the next arrive as JSON numbers into int fields, unlike enableCta below,
         * which is a boolean. A true/false value under these keys would make Gson throw while
         * parsing.
         */
        @SerializedName("partialCancellationAllowed")
        public int isPartialCancellationAllowed;

        @SerializedName("isMultipleCancellation")
        public int isMultipleCancellation;

        @SerializedName("sourceDestDetails")
        public SourceDestDetails sourceDestDetails;

        @SerializedName("bookingDetails")
        public BookingDetails bookingDetails;

        @SerializedName("cancellationCharges")
        public CancellationCharges cancellationCharges;

        /**
         * These lists are null, not empty, when their key is absent from the reply, so code
         * iterating them needs a null check.
         */
        @SerializedName("refundDetails")
        public List<RefundDetails> refundDetails;

        @SerializedName("fareDetails")
        public List<FareDetails> fareDetails;

        @SerializedName("cta")
        public List<Cta> ctaList;

        @SerializedName("feedback")
        public BusFeedbackData feedbackData;

        @SerializedName("priceDetails")
        public PriceDetails priceDetails;

        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList directly; Parceler
         * accepts either type.
         */
        @SerializedName("passengerDetails")
        public ArrayList<BusPassengerDetails> busPassengerDetails;

        @SerializedName("cancellationPolicy")
        public ArrayList<BusCancellationPolicy> busCancellationPolicy;

        @SerializedName("enableCta")
        public boolean enableCTA;

        @SerializedName("disableCancellationReason")
        public String disableCancellationReason;

        @SerializedName("communicationDetails")
        public CommunicationDetails communicationDetails;
    }

    /**
     * Null whenever the reply carries no "data" key, so check errFlag and this field before
     * reading any nested section.
     */
    @SerializedName("data")
    public Data data;

    @SerializedName("errFlag")
    public boolean errFlag;

    @SerializedName("errMsg")
    public String errMsg;
}
