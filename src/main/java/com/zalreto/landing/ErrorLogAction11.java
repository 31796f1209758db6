/*
 * Shared stateless RxJava error callback: the single instance created at class load casts each
 * emission to Throwable and hands it to ValidationResponseSubscriber.logError.
 */
package com.zalreto.landing;

final class ErrorLogAction11 implements rx.functions.Action1 {
    private static final ErrorLogAction11 INSTANCE;

    static {
        INSTANCE = new ErrorLogAction11();
    }

    private ErrorLogAction11()
    {
    }

    public static rx.functions.Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        ValidationResponseSubscriber.logError(((Throwable) error));
        return;
    }
}
