/*
 * Stateless singleton Action1 that writes a Throwable to Logger.log. create always returns the
 * same instance, and the handler never touches the detail activity.
 */
package com.valvaro.hotels.activities;

import com.zalreto.utilities.Logger;

final class HotelDetailErrorToast implements rx.functions.Action1 {

    private static final HotelDetailErrorToast INSTANCE = new HotelDetailErrorToast();

    private HotelDetailErrorToast() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        Logger.log((Object) (Throwable) obj);
    }
}
