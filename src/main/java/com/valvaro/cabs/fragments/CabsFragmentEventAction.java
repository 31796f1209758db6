/*
 * Delivers each CabsEventData emitted to this Action1 into CabsFragment.subscribeToLocationEvents
 * on the bound fragment. A value of another type fails the cast with ClassCastException.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.events.model.CabsEventData;

import rx.functions.Action1;

final class CabsFragmentEventAction implements Action1 {
    private final CabsFragment fragment;

    private CabsFragmentEventAction(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(CabsFragment fragment) {
        return new CabsFragmentEventAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.subscribeToLocationEvents((CabsEventData) o);
    }
}
