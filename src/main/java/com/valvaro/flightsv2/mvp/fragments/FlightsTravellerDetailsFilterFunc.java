/*
 * Stateless singleton Rx Func1 that casts each value to CharSequence and returns whatever
 * FlightsTravellerDetailsFragment.access$4000 returns for it.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Func1;

final class FlightsTravellerDetailsFilterFunc implements Func1 {

    private static final FlightsTravellerDetailsFilterFunc INSTANCE = new FlightsTravellerDetailsFilterFunc();

    private FlightsTravellerDetailsFilterFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // No fragment is passed, so the result depends only on the text given.
        return FlightsTravellerDetailsFragment.access$4000((CharSequence) value);
    }
}
