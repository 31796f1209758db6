/*
 * Singleton Action1 that casts each item to Integer and passes it to CountPresenter.handleInteger;
 * any other item type throws ClassCastException.
 */
package com.valvaro.bus.mvp.filter;

import rx.functions.Action1;

final class IntegerAction implements Action1 {

    private static final IntegerAction INSTANCE = new IntegerAction();

    private IntegerAction() {
        // No instances
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CountPresenter.handleInteger((Integer) o);
    }

}
