/*
 * Shared, stateless RxJava callback that casts each emitted value to Throwable and hands it to the
 * item holder's error handler.
 */
package com.valvaro.cricket.adapters;

final class ErrorLogAction implements rx.functions.Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object t) {
        QuickTagSuccessAction.ItemHolder.onError((Throwable) t);
    }
}
