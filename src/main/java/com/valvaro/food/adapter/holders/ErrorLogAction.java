/*
 * Singleton RxJava action that casts each value it receives to Throwable and passes it to
 * RestaurantViewHolder4.logError.
 */
package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {

    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RestaurantViewHolder4.logError((Throwable) o);
    }
}
