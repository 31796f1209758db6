package com.valvaro.cabs.data;

/**
 * One recent outstation route: source and destination cities with the journey's start and end times.
 */
public class RecentOutstation {
    public String srcCity;
    public String destCity;
    public int srcCityId;
    public int destCityId;
    public long journeyStart;
    public long journeyEnd;

    public RecentOutstation(String srcCity, String destCity, int srcCityId, int destCityId, long journeyStart, long journeyEnd) {
        this.srcCity = srcCity;
        this.destCity = destCity;
        this.srcCityId = srcCityId;
        this.destCityId = destCityId;
        this.journeyStart = journeyStart;
        this.journeyEnd = journeyEnd;
    }
}
