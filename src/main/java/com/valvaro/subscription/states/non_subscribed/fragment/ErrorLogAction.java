/*
 * Stateless RxJava error callback that casts each delivered item to Throwable and hands it to
 * Logger.logError; one shared instance serves the view-plans button click subscription.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logError((Throwable) throwable);
    }
}
