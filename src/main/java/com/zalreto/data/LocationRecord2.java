/*
 * Records one location as an address string, a latitude and longitude pair and a long timestamp.
 * The constructor sets all four, each has a getter and setter, and toString prints the place
 * without the time.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

public class LocationRecord2 {

    @SerializedName("address")
    private String address;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * Is stored exactly as passed in or read from JSON; this class does not convert its unit.
     */
    @SerializedName("timestamp") private long timestamp;

    public LocationRecord2(String address, double latitude, double longitude, long timestamp) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Joins address, latitude and longitude with single spaces; for example address "Home" at
     * 12.5, 77.25 prints "Home 12.5 77.25", and a null address prints as null.
     */
    @Override
    public String toString()
    {
        return address +" "+ latitude +" "+ longitude;
    }
}
