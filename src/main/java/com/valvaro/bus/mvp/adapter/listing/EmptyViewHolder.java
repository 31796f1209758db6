/*
 * Holder for the listing's empty-state row; bind ignores its data, so only the inflated layout is
 * shown.
 */
package com.valvaro.bus.mvp.adapter.listing;

import android.view.View;

import com.valvaro.bus.mvp.model.listing.BusListingEmptyData;

public class EmptyViewHolder extends BusListingViewHolder<BusListingEmptyData> {
    public EmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(BusListingEmptyData data, int position) {

    }
}
