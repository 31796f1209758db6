/*
 * Stateless map step that converts search responses into location lists for
 * BusSearchResultFragment.
 */
package com.valvaro.bus.location;

import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.location.models.BusLocationResultData;

import rx.functions.Func1;

final class LocationResultFilter implements Func1 {

    private static final LocationResultFilter INSTANCE = new LocationResultFilter();

    private LocationResultFilter() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object data) {
        // Runs on the io scheduler; the conversion itself is done by BusHelper.toLocations.
        return BusHelper.toLocations((BusLocationResultData) data);
    }
}
