/*
 * Success callback for the suggested-cities pipeline, bound to the fragment that receives the
 * filtered list.
 */
package com.valvaro.bus.location;

import java.util.List;

import rx.functions.Action1;

final class CityListAction implements Action1 {

    private final BusSuggestedCitiesFragment fragment;

    private CityListAction(BusSuggestedCitiesFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSuggestedCitiesFragment fragment) {
        return new CityListAction(fragment);
    }

    @Override
    public void call(Object cities) {
        // Runs on the main thread, as set by observeOn in onResult, and calls deliverCities, which
        // shows the list through the base class.
        fragment.deliverCities((List) cities);
    }
}
