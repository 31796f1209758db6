/*
 * Shared stateless RxJava Action1 that casts each emitted value to Throwable and hands it to
 * BannerViewHolder.logClickError; a value that is not a Throwable throws ClassCastException.
 */
package com.valvaro.outstationv2.banner;

final class ErrorLoggingAction implements rx.functions.Action1 {
    private static final ErrorLoggingAction INSTANCE = new ErrorLoggingAction();

    private ErrorLoggingAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BannerViewHolder.logClickError((Throwable) o);
    }
}
