/*
 * Every call casts its argument to Throwable, so an emission that is not a Throwable fails with
 * ClassCastException. getInstance returns the same INSTANCE on each call.
 */
package com.valvaro.bus.mvp.fragment;

/**
 * Stateless singleton that sends filter stream errors to BusListingFilterFragment's log.
 */
final class ListingFilterErrorAction implements rx.functions.Action1 {

    private static final ListingFilterErrorAction INSTANCE = new ListingFilterErrorAction();

    private ListingFilterErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        com.zalreto.utilities.Logger.logThrowable(BusListingFilterFragment.TAG, (Throwable) o);
    }
}
