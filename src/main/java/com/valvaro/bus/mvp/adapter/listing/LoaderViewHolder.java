/*
 * Holder for the listing's loading row; bind does nothing, so only the inflated layout appears.
 */
package com.valvaro.bus.mvp.adapter.listing;

import android.view.View;

import com.valvaro.bus.mvp.model.listing.BusListingLoaderData;

public class LoaderViewHolder extends BusListingViewHolder<BusListingLoaderData> {
    public LoaderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(BusListingLoaderData data, int position) {

    }
}
