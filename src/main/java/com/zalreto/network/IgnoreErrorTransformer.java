/*
 * Singleton Rx transformer that adds NoOpErrorAction with doOnError; doOnError only observes, so
 * the error still reaches subscribers unchanged.
 */
package com.zalreto.network;

final class IgnoreErrorTransformer implements rx.Observable.Transformer {

    private final static IgnoreErrorTransformer INSTANCE =
            new IgnoreErrorTransformer();

    private IgnoreErrorTransformer() {
    }

    public static rx.Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        rx.Observable observable = (rx.Observable) o;
        return observable
                .doOnError(NoOpErrorAction.getInstance());
    }
}
