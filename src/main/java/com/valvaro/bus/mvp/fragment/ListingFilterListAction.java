/*
 * An Action1 bound to a BusListingFilterFragment. Each emission is cast to a raw List and passed
 * to BusListingFilterFragment.returnSelectedFilters. The cast does not check the element type.
 */
package com.valvaro.bus.mvp.fragment;

import java.util.List;

final class ListingFilterListAction implements rx.functions.Action1 {

    private final BusListingFilterFragment fragment;

    private ListingFilterListAction(final BusListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final BusListingFilterFragment fragment) {
        return new ListingFilterListAction(fragment);
    }

    @Override
    public void call(final Object o) {
        BusListingFilterFragment.returnSelectedFilters(fragment, (List) o);
    }
}
