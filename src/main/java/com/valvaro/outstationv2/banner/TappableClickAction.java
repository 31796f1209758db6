/*
 * Click subscriber that emits true to the given subject on every throttled click, ignoring the
 * click event itself.
 */
package com.valvaro.outstationv2.banner;

final class TappableClickAction implements rx.functions.Action1 {
    private final rx.subjects.PublishSubject<Boolean> callback;

    private TappableClickAction(rx.subjects.PublishSubject<Boolean> errorCallback) {
        this.callback = errorCallback;
    }

    public static rx.functions.Action1 create(rx.subjects.PublishSubject<Boolean> errorCallback) {
        return new TappableClickAction(errorCallback);
    }

    /**
     * Holds no reference to a holder, so the emission carries no row data.
     */
    @Override
    public void call(Object o) {
        this.callback.onNext(Boolean.valueOf(true));
    }
}
