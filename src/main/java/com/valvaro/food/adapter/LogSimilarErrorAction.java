package com.valvaro.food.adapter;

import i.d.c_2;

/**
 * Stateless shared callback that logs similar-item errors through
 * FoodItemGridAdapter.FoodItemErrorLogger.
 */
final class LogSimilarErrorAction implements c_2 {
    private static final LogSimilarErrorAction instance = new LogSimilarErrorAction();

    private LogSimilarErrorAction() {
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        FoodItemGridAdapter.FoodItemErrorLogger.logSimilarError((Throwable) object);
    }
}
