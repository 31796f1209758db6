/*
 * Shared Rx error callback that only logs the Throwable it receives. It holds no state, so one
 * static instance is reused.
 */
package com.valvaro.news.mvp;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class NoOpErrorAction implements Action1 {

    private static final NoOpErrorAction INSTANCE = new NoOpErrorAction();

    private NoOpErrorAction() {

    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Logger.log((Throwable) o);
    }
}
