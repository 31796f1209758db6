/*
 * RxJava action that casts each emission to Void and calls
 * OutstationV2ListingFragment.onListingReload with it and the fragment captured when create was
 * called.
 */
package com.valvaro.outstationv2.fragments;

final class ListingReloadAction implements rx.functions.Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingReloadAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingReloadAction (fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.onListingReload(fragment, (Void) o);
    }
}
