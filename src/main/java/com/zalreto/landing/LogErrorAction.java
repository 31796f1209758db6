/*
 * Single shared RxJava error callback, created once at class load, that casts each emission to
 * Throwable and passes it to BlinkItemSubscriber.onErrorIgnored.
 */
package com.zalreto.landing;

final class LogErrorAction implements rx.functions.Action1 {
    private static final LogErrorAction INSTANCE;

    static {
        INSTANCE = new LogErrorAction();
    }

    private LogErrorAction()
    {
        return;
    }

    public static rx.functions.Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        BlinkItemSubscriber.onErrorIgnored(((Throwable) error));
        return;
    }
}
