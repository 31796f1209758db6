/*
 * Turns a Callable into a cold Observable that runs it on each subscription and emits its single
 * result.
 */
package com.zalreto.utilities.rx;

import java.util.concurrent.Callable;

import rx.Observable;

public class CallableObservables {

    static final String TAG = CallableObservables.class.getName();

    public static <T> Observable<T> fromCallable(Callable<T> callable) {
        return Observable.create(CallableOnSubscribe.forCallable(callable));
    }

}
