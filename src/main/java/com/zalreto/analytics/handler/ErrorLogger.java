/*
 * Shared RxJava error callback that casts the error to Throwable and logs it through
 * AnalyticsHandler.logError.
 */
package com.zalreto.analytics.handler;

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
        AnalyticsHandler.logError((Throwable) o);
    }
}
