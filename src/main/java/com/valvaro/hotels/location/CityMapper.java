/*
 * Stateless singleton mapping step that turns a PopularLocationResponse into a location list
 * through HotelRequestHelper.toLocationsFromNearby; it is the first map in
 * HotelSuggestedCitiesFragment.onResult.
 */
package com.valvaro.hotels.location;

import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.location.model.PopularLocationResponse;

import rx.functions.Func1;

final class CityMapper implements Func1 {
    private static final CityMapper INSTANCE = new CityMapper();

    private CityMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return HotelRequestHelper.toLocationsFromNearby((PopularLocationResponse) response);
    }
}
