/*
 * A stateless RxJava Action1 singleton that logs each error, cast to Throwable, through
 * RecommendationAdapter.logLoadError. It handles errors from the similar-items click stream.
 */
package com.valvaro.food.adapter;

import rx.functions.Action1;

final class LogLoadErrorAction implements Action1 {
    private static final LogLoadErrorAction instance = new LogLoadErrorAction();

    private LogLoadErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        RecommendationAdapter.logLoadError((Throwable) object);
    }
}
