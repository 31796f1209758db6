/*
 * A single stateless instance serves as the error handler for car click subscriptions; it casts
 * the error to Throwable and logs it through CarListingViewHolder.
 */
package com.valvaro.outstationv2.adapters.listing;

final class CarErrorAction implements rx.functions.Action1 {
    private static final CarErrorAction INSTANCE = new CarErrorAction();

    private CarErrorAction() {
    }

    public static rx.functions.Action1 getInstance(){
        return INSTANCE;
    }

    @Override public void call(Object throwable) {
        CarListingViewHolder.logError((Throwable) throwable);
    }
}
