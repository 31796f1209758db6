/*
 * Wraps a list of AdExploreOffer entries as a list item of type 9 and returns the same list
 * reference through both the public field and getOffers.
 */
package com.valvaro.hotels.models;

import com.zalreto.landing.explore.data.AdExploreOffer;

import java.util.List;

public class AdOffersItem extends BaseItem {

    public List<AdExploreOffer> offers;

    public AdOffersItem(List<AdExploreOffer> offers) {
        this.offers = offers;
    }

    @Override
    public int getItemType() {
        return 9;
    }

    public List<AdExploreOffer> getOffers() {
        return offers;
    }
}
