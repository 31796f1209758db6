/*
 * Success callback for BookingCancellationPresenter.cancelBooking: it hides the loader, then reads
 * the response's status flag to choose between the cancel-error message and the cancellation
 * display.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.model.OutstationV2BookingCancellationResponse;

import rx.functions.Action1;

final class CancellationSuccessAction implements Action1 {
    private final BookingCancellationPresenter bookingPresenter;

    private CancellationSuccessAction(BookingCancellationPresenter bookingCancellationPresenter) {
        this.bookingPresenter = bookingCancellationPresenter;
    }

    public static Action1 create(BookingCancellationPresenter bookingCancellationPresenter) {
        return new CancellationSuccessAction(bookingCancellationPresenter);
    }

    @Override
    public void call(Object obj) {
        OutstationV2BookingCancellationResponse outstationV2BookingCancellationResponse = (OutstationV2BookingCancellationResponse) obj;
        this.bookingPresenter.getView().hideLoader();
        // A false status shows only the response's message through showCancelError; a true status
        // passes the whole response to showCancellation.
        if (!outstationV2BookingCancellationResponse.status) {
            this.bookingPresenter.getView().showCancelError(outstationV2BookingCancellationResponse.message);
        } else {
            this.bookingPresenter.getView().showCancellation(outstationV2BookingCancellationResponse);
        }
    }
}
