package com.valvaro.food.adapter.holders;

import i.d.c_2;

/**
 * Stateless, so one shared instance serves every subscription.
 */
final class ErrorLogAction implements c_2 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {

    }

    public static c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // The payload must be a Throwable; anything else throws ClassCastException.
        RestaurantViewHolder4.logError((Throwable) o);
    }
}
