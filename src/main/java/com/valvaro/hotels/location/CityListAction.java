/*
 * Success callback of the suggested-cities pipeline, bound to one fragment: it casts the emitted
 * value to a List and hands it to deliverCities, which calls that fragment's showCities.
 */
package com.valvaro.hotels.location;

import java.util.List;

import rx.functions.Action1;

final class CityListAction implements Action1 {
    private final HotelSuggestedCitiesFragment fragment;

    private CityListAction(HotelSuggestedCitiesFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HotelSuggestedCitiesFragment fragment) {
        return new CityListAction(fragment);
    }

    @Override
    public void call(Object locations) {
        HotelSuggestedCitiesFragment.deliverCities(fragment, (List) locations);
    }
}
