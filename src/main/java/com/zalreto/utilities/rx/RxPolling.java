package com.zalreto.utilities.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * A tick stream for polling and animations: emits 0, 1, 2, ... (as Integer) every interval until
 * the stop stream emits.
 */
public final class RxPolling {

    private RxPolling() {
    }

    public static Observable<Integer> poll(long intervalMillis, Observable<?> until) {
        return Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                .map(Long::intValue)
                .takeUntil(until);
    }
}
