/*
 * A LandingItem that carries a list of explore offers; BannerItem$$Parcelable parcels it together
 * with the inherited fields.
 */
package com.valvaro.bills.data;

import com.zalreto.landing.explore.data.ExploreOffer;

import com.valvaro.bills.model.LandingItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BannerItem extends LandingItem {
    public List<ExploreOffer> exploreOffers;

    public BannerItem() {

    }
}
