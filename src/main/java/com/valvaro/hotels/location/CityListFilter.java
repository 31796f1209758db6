/*
 * Mapping step, bound to one fragment, that passes the fragment's stored cities and the freshly
 * mapped list to LocationListFilter.subtractLocations and emits its result. fragment.cities is
 * read each time call runs, not when the filter is created.
 */
package com.valvaro.hotels.location;

import java.util.List;

import com.zalreto.location.component.LocationListFilter;

import rx.functions.Func1;

final class CityListFilter implements Func1 {
    private final HotelSuggestedCitiesFragment fragment;

    private CityListFilter(HotelSuggestedCitiesFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(HotelSuggestedCitiesFragment fragment) {
        return new CityListFilter(fragment);
    }

    @Override
    public Object call(Object locations) {
        return LocationListFilter.subtractLocations(fragment.cities, (List) locations);
    }
}
