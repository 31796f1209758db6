package com.valvaro.bus.location;

import i.d.o;

import java.util.List;

/**
 * Filter step that asks the fragment to remove cities that are already suggested.
 */
final class CityListMapper implements o {

    private final BusSuggestedCitiesFragment fragment;

    private CityListMapper(BusSuggestedCitiesFragment fragment) {
        this.fragment = fragment;
    }

    public static o create(BusSuggestedCitiesFragment fragment) {
        return new CityListMapper(fragment);
    }

    @Override
    public Object call(Object remoteCities) {
        return fragment.filterCities((List) remoteCities);
    }
}
