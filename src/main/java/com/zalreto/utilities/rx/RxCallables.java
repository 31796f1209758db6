package com.zalreto.utilities.rx;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Observables of blocking work.
 */
public final class RxCallables {

    private RxCallables() {
    }

    /** Emits the callable's result when subscribed, or its exception as an error. */
    public static <T> Observable<T> fromCallable(Callable<? extends T> callable) {
        return Observable.fromCallable(callable);
    }
}
