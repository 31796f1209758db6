/*
 * Gson maps JSON keys onto these public fields through @SerializedName, and @Parcel lets the
 * wrapper read and write them directly. landingSectionsList comes from the key "data", and
 * upcomingBookingModel from "upcomingBooking".
 */
package com.valvaro.outstationv2.mvp.model;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel public class OutstationV2LandingDataModel {
    @SerializedName("recentSearchesList")
    public List<OutstationV2UserSearchModel> recentSearchesList;
    @SerializedName("configMap") public HashMap<String, Integer> configMap;
    @SerializedName("data")
    public List<String> landingSectionsList;
    @SerializedName("landingItemsSize") public int landingItemsSize;
    @SerializedName("bannersList") public List<AdExploreOffer> bannersList;
    @SerializedName("upcomingBooking")
    public OutstationV2BookingListItemAdapterModel upcomingBookingModel;
    @SerializedName("routesData")
    public OutstationV2SuggestedRouteModelWrapper routesData;
}
