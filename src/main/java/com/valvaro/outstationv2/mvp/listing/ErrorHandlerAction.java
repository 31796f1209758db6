/*
 * Rx error callback that casts the received object to Throwable and forwards it, with the
 * presenter captured by create, to LandingPresenter.onAdRequestDataError.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1 {

    private final LandingPresenter presenter;

    private ErrorHandlerAction(final LandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final LandingPresenter presenter) {
        return new ErrorHandlerAction(presenter);
    }

    @Override
    public void call(final Object throwable) {
        LandingPresenter.onAdRequestDataError(presenter, (Throwable) throwable);
    }
}
