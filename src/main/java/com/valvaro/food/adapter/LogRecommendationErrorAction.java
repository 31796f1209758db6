/*
 * A stateless RxJava Action1 singleton that casts each error to Throwable and passes it to
 * FoodItemGridAdapter.FoodItemErrorLogger.logRecommendationError, so one shared instance can serve
 * as an error handler.
 */
package com.valvaro.food.adapter;

import rx.functions.Action1;

final class LogRecommendationErrorAction implements Action1 {
    private static final LogRecommendationErrorAction instance = new LogRecommendationErrorAction();

    private LogRecommendationErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        FoodItemGridAdapter.FoodItemErrorLogger.logRecommendationError((Throwable) object);
    }
}
