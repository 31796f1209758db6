package com.valvaro.homeservices.homeservicesv2.holders;

/**
 * Stateless singleton Rx error callback: casts each received object to Throwable and hands it to
 * ViewMoreViewHolder.logError.
 */
final class ErrorLogAction implements rx.functions.Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ViewMoreViewHolder.logError((Throwable) o);
    }
}
