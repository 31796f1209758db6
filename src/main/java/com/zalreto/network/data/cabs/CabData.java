package com.zalreto.network.data.cabs;

import org.parceler.Parcel;

/**
 * One cab product offered for a ride, with its status.
 * Parcelled by CabData$$Parcelable.
 */
@Parcel
public class CabData {

    public CabDataData data;
    public String status;

    @Parcel
    public static class CabDataData {
        public String id;
        public CabDataSurcharge surcharge;
        public String name;
        public String type;
        public boolean isActive;
        public String description;
        public String plateNumber;
        public String driverName;
        public String color;
        public String model;
        public int seats;
        public String fuelType;
        public String imageUrl;
        public boolean isAvailable;
        public String provider;
        public String category;
        public String title;
        public String subtitle;
        public Boolean isPremium;
        public String notes;
        public String address;
        public Integer rating;
        public boolean isVerified;
        public String city;
        public String code;
        public String reference;
        public String region;
        public String url;
        public Integer capacity;
    }

    @Parcel
    public static class CabDataSurcharge {
        public String name;
        public String value;
        public String unit;
    }
}
