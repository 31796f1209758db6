/*
 * Singleton Rx transformer that adds UnauthorizedErrorAction as a doOnError hook, so any error,
 * such as an HTTP 401, goes to NetworkModule.handleError and still reaches downstream subscribers.
 */
package com.zalreto.network;

final class ErrorHandlingTransformer implements rx.Observable.Transformer {

    private final static ErrorHandlingTransformer INSTANCE = new ErrorHandlingTransformer();

    private ErrorHandlingTransformer() {
    }

    public static rx.Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        rx.Observable observable = (rx.Observable) o;
        return observable
                .doOnError(UnauthorizedErrorAction.getInstance());
    }
}
