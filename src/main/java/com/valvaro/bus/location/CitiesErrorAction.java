package com.valvaro.bus.location;

import i.d.c_2;

/**
 * Stateless shared callback that logs suggested-city processing errors.
 */
final class CitiesErrorAction implements c_2 {

    private static final CitiesErrorAction INSTANCE = new CitiesErrorAction();

    private CitiesErrorAction() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        BusSuggestedCitiesFragment.logError((Throwable) error);
    }
}
