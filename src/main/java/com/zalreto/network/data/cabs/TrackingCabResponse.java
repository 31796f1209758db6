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
    public String statusText;
    public int orderStage;
    public String categoryName;
    public String serviceType;
    public String serviceName;
    public String orderId;
    public String priceText;
    public boolean isPoolRide;
    public CabCurrentLocation currentLocation;

    @Parcel
    public static class Drop {
        public int sequence;
        public int dropIndex;
        public double latitude;
        public double longitude;
        public String address;
    }

    @Parcel
    public static class Cab {
        public String model;
        public String type;
        public String number;
        public String color;
        public String subType;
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
        public boolean isPrimary;
        public String phoneNumber;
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
        public String imageUrl;
        public String vehicleModel;
        public String vehicleNumber;
    }

    @Parcel
    public static class CabCurrentLocation {
        public int heading;
        public int bearing;
        public double latitude;
        public double longitude;
    }
}
