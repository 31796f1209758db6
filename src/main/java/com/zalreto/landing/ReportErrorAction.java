/*
 * Single shared RxJava error callback, created once at class load, that casts each emission to
 * Throwable and forwards it to BlinkItemSubscriber.onErrorDropped.
 */
package com.zalreto.landing;

final class ReportErrorAction implements rx.functions.Action1 {
    private static final ReportErrorAction INSTANCE;

    static {
        INSTANCE = new ReportErrorAction();
    }

    private ReportErrorAction()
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
        BlinkItemSubscriber.onErrorDropped(((Throwable) error));
        return;
    }
}
