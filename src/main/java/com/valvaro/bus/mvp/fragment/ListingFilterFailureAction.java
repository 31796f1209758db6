/*
 * An Action1 bound to a BusListingFilterFragment. Unlike ListingFilterErrorAction, it passes each
 * emission, cast to Throwable, with the fragment to
 * BusListingFilterFragment.informUserOfErrorInFuc.
 */
package com.valvaro.bus.mvp.fragment;

final class ListingFilterFailureAction implements rx.functions.Action1 {

    private final BusListingFilterFragment fragment;

    private ListingFilterFailureAction(final BusListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final BusListingFilterFragment fragment) {
        return new ListingFilterFailureAction(fragment);
    }

    @Override
    public void call(final Object o) {
        BusListingFilterFragment.informUserOfErrorInFuc(fragment, (Throwable) o);
    }
}
