/*
 * RxJava action that casts each emission to Void and calls
 * OutstationV2ListingFragment.onListingRefresh with it and the fragment captured at creation time.
 */
package com.valvaro.outstationv2.fragments;

final class ListingRefreshAction implements rx.functions.Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingRefreshAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingRefreshAction(fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.onListingRefresh(fragment, (Void) o);
    }
}
