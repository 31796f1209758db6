/*
 * Couples a CabsActivity captured at bind time with each List emission and passes both to
 * OlaRideBaseDetailsFragment.forwardActivityList.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.CabsActivity;

import rx.functions.Action1;

import java.util.List;

final class OlaRideBaseDetailsListAction implements Action1 {
    private final OlaRideBaseDetailsFragment fragment;
    private final CabsActivity activity;

    private OlaRideBaseDetailsListAction(OlaRideBaseDetailsFragment fragment, CabsActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment fragment, CabsActivity activity) {
        return new OlaRideBaseDetailsListAction(fragment, activity);
    }

    @Override
    public void call(Object o) {
        // The value is cast to a raw List, so only that it is a List is checked here, not its
        // element type.
        fragment.forwardActivityList(activity, (List) o);
    }
}
