/*
 * Shared stateless Rx action that logs each error from the network FAQ request through the
 * activity's static logError.
 */
package com.zalreto.activity.company;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CompanyActionMenuActivity.logError((Throwable) o);
    }
}
