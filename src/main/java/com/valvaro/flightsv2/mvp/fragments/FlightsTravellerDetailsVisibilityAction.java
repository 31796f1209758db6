/*
 * Rx Action1 that holds two views instead of a fragment, and passes both with each emitted Boolean
 * to the static FlightsTravellerDetailsFragment.access$4400.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

import rx.functions.Action1;

final class FlightsTravellerDetailsVisibilityAction implements Action1 {

    private final View firstView;
    private final View secondView;

    private FlightsTravellerDetailsVisibilityAction(View firstView, View secondView) {
        this.firstView = firstView;
        // Both views stay referenced for as long as this action is.
        this.secondView = secondView;
    }

    public static Action1 create(View firstView, View secondView) {
        return new FlightsTravellerDetailsVisibilityAction(firstView, secondView);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Boolean throws ClassCastException here.
        FlightsTravellerDetailsFragment.access$4400(firstView, secondView, (Boolean) value);
    }
}
