/*
 * Passes each UserLocationEvent emitted to this Action1 into UberCabDetailsFragment.sendAuthToken
 * on the bound fragment. UberCabDetailsSecondEventAction sends the same event type to
 * onUserLocationEvent instead.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class UberCabDetailsEventAction implements Action1 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsEventAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsEventAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.sendAuthToken((UserLocationEvent) o);
    }
}
