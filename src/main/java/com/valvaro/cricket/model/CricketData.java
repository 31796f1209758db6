/*
 * Four int values parsed by Gson from the keys vt, pg, dfp_banner_enabled and live_pos, which
 * CricketCarousel also inherits.
 */
package com.valvaro.cricket.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CricketData {
    @SerializedName("vt")
    public int viewType;
    @SerializedName("pg")
    public int page;
    @SerializedName("dfp_banner_enabled")
    public int dfpBannerEnabled;
    @SerializedName("live_pos")
    public int liveMatchPosition;

    /**
     * The public no-argument constructor lets the parcel readers create an instance before
     * assigning its fields.
     */
    public CricketData() {
    }

}
