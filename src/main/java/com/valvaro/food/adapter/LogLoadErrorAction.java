package com.valvaro.food.adapter;

import i.d.c_2;

/**
 * Stateless shared error logger for "similar items" taps.
 */
final class LogLoadErrorAction implements c_2 {
    private static final LogLoadErrorAction instance = new LogLoadErrorAction();

    private LogLoadErrorAction() {
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        RecommendationAdapter.logLoadError((Throwable) object);
    }
}
