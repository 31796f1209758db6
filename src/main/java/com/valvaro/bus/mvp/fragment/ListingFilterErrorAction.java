package com.valvaro.bus.mvp.fragment;

/**
 * Stateless singleton that sends filter stream errors to BusListingFilterFragment.logError.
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
        BusListingFilterFragment.logError((Throwable) o);
    }
}
