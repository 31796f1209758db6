/*
 * Emits one Boolean saying whether Reservoir holds an entry for the key, then completes. An
 * IOException from the lookup goes to onError instead, so the subscriber gets either the flag or
 * an error.
 */
package com.valvaro.deals_v2.presenter;

import com.anupcowkur.reservoir.Reservoir;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;

final class CacheReadAction implements Observable.OnSubscribe {

    private final String key;

    private CacheReadAction(String key) {
        this.key = key;
    }

    public static Observable.OnSubscribe create(String key) {
        return new CacheReadAction(key);
    }

    @Override
    public void call(Object o) {
        Subscriber<? super Boolean> subscriber = (Subscriber<? super Boolean>) o;
        try {
            subscriber.onNext(Boolean.valueOf(Reservoir.contains(key)));
            subscriber.onCompleted();
        } catch (IOException e) {
            subscriber.onError(e);
        }
    }
}
