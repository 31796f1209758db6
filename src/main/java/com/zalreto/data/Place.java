/*
 * Describes a place as an address, lat and lon doubles, and a place id, read from JSON keys named
 * the same way. One constructor sets all four, and a second, empty one leaves them at defaults for
 * setters or Gson to fill.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

public class Place {

    @SerializedName("address")
    private String address;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    @SerializedName("placeId")
    private String placeId;

    public Place(String address, double lat, double lon, String placeId) {
        this.address = address;
        this.lat = lat;
        this.lon = lon;
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Leaves address and placeId null and both coordinates at 0.0.
     */
    public Place() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Prints address, lat and lon separated by spaces, for example "Home 12.5 77.25", and leaves
     * out placeId.
     */
    @Override
    public String toString()
    {
        return address+" "+lat+" "+lon;
    }
}
