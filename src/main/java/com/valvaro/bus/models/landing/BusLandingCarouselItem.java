/*
 * Landing list entry that holds explore offers, which Gson reads from the explore_offers key; it
 * reports view type 2.
 */
package com.valvaro.bus.models.landing;

import com.zalreto.landing.explore.data.ExploreOffer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusLandingCarouselItem extends BusLandingItem {

    public static final String CAROUSEL = "carousel";

    @SerializedName("explore_offers")
    public List<ExploreOffer> exploreOffers;


    @Override
    public int getViewType() {
        return 2;
    }
}
