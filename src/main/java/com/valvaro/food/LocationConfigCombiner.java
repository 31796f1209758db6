/*
 * A stateless RxJava Func2 singleton for combining two streams. It casts the first value to a
 * UserLocation and the second to a config array, then returns whatever the food order activity's
 * static buildLocationConfig builds from them.
 */
package com.valvaro.food;

import com.zalreto.network.food.ZomatoConfig;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.functions.Func2;

final class LocationConfigCombiner implements Func2 {
    private static final LocationConfigCombiner instance = new LocationConfigCombiner();

    private LocationConfigCombiner() {
    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object object2, Object object3) {
        return ZomatoFoodOrderActivity.buildLocationConfig((UserLocation) object2, (ZomatoConfig[]) object3);
    }
}
