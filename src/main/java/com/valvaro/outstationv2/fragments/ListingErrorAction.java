/*
 * RxJava action that casts each emitted value to Throwable and passes it with the captured
 * fragment to OutstationV2ListingFragment.recordAnalyticOnFailure; other types fail the cast.
 */
package com.valvaro.outstationv2.fragments;

final class ListingErrorAction implements rx.functions.Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingErrorAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.recordAnalyticOnFailure(fragment, (Throwable) o);
    }
}
