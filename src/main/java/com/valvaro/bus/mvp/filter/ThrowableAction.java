/*
 * Singleton Action1 that casts each item to Throwable and passes it to
 * CountPresenter.handleThrowable; any other item type throws ClassCastException.
 */
package com.valvaro.bus.mvp.filter;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {

    private static final ThrowableAction INSTANCE = new ThrowableAction();

    private ThrowableAction() {
        // No instances
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CountPresenter.handleThrowable((Throwable) o);
    }

}
