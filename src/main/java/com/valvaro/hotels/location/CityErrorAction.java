/*
 * Stateless singleton used as the error callback of the suggested-cities Rx pipeline; it casts
 * what it receives to Throwable and passes it to HotelSuggestedCitiesFragment.logError.
 */
package com.valvaro.hotels.location;

import rx.functions.Action1;

final class CityErrorAction implements Action1 {
    private static final CityErrorAction INSTANCE = new CityErrorAction();

    private CityErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        HotelSuggestedCitiesFragment.logError((Throwable) throwable);
    }
}
