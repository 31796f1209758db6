package com.zalreto.data;

/**
 * One row of the location history: where the device was, when, and for how long.
 */
public class LocationRecord {

    public double latitude;
    public double longitude;
    public int id;
    public long time;
    public long duration;

    public LocationRecord(double latitude, double longitude, int id, long time, long duration) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = id;
        this.time = time;
        this.duration = duration;
    }
}
