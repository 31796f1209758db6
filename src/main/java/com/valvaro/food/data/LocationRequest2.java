/*
 * Gson-mapped location request carrying coordinates, a city id, a store id and a locality id.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

public class LocationRequest2 {
    /**
     * Boxed Doubles, so a coordinate can be left null, as it is after the no-argument constructor.
     */
    @SerializedName(value =  "latitude")
    public Double latitude;
    @SerializedName(value = "longitude")
    public Double longitude;
    @SerializedName(value = "externalCityId")
    public String externalCityId;
    @SerializedName(value = "storeId")
    public String storeId;
    @SerializedName(value = "externLocalityId")
    public String externLocalityId;

    public LocationRequest2(Double latitude, Double longitude, String externalCityId, String storeId, String externLocalityId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.externalCityId = externalCityId;
        this.storeId = storeId;
        this.externLocalityId = externLocalityId;
    }

    public LocationRequest2() {

    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
