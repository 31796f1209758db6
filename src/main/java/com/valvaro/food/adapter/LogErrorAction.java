/*
 * A stateless RxJava Action1 singleton that casts each error to Throwable and logs it through
 * RecommendationAdapter.logError. It handles errors from the recommendation row-tap stream.
 */
package com.valvaro.food.adapter;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {
    private static final LogErrorAction instance = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        RecommendationAdapter.logError((Throwable) object);
    }
}
