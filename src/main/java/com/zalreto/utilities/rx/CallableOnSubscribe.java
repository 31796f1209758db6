/*
 * Runs the wrapped Callable once for each subscriber, emitting its result and then completing; any
 * Exception thrown along the way is logged and passed to onError.
 */
package com.zalreto.utilities.rx;

import android.util.Log;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

final class CallableOnSubscribe<T> implements Observable.OnSubscribe<T> {

    private final Callable<T> callable;

    private CallableOnSubscribe(Callable<T> callable) {
        this.callable = callable;
    }

    public static <T> Observable.OnSubscribe<T> forCallable(Callable<T> callable) {
        return new CallableOnSubscribe(callable);
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        try {
            // onCompleted is reached only if both call() and onNext return without throwing.
            subscriber.onNext(callable.call());
            subscriber.onCompleted();
        } catch (Exception e) {
            Log.e(CallableObservables.TAG, "Error reading from the database", e);
            subscriber.onError(e);
        }
    }
}
