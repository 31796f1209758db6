/*
 * Joins a CabsActivity fixed at bind time with each List emission and calls
 * UberCabDetailsFragment.forwardActivityList with both.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.CabsActivity;

import rx.functions.Action1;

import java.util.List;

final class UberCabDetailsListAction implements Action1 {
    private final UberCabDetailsFragment fragment;
    private final CabsActivity activity;

    private UberCabDetailsListAction(UberCabDetailsFragment fragment, CabsActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    public static Action1 bind(UberCabDetailsFragment fragment, CabsActivity activity) {
        return new UberCabDetailsListAction(fragment, activity);
    }

    @Override
    public void call(Object o) {
        // The raw List cast checks only that the value is a List, not its element type.
        fragment.forwardActivityList(activity, (List) o);
    }
}
