/*
 * An Action1 bound to a BusListingFragment. It passes each emitted value, cast to Boolean, to
 * BusListingFragment.toggleProgressBar; a value of any other type fails the cast.
 */
package com.valvaro.bus.mvp.fragment;

final class ListingBooleanAction implements rx.functions.Action1 {

    private final BusListingFragment fragment;

    private ListingBooleanAction(final BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final BusListingFragment fragment) {
        return new ListingBooleanAction(fragment);
    }

    @Override
    public void call(final Object o) {
        BusListingFragment.toggleProgressBar(fragment, (Boolean) o);
    }
}
