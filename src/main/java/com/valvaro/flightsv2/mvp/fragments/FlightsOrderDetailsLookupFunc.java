/*
 * Rx Func1 that maps each emitted Integer to the result of
 * FlightsOrderDetailsFragment.access$2400, called with the held fragment and the held map.
 */
package com.valvaro.flightsv2.mvp.fragments;

import java.util.HashMap;

import rx.functions.Func1;

final class FlightsOrderDetailsLookupFunc implements Func1 {

    private final FlightsOrderDetailsFragment fragment;
    private final HashMap map;

    private FlightsOrderDetailsLookupFunc(FlightsOrderDetailsFragment fragment, HashMap map) {
        this.fragment = fragment;
        // Only the map reference is stored, so changes the caller makes to that map later are seen
        // by later calls.
        this.map = map;
    }

    public static Func1 create(FlightsOrderDetailsFragment fragment, HashMap map) {
        return new FlightsOrderDetailsLookupFunc(fragment, map);
    }

    @Override
    public Object call(Object value) {
        // A value that is not an Integer throws ClassCastException here.
        return FlightsOrderDetailsFragment.access$2400(fragment, map, (Integer) value);
    }
}
