/*
 * Click handler that pushes true into the given subject on every change-address tap, ignoring the
 * clicked value itself.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

final class ChangeAddressClickAction implements rx.functions.Action1 {

    private final rx.subjects.PublishSubject<Boolean> callback;

    private ChangeAddressClickAction(rx.subjects.PublishSubject<Boolean> callback) {
        this.callback = callback;
    }

    static rx.functions.Action1 create(rx.subjects.PublishSubject<Boolean> callback) {
        return new ChangeAddressClickAction(callback);
    }

    @Override
    public void call(Object o) {
        callback.onNext(true);
    }

}
