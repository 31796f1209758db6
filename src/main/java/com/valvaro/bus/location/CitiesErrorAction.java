/*
 * Stateless error callback for the suggested-cities pipeline, shared as a single instance.
 */
package com.valvaro.bus.location;

import rx.functions.Action1;

final class CitiesErrorAction implements Action1 {

    private static final CitiesErrorAction INSTANCE = new CitiesErrorAction();

    private CitiesErrorAction() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // Errors passed to onError are Throwables, so the cast holds; logging goes through the
        // fragment's static logError.
        BusSuggestedCitiesFragment.logError((Throwable) error);
    }
}
