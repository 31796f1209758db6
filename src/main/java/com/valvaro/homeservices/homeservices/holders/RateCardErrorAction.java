package com.valvaro.homeservices.homeservices.holders;

/**
 * Single-instance error handler for rate-card clicks.
 */
final class RateCardErrorAction implements i.d.c_2 {

    private static final RateCardErrorAction INSTANCE = new RateCardErrorAction();

    private RateCardErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ProductHolder.logRateCardError((Throwable) throwable);
    }

}
