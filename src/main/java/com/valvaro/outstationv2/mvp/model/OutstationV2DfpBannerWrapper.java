/*
 * Holds an ad offer and its int position, filled by Gson from JSON and made parcelable through
 * Parceler.
 */
package com.valvaro.outstationv2.mvp.model;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2DfpBannerWrapper  {
    @SerializedName("position")
    public int position;

    @SerializedName("banner")
    public AdExploreOffer banner;
}
