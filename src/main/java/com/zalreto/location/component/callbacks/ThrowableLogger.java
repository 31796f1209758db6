/*
 * Stateless RxJava Action1 shared as one instance made in the static initialiser; each Throwable
 * it receives goes to LocationSearchActivity.logError, with no presenter involved.
 */
package com.zalreto.location.component.callbacks;

final class ThrowableLogger implements rx.functions.Action1 {
    private static final ThrowableLogger INSTANCE;

    static {
        INSTANCE = new ThrowableLogger();
    }

    private ThrowableLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return ThrowableLogger.INSTANCE;
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.logError((Throwable)value);
    }
}
