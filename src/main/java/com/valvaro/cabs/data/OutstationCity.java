package com.valvaro.cabs.data;

/**
 * A city picked for an outstation ride, cached with its pick or drop tag.
 */
public class OutstationCity {
    public int cityId;
    public String cityName;
    public String tag;

    public OutstationCity(int cityId, String cityName, String tag) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.tag = tag;
    }
}
