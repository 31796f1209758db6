/*
 * Holds one static event-bus key, typed to RestaurantFilterData and built in behavior mode, that
 * publishers and subscribers of restaurant filter changes share.
 */
package com.valvaro.food;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.food.data.RestaurantFilterData;

public class RestaurantFilterEvents extends EventKeys {

    public static final EventKey<RestaurantFilterData> restaurantFilterBus = EventKey.newBuilder(RestaurantFilterData.class).behavior().build();
}
