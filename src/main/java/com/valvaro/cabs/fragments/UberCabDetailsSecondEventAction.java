/*
 * Sends each UserLocationEvent emitted to this Action1 into
 * UberCabDetailsFragment.onUserLocationEvent on the bound fragment. A value of any other type
 * fails the cast with ClassCastException.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class UberCabDetailsSecondEventAction implements Action1 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsSecondEventAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsSecondEventAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onUserLocationEvent((UserLocationEvent) o);
    }
}
