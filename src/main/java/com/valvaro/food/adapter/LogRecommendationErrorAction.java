package com.valvaro.food.adapter;

import i.d.c_2;

/**
 * Stateless shared callback that logs recommendation errors through
 * FoodItemGridAdapter.FoodItemErrorLogger.
 */
final class LogRecommendationErrorAction implements c_2 {
    private static final LogRecommendationErrorAction instance = new LogRecommendationErrorAction();

    private LogRecommendationErrorAction() {
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        FoodItemGridAdapter.FoodItemErrorLogger.logRecommendationError((Throwable) object);
    }
}
