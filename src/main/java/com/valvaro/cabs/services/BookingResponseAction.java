/*
 * RxJava callback made once per scanner response. On any emission it shows the message of the
 * response captured at creation, not the emitted value, so the scheduler it is observed on decides
 * which thread shows the toast.
 */
package com.valvaro.cabs.services;

import com.zalreto.ZalretoApplication;

import modularity.cabs.ScannerResponse;

import rx.functions.Action1;

final class BookingResponseAction implements Action1 {

    private final ScannerResponse response;

    private BookingResponseAction(ScannerResponse response) {
        this.response = response;
    }

    public static Action1 create(ScannerResponse response) {
        return new BookingResponseAction(response);
    }

    @Override
    public void call(Object o) {
        ZalretoApplication.getInstance().showToast(response.message);
    }
}
