/*
 * Describes a cab booking as returned in JSON: a booking id, the driver's name and number, the
 * cab's type, model and number, an ETA given as a value plus a time unit, and status, type and
 * user token strings. It also carries two ints for polling.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CabBookingStatus implements Serializable {

    public class CabDriver implements Serializable {
        @SerializedName("number") public String number;
        @SerializedName("name") public String name;
    }

    public class CabVehicle implements Serializable {
        @SerializedName("type") public String type;
        @SerializedName("model") public String model;
        @SerializedName("number") public String number;
    }

    public class Eta implements Serializable {
        @SerializedName("value") public String value;
        @SerializedName("time_unit") public String timeUnit;
    }

    @SerializedName("booking_id") public String bookingId;
    @SerializedName("driver") public CabDriver driver;
    @SerializedName("cab") public CabVehicle cab;
    @SerializedName("eta") public Eta eta;
    @SerializedName("status") public String status;
    @SerializedName("type") public String type;
    @SerializedName("user_token") public String userToken;
    /**
     * Both ints are copied from the JSON as sent; this class sets no unit for them, and a missing
     * key leaves 0.
     */
    @SerializedName("polling_interval") public int pollingInterval;
    @SerializedName("max_pooling_time") public int maxPoolingTime;
}
