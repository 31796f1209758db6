/*
 * A View.OnClickListener bound to a BusListingFragment. Each click passes the fragment and the
 * clicked view to BusListingFragment.retryListing. Instances are built only through create.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;

final class ListingRetryClickAction implements View.OnClickListener {

    private final BusListingFragment fragment;

    private ListingRetryClickAction(final BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final BusListingFragment fragment) {
        return new ListingRetryClickAction(fragment);
    }

    @Override
    public void onClick(final View view) {
        BusListingFragment.retryListing(fragment, view);
    }
}
