package com.valvaro.outstationv2.mvp.listing;

import java.io.IOException;

import i.d.c_2;

/**
 * The loader is hidden before anything else. An IOException, such as a network failure, goes to
 * showError; every other error goes to showEmpty.
 */
final class CancellationErrorAction implements c_2 {
    private final BookingCancellationPresenter bookingPresenter;

    private CancellationErrorAction(BookingCancellationPresenter bookingCancellationPresenter) {
        this.bookingPresenter = bookingCancellationPresenter;
    }

    public static c_2 create(BookingCancellationPresenter bookingCancellationPresenter) {
        return new CancellationErrorAction(bookingCancellationPresenter);
    }

    @Override
    public void call(Object th) {
        this.bookingPresenter.getView().hideLoader();
        if (th instanceof IOException) {
            this.bookingPresenter.getView().showError((Throwable) th);
        } else {
            this.bookingPresenter.getView().showEmpty((Throwable) th);
        }
    }
}
