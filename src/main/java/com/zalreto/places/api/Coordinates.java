package com.zalreto.places.api;

/**
 * A latitude and longitude pair, in degrees.
 */
public class Coordinates {

    private double latitude;

    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
