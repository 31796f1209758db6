package com.valvaro.food.adapter;

import i.d.c_2;

/**
 * Stateless error logger shared as one instance for main-item taps.
 */
final class LogErrorAction implements c_2 {
    private static final LogErrorAction instance = new LogErrorAction();

    private LogErrorAction() {
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        RecommendationAdapter.logError((Throwable) object);
    }
}
