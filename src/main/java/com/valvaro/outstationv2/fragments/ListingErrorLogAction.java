package com.valvaro.outstationv2.fragments;

/**
 * Holds no fragment, so a single shared instance is returned every time.
 */
final class ListingErrorLogAction implements i.d.c_2 {

    private static final ListingErrorLogAction INSTANCE = new ListingErrorLogAction();

    private ListingErrorLogAction() {
    }

    public static i.d.c_2 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        OutstationV2ListingFragment.logError((Throwable) throwable);
    }
}
