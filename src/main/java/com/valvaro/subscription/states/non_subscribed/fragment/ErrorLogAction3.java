/*
 * Stateless RxJava error callback that casts each delivered item to Throwable and logs it through
 * Logger.logError; its single instance handles errors from the view-benefits button's click
 * stream.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction3 implements Action1 {

    private static final ErrorLogAction3 INSTANCE = new ErrorLogAction3();

    private ErrorLogAction3() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logError((Throwable) throwable);
    }
}
