package com.valvaro.bus.location;

import java.util.List;

import i.d.c_2;

/**
 * Sends the filtered cities to the fragment it was created with.
 */
final class CityListAction implements c_2 {

    private final BusSuggestedCitiesFragment fragment;

    private CityListAction(BusSuggestedCitiesFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSuggestedCitiesFragment fragment) {
        return new CityListAction(fragment);
    }

    @Override
    public void call(Object cities) {
        fragment.deliverCities((List) cities);
    }
}
