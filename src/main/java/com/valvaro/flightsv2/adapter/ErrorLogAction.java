/*
 * A single shared RxJava error callback that casts whatever it receives to Throwable and passes it
 * to the logger.
 */
package com.valvaro.flightsv2.adapter;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction implements Action1{

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction(){
    }

    public static Action1 getInstance(){
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logThrowable((Throwable) throwable);
    }
}
