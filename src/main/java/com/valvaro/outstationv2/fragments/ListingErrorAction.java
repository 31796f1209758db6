package com.valvaro.outstationv2.fragments;

/**
 * Passes each Throwable to recordAnalyticOnFailure. A non-Throwable value fails the cast.
 */
final class ListingErrorAction implements i.d.c_2 {

    private final OutstationV2ListingFragment fragment;

    private ListingErrorAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(OutstationV2ListingFragment fragment) {
        return new ListingErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.recordAnalyticOnFailure(fragment, (Throwable) o);
    }
}
