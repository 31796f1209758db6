/*
 * Mutable holder for one flight search session: chosen flights, trip type, fares keyed by two
 * strings, sort order, filter selections and list position.
 */
package com.valvaro.flightsv2.model;

import android.support.v4.util.Pair;

import java.util.HashMap;
import java.util.List;

public class FlightSearchState {
    public FlightItem onwardFlight;
    public FlightItem returnFlight;
    public boolean isRoundTrip;
    public HashMap<String, HashMap<String, List<FlightFare>>> faresByClass;
    public int sortOrder;
    /**
     * Subscribers see only pairs emitted after they subscribe.
     */
    public rx.subjects.PublishSubject<Pair<Boolean, Boolean>> filterState;
    public HashMap<String, String> filterSelections;
    public int selectedPosition;
}
