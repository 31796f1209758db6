/*
 * A View.OnClickListener bound to a BusListingFragment. Each click passes the fragment and the
 * clicked view to BusListingFragment.showSortView. Instances are built only through create.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;

final class ListingSortClickAction implements View.OnClickListener {

    private final BusListingFragment fragment;

    private ListingSortClickAction(final BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final BusListingFragment fragment) {
        return new ListingSortClickAction(fragment);
    }

    @Override
    public void onClick(final View view) {
        BusListingFragment.showSortView(fragment, view);
    }
}
