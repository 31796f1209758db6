package com.valvaro.cabs.fragments;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import i.d.c_2;

/**
 * Second UserLocationEvent adapter; unlike UberCabDetailsEventAction, it routes each event to
 * onUserLocationEvent instead.
 */
final class UberCabDetailsSecondEventAction implements c_2 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsSecondEventAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsSecondEventAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Any other payload type throws ClassCastException at this cast.
        fragment.onUserLocationEvent((UserLocationEvent) o);
    }
}
