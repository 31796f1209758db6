/*
 * RxJava action that passes each emitted value, cast to Void, with the captured fragment to
 * OutstationV2ListingFragment.recordAnalyticOnCompleteResponse; no value is kept between calls.
 */
package com.valvaro.outstationv2.fragments;

final class ListingCompleteAction implements rx.functions.Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingCompleteAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingCompleteAction(fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.recordAnalyticOnCompleteResponse(fragment, (Void) o);
    }
}
