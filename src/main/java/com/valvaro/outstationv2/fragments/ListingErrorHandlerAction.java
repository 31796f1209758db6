package com.valvaro.outstationv2.fragments;

/**
 * Needs no fragment, so one shared stateless instance is reused for every subscription.
 */
final class ListingErrorHandlerAction implements i.d.c_2 {

    private static final ListingErrorHandlerAction INSTANCE = new ListingErrorHandlerAction();

    private ListingErrorHandlerAction() {
    }

    public static i.d.c_2 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        OutstationV2ListingFragment.handleError((Throwable) throwable);
    }
}
