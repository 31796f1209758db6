/*
 * A data holder for the home-services landing screen, with Gson mapping each field from a
 * same-named JSON key. The generated wrapper creates it with its no-argument constructor and sets
 * these public fields directly when reading a parcel.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2LandingModelWrapper {

    @SerializedName("homeServicesV2GridModelWrapperList")
    public HomeServicesV2GridModelWrapperList homeServicesV2GridModelWrapperList;

    @SerializedName("valvaroIntermediateBannerData")
    public AdRequestData valvaroIntermediateBannerData;

    @SerializedName("landingBannerListModel")
    public List<AdExploreOffer> landingBannerListModel;
}
