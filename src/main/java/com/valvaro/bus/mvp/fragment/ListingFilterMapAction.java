/*
 * A Func1 bound to a BusListingFilterFragment. It turns each emission, cast to Void, into the
 * value that BusListingFilterFragment.calculateSelectedFilters returns for the fragment and that
 * emission.
 */
package com.valvaro.bus.mvp.fragment;

final class ListingFilterMapAction implements rx.functions.Func1 {

    private final BusListingFilterFragment fragment;

    private ListingFilterMapAction(final BusListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(final BusListingFilterFragment fragment) {
        return new ListingFilterMapAction(fragment);
    }

    @Override
    public Object call(final Object o) {
        return BusListingFilterFragment.calculateSelectedFilters(fragment, (Void) o);
    }
}
