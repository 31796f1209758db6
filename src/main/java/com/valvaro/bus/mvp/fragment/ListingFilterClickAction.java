/*
 * A View.OnClickListener bound to a BusListingFilterFragment. Each click passes the fragment and
 * the clicked view to BusListingFilterFragment.updateFilter, so one listener can serve several
 * views.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;

final class ListingFilterClickAction implements View.OnClickListener {

    private final BusListingFilterFragment fragment;

    private ListingFilterClickAction(final BusListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final BusListingFilterFragment fragment) {
        return new ListingFilterClickAction(fragment);
    }

    @Override public void onClick(final View view) {
        BusListingFilterFragment.updateFilter(fragment, view);
    }
}
