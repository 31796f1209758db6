/*
 * List item that holds the offers for a banner row. getData returns the same offer list, and
 * getViewType maps the kind given at construction to a view type.
 */
package com.valvaro.flightsv2.view.viewholder;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.valvaro.flightsv2.model.ViewTypedItem;

import java.util.List;

public class OfferBannerItem implements ViewTypedItem {
    private final List<AdExploreOffer> offers;
    private final int pageIndex, kind;

    @Override
    public Object getData() {
        return getOffers();
    }

    public OfferBannerItem(final int kind, final List<AdExploreOffer> offers) {
        pageIndex = -1;
        this.kind = kind;
        this.offers = offers;
    }

    @Override
    public int getViewType() {
        // Only kind 2 yields view type 2; every other kind leaves the default of -1.
        int viewType = -1;

        switch (kind) {
            case 2:
                viewType = 2;
                break;
        }
        return viewType;
    }

    public List<AdExploreOffer> getOffers() {
        return offers;
    }

}
