/*
 * Click handler that pushes true into the given subject each time it fires, ignoring the clicked
 * value. The subject's subscribers decide what an add-address tap does.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

final class AddAddressClickAction implements rx.functions.Action1 {

    private final rx.subjects.PublishSubject<Boolean> callback;

    private AddAddressClickAction(rx.subjects.PublishSubject<Boolean> callback) {
        this.callback = callback;
    }

    static rx.functions.Action1 create(rx.subjects.PublishSubject<Boolean> callback) {
        return new AddAddressClickAction(callback);
    }

    @Override
    public void call(Object o) {
        callback.onNext(true);
    }
}
