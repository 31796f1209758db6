/*
 * Adapts an RxJava error callback to the presenter: each emitted Throwable goes, with the stored
 * presenter, to its static payment-failure handler.
 */
package com.valvaro.cabs.v2;

import rx.functions.Action1;

final class ErrorHandler implements Action1 {

    private final CabBookingOptionsPresenter owner;

    private ErrorHandler(CabBookingOptionsPresenter owner) {
        this.owner = owner;
    }

    public static Action1 create(CabBookingOptionsPresenter owner) {
        return new ErrorHandler(owner);
    }

    @Override
    public void call(Object o) {
        CabBookingOptionsPresenter.onPaymentFailed(owner, (Throwable) o);
    }
}
