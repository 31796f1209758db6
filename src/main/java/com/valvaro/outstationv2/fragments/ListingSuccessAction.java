/*
 * RxJava action that casts each emission to Void and passes it with the captured fragment to
 * OutstationV2ListingFragment.recordAnalyticOnSuccessResponse; each instance serves one fragment.
 */
package com.valvaro.outstationv2.fragments;

final class ListingSuccessAction implements rx.functions.Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingSuccessAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingSuccessAction(fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.recordAnalyticOnSuccessResponse(fragment, (Void) o);
    }
}
