/*
 * Stateless first map step in BusSuggestedCitiesFragment.onResult, converting a response with
 * BusHelper.toLocationItems before CityListMapper filters it.
 */
package com.valvaro.bus.location;

import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.location.models.BusLocationResultData;

import rx.functions.Func1;

final class LocationResultTransform implements Func1 {

    private static final LocationResultTransform INSTANCE = new LocationResultTransform();

    private LocationResultTransform() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object data) {
        // Runs on the io scheduler, as set in onResult.
        return BusHelper.toLocationItems((BusLocationResultData) data);
    }
}
