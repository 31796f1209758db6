/*
 * Used as the flatMap function inside RetryWithDelay. Each error increments the count stored on
 * that RetryWithDelay. While the count stays below maxRetries it returns a timer of delayMillis,
 * which resubscribes the source when it fires; otherwise it re-emits the error.
 */
package com.zalreto.network;

import java.util.concurrent.TimeUnit;

/**
 * Emits a delayed retry signal while retries remain, else passes the error on.
 */
final class RetryWithDelayFunction implements rx.functions.Func1 {
    private final RetryWithDelay retryWithDelay;

    private RetryWithDelayFunction(RetryWithDelay retryWithDelay) {
        this.retryWithDelay = retryWithDelay;
    }

    static rx.functions.Func1 create(final RetryWithDelay retryWithDelay) {
        return new RetryWithDelayFunction(retryWithDelay);
    }

    @Override
    public Object call(final Object error) {
        // Pre-increment means at most maxRetries - 1 retries: with maxRetries 3 the counts run 1,
        // 2, 3, so two timers fire before the third error passes through. The count accumulates
        // across all errors routed through the same RetryWithDelay.
        return ++retryWithDelay.retryCount < retryWithDelay.maxRetries
                ? rx.Observable.timer(retryWithDelay.delayMillis, TimeUnit.MILLISECONDS)
                : rx.Observable.error((Throwable) error);
    }
}
