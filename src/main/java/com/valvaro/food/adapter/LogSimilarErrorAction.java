/*
 * A stateless RxJava Action1 singleton that sends each error, cast to Throwable, to
 * FoodItemGridAdapter.FoodItemErrorLogger.logSimilarError. getInstance returns the single
 * instance.
 */
package com.valvaro.food.adapter;

import rx.functions.Action1;

final class LogSimilarErrorAction implements Action1 {
    private static final LogSimilarErrorAction instance = new LogSimilarErrorAction();

    private LogSimilarErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        FoodItemGridAdapter.FoodItemErrorLogger.logSimilarError((Throwable) object);
    }
}
