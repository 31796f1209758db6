/*
 * Holder for banner rows of the bus listing; its bind does nothing, so the row shows only its
 * inflated layout.
 */
package com.valvaro.bus.mvp.adapter.listing;

import android.view.View;

import com.valvaro.bus.mvp.model.listing.BusListingBannerData;

public class BannerViewHolder extends BusListingViewHolder<BusListingBannerData> {

    public BannerViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(BusListingBannerData data, int position) {

    }
}
