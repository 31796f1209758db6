/*
 * Notification handler that shifts every item of the observable it is given by a fixed number of
 * milliseconds.
 */
package com.zalreto.utilities.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

final class DelayFunc implements Func1<Observable<?>, Observable<?>> {

    private final long delay;
    private DelayFunc(long delay) {
        this.delay = delay;
    }

    public static Func1 forDelay(long delay) {
        return new DelayFunc(delay);
    }

    @Override
    public Observable<?> call(Observable<?> observable) {
        // For example, forDelay(500) shifts each notification by 500 ms.
        return observable.delay(delay, TimeUnit.MILLISECONDS);
    }
}
