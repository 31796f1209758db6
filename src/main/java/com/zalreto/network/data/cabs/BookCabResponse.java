package com.zalreto.network.data.cabs;

import org.parceler.Parcel;

/**
 * The answer to a cab booking request.
 * Parcelled by BookCabResponse$$Parcelable.
 */
@Parcel
public class BookCabResponse {

    public BookCabResponseEta eta;
    public BookCabResponseDriver driver;
    public String status;
    public BookCabResponseCab cab;
    public BookCabResponseCabLocation location;
    public String message;
    public String tripId;

    @Parcel
    public static class BookCabResponseCab {
        public String model;
        public String color;
        public String number;
    }

    @Parcel
    public static class BookCabResponseCabLocation {
        public double latitude;
        public double longitude;
    }

    @Parcel
    public static class BookCabResponseDriver {
        public String name;
        public String phone;
        public String imageUrl;
        public String vehicleNumber;
    }

    @Parcel
    public static class BookCabResponseEta {
        public int minutes;
        public String label;
    }
}
