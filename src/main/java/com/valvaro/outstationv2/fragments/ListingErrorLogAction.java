/*
 * Stateless RxJava action, returned as one shared instance by create, that casts each emission to
 * Throwable and passes it to OutstationV2ListingFragment.logError.
 */
package com.valvaro.outstationv2.fragments;

final class ListingErrorLogAction implements rx.functions.Action1 {

    private static final ListingErrorLogAction INSTANCE = new ListingErrorLogAction();

    private ListingErrorLogAction() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        OutstationV2ListingFragment.logError((Throwable) throwable);
    }
}
