/*
 * Stateless RxJava error callback that casts each delivered item to Throwable and passes it to
 * Logger.logError; its single instance handles errors from the become-subscriber view's click
 * stream.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction2 implements Action1 {

    private static final ErrorLogAction2 INSTANCE = new ErrorLogAction2();

    private ErrorLogAction2() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logError((Throwable) throwable);
    }
}
