package com.valvaro.bus.location;

import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.location.models.BusLocationResultData;

import i.d.o;

/**
 * Stateless mapper that turns a suggested-cities response into location items.
 */
final class LocationResultTransform implements o {

    private static final LocationResultTransform INSTANCE = new LocationResultTransform();

    private LocationResultTransform() {

    }

    public static o getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object data) {
        return BusHelper.toLocationItems((BusLocationResultData) data);
    }
}
