/*
 * Map step in the suggested-cities pipeline that drops cities already suggested.
 */
package com.valvaro.bus.location;

import rx.functions.Func1;

import java.util.List;

final class CityListMapper implements Func1 {

    private final BusSuggestedCitiesFragment fragment;

    private CityListMapper(BusSuggestedCitiesFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(BusSuggestedCitiesFragment fragment) {
        return new CityListMapper(fragment);
    }

    @Override
    public Object call(Object remoteCities) {
        // Runs on the io scheduler and delegates to filterCities, which reads the fragment's
        // suggestedCities field.
        return fragment.filterCities((List) remoteCities);
    }
}
