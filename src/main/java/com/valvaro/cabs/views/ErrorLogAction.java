package com.valvaro.cabs.views;

import i.d.c_2;

/**
 * Shared stateless error subscriber; it casts its argument to Throwable and logs it.
 */
final class ErrorLogAction implements c_2 {
    private final static ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        UpcomingRideViewHolder.logError((Throwable) o);
    }
}
