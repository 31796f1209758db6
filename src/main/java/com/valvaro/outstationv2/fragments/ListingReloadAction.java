package com.valvaro.outstationv2.fragments;

/**
 * Passes the reload signal, cast to Void, to onListingReload on the fragment it holds.
 */
final class ListingReloadAction implements i.d.c_2 {

    private final OutstationV2ListingFragment fragment;

    private ListingReloadAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(OutstationV2ListingFragment fragment) {
        return new ListingReloadAction (fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.onListingReload(fragment, (Void) o);
    }
}
