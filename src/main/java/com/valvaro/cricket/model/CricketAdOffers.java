/*
 * Wraps a list of explore ad offers as a CricketScore subtype, so the list can go wherever that
 * type is accepted.
 */
package com.valvaro.cricket.model;

import com.zalreto.landing.explore.data.AdExploreOffer;

import java.util.List;

import modularity.core.CricketScore;

public class CricketAdOffers extends CricketScore {
    public List<AdExploreOffer> offers;

    public CricketAdOffers(List<AdExploreOffer> offers) {
        this.offers = offers;
    }
}
