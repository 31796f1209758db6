package com.valvaro.bus.mvp.fragment;

/**
 * Stateless singleton that sends filter stream errors to BusListingFilterFragment.logError.
 */
final class ListingFilterErrorAction implements i.d.c_2 {

    private static final ListingFilterErrorAction INSTANCE = new ListingFilterErrorAction();

    private ListingFilterErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        BusListingFilterFragment.logError((Throwable) o);
    }
}
