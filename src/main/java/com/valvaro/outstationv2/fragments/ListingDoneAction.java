/*
 * RxJava action that hands each emission, cast to Void, together with the captured fragment to
 * OutstationV2ListingFragment.recordBookingAnalyticsOnDone; it keeps no other state.
 */
package com.valvaro.outstationv2.fragments;

final class ListingDoneAction implements rx.functions.Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingDoneAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingDoneAction(fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.recordBookingAnalyticsOnDone(fragment, (Void) o);
    }
}
