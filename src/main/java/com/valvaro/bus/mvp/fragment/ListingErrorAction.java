/*
 * A stateless singleton Action1 that casts each emission to Throwable and logs it under
 * BusListingFragment.TAG through Logger.logThrowable.
 */
package com.valvaro.bus.mvp.fragment;

final class ListingErrorAction implements rx.functions.Action1 {

    private static final ListingErrorAction INSTANCE = new ListingErrorAction();

    private ListingErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        com.zalreto.utilities.Logger.logThrowable(BusListingFragment.TAG, (Throwable) o);
    }
}
