/*
 * Stateless RxJava action, shared through one static instance, that casts each emitted value to
 * Throwable and passes it to OutstationV2ListingFragment.handleError.
 */
package com.valvaro.outstationv2.fragments;

final class ListingErrorHandlerAction implements rx.functions.Action1 {

    private static final ListingErrorHandlerAction INSTANCE = new ListingErrorHandlerAction();

    private ListingErrorHandlerAction() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        OutstationV2ListingFragment.handleError((Throwable) throwable);
    }
}
