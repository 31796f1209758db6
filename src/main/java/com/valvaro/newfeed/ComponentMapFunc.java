/*
 * Maps each incoming integer, whatever its value, to the feed API's activateDnd call through the
 * FeedApplication singleton's component, so it must only run after FeedApplication.initialize has
 * created that singleton.
 */
package com.valvaro.newfeed;

import rx.Observable;
import rx.functions.Func1;

final class ComponentMapFunc implements Func1<Integer, Observable<Void>> {

    private static final ComponentMapFunc INSTANCE = new ComponentMapFunc();

    private ComponentMapFunc() {
        // Singleton
    }

    public static Func1<Integer, Observable<Void>> get() {
        return INSTANCE;
    }

    @Override
    public Observable<Void> call(final Integer integer) {
        return FeedApplication.getInstance().component().feedApi().activateDnd();
    }
}
