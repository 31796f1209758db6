/*
 * Shared, stateless onNext callback that ignores every emitted value; saveConfiguration subscribes
 * with it because the merged config needs no handling.
 */
package com.valvaro.recharge.data;

import rx.functions.Action1;

/**
 * Action object to no op
 */
final class NoOpAction implements Action1 {
    private static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        //do nothing
    }
}
