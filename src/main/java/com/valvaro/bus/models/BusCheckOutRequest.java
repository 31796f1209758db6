/*
 * Holds a bus checkout request: trip, pricing, contact and seat details, with nested city point,
 * seat, bus type, operator and passenger records. Gson maps each field to the JSON key in its
 * @SerializedName. The Parceler @Parcel annotation marks each class whose fields the matching
 * $$Parcelable wrappers read and write directly. The fields are public and accessed by name there,
 * so renaming, retyping or adding one must be matched in every wrapper's read and write code.
 */
package com.valvaro.bus.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusCheckOutRequest {

    @SerializedName("departureTime")
    public String departureTime;
    /**
     * The JSON key is partialCancellationAllowed, but the value is kept as an int, and the
     * wrappers carry it as a plain int.
     */
    @SerializedName("partialCancellationAllowed")
    public int isPartialCancellationAllowed;
    @SerializedName("droppingPoint")
    public CityPoint droppingPoint;
    @SerializedName("originalPrice")
    public String originalPrice;
    /**
     * The Java name differs from its JSON key, facilities.
     */
    @SerializedName("facilities")
    public String busFacilities;
    @SerializedName("totalPrice")
    public String totalPrice;
    @SerializedName("formattedDepartureTime")
    public String formattedDepartureTime;
    /**
     * Maps to destinationId. As a primitive long it is never null and travels in the parcel
     * without a marker.
     */
    @SerializedName("destinationId")
    public long destination;
    @SerializedName("tripId")
    public String tripId;
    /**
     * Maps to sourceId; it is a primitive long written without a marker, like destination.
     */
    @SerializedName("sourceId")
    public long source;
    @SerializedName("formattedArrivalTime")
    public String formattedArrivalTime;
    @SerializedName("seats")
    public List<Seat> seats = null;
    @SerializedName("busPosition")
    public int busPosition;
    @SerializedName("toName")
    public String toName;
    @SerializedName("arrivalTime")
    public String arrivalTime;
    @SerializedName("fromName")
    public String fromName;
    @SerializedName("boardingPoint")
    public CityPoint boardingPoint;
    @SerializedName("busType")
    public BusType busType;
    @SerializedName("ota")
    public String ota;
    @SerializedName("email")
    public String email;
    @SerializedName("availableSeats")
    public int availableSeats;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("busName")
    public String busName;
    @SerializedName("discountedPrice")
    public String discountedPrice;
    @SerializedName("operatorMaster")
    public OperatorMaster operatorMaster;
    @SerializedName("doj")
    public long doj;


    @Parcel
    public static class CityPoint {

        @SerializedName("id")
        public Long id;
        @SerializedName("address")
        public String address;
        @SerializedName("contactNumbers")
        public String contactNumbers;
        @SerializedName("name")
        public String name;

    }

    @Parcel
    public static class Seat {

        @SerializedName("seatName")
        public String seatName;
        /**
         * Boxed Boolean, so there are three states (null, true, false), each encoded differently
         * in the parcel.
         */
        @SerializedName("ladiesSeat")
        public Boolean ladiesSeat;
        @SerializedName("passenger")
        public Passenger passenger;
        @SerializedName("fare")
        public Double fare;

        /**
         * This is the only constructor. The parcel readers build every Seat through it, passing
         * the four values in this order.
         */
        @ParcelConstructor
        public Seat(String seatName, Boolean ladiesSeat, Passenger passenger, Double fare) {
            this.seatName = seatName;
            this.ladiesSeat = ladiesSeat;
            this.passenger = passenger;
            this.fare = fare;
        }
    }

    @Parcel
    public static class BusType {

        @SerializedName("extBusTypeId")
        public Integer extBusTypeId;
        @SerializedName("busTypeName")
        public String type;


    }

    @Parcel
    public static class OperatorMaster {

        @SerializedName("extOperatorId")
        public Integer extOperatorId;
        @SerializedName("operatorName")
        public String operatorName;

    }


    @Parcel
    public static class Passenger {

        @SerializedName("firstName")
        public String firstName;
        @SerializedName("lastName")
        public String lastName;
        @SerializedName("gender")
        public Integer gender;
        /**
         * Boxed like gender and age, so each of these can be null and is written behind a marker.
         */
        @SerializedName("id")
        public Integer id = null;
        @SerializedName("age")
        public Integer age;
        @SerializedName("primary")
        public int primary;

    }

}
