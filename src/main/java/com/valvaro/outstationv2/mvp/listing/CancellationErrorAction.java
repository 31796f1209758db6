/*
 * Error callback for BookingCancellationPresenter.cancelBooking: it always hides the loader first,
 * then shows an IOException through the view's showError and any other throwable through
 * showEmpty.
 */
package com.valvaro.outstationv2.mvp.listing;

import java.io.IOException;

import rx.functions.Action1;

final class CancellationErrorAction implements Action1 {
    private final BookingCancellationPresenter bookingPresenter;

    private CancellationErrorAction(BookingCancellationPresenter bookingCancellationPresenter) {
        this.bookingPresenter = bookingCancellationPresenter;
    }

    public static Action1 create(BookingCancellationPresenter bookingCancellationPresenter) {
        return new CancellationErrorAction(bookingCancellationPresenter);
    }

    @Override
    public void call(Object th) {
        this.bookingPresenter.getView().hideLoader();
        // The split is by type only, so subclasses of IOException also take the showError path.
        if (th instanceof IOException) {
            this.bookingPresenter.getView().showError((Throwable) th);
        } else {
            this.bookingPresenter.getView().showEmpty((Throwable) th);
        }
    }
}
