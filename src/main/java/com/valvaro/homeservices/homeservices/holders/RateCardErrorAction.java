/*
 * Shared error handler for rate card link click subscriptions; it casts the error to Throwable and
 * passes it to ProductHolder.logRateCardError.
 */
package com.valvaro.homeservices.homeservices.holders;

final class RateCardErrorAction implements rx.functions.Action1 {

    private static final RateCardErrorAction INSTANCE = new RateCardErrorAction();

    private RateCardErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ProductHolder.logRateCardError((Throwable) throwable);
    }

}
