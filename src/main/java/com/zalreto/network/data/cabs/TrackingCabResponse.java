package com.zalreto.network.data.cabs;

import org.parceler.Parcel;

/**
 * The state of a booked ride as the tracking endpoint reports it.
 * Parcelled by TrackingCabResponse$$Parcelable.
 */
@Parcel
public class TrackingCabResponse {

    public Drop drop;
    public String status;
    public int code;
    public Cab cab;
    public String trackingUrl;
    public String ticketId;
    public String bookingId;
    public Pickup pickup;
    public String tripId;
    public Rider rider;
    public String shareUrl;
    public Eta eta;
    public boolean isShared;
    public Driver driver;
    public CabCurrentLocation cabCurrentLocation;

    @Parcel
    public static class Drop {
        public int sequence;
        public double latitude;
        public double longitude;
        public String address;
    }

    @Parcel
    public static class Cab {
        public String model;
        public String type;
        public String number;
    }

    @Parcel
    public static class Pickup {
        public String address;
        public double latitude;
        public String landmark;
        public double longitude;
    }

    @Parcel
    public static class Rider {
        public boolean verified;
        public String name;
    }

    @Parcel
    public static class Eta {
        public Integer minutes;
        public String text;
    }

    @Parcel
    public static class Driver {
        public String name;
        public String phone;
        public String photo;
        public String licenseNumber;
    }

    @Parcel
    public static class CabCurrentLocation {
        public int heading;
        public double latitude;
        public double longitude;
    }
}
