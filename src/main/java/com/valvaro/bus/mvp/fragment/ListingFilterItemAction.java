/*
 * An Action1 bound to a BusListingFilterFragment. Each emission is cast to
 * BusListingFilterData.FilterItem and passed with the fragment to
 * BusListingFilterFragment.populateFilterItemView. A value of any other type fails the cast.
 */
package com.valvaro.bus.mvp.fragment;

import com.valvaro.bus.models.BusListingFilterData;

final class ListingFilterItemAction implements rx.functions.Action1 {

    private final BusListingFilterFragment fragment;

    private ListingFilterItemAction(final BusListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final BusListingFilterFragment fragment) {
        return new ListingFilterItemAction(fragment);
    }

    @Override
    public void call(final Object o) {
        BusListingFilterFragment.populateFilterItemView(fragment, (BusListingFilterData.FilterItem) o);
    }
}
