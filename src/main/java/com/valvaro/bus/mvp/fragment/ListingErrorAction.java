package com.valvaro.bus.mvp.fragment;

/**
 * Stateless singleton that logs pagination stream errors.
 */
final class ListingErrorAction implements i.d.c_2 {

    private static final ListingErrorAction INSTANCE = new ListingErrorAction();

    private ListingErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        BusListingFragment.logPaginationError((Throwable) o);
    }
}
