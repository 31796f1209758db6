package com.zalreto.network.data.cabs;

import org.parceler.Parcel;

/**
 * The body of a cab booking request.
 * Parcelled by BookCabRequest$$Parcelable.
 */
@Parcel
public class BookCabRequest {

    public Drop drop;
    public Integer seatCount;
    public Pick pick;
    public PaymentMethod paymentMethod;
    public String category;
    public String productId;
    public String provider;
    public String requestId;
    public String city;
    public String source;
    public String cabType;
    public String fareEstimateId;
    public int bookingMode;
    public String sessionId;
    public String surgeConfirmationId;
    public String userId;

    @Parcel
    public static class Pick {
        public String address;
        public double latitude;
        public double longitude;
    }

    @Parcel
    public static class Drop {
        public String address;
        public double latitude;
        public double longitude;
    }

    @Parcel
    public static class PaymentMethod {
        public String type;
        public String id;
    }
}
