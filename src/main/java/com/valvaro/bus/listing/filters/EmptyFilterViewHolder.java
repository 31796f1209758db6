/*
 * Row for the empty filter entry type; bind intentionally draws nothing, so the view shows only
 * what its layout inflates.
 */
package com.valvaro.bus.listing.filters;

import android.view.View;

import com.valvaro.bus.models.BusListingFilterData;

public class EmptyFilterViewHolder extends FilterViewHolder<BusListingFilterData.BusEmptyFilter> {

    public EmptyFilterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(BusListingFilterData.BusEmptyFilter busEmptyFilter, int position) {
        // no ui
    }
}
