/*
 * Single shared error handler for home service card click subscriptions; it casts the error to
 * Throwable and logs it through HomeServicesHolder.logError.
 */
package com.valvaro.homeservices.homeservices.holders;

final class HomeServicesErrorAction implements rx.functions.Action1 {

    private static final HomeServicesErrorAction INSTANCE = new HomeServicesErrorAction();

    private HomeServicesErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        HomeServicesHolder.logError((Throwable) throwable);
    }

}
