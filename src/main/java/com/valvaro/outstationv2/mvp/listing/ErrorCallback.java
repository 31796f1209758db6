/*
 * Adapts an RxJava Action1 into ListingPresenter.handleVendorError for the bound presenter; the
 * incoming Object is cast to Throwable, so any other value throws ClassCastException.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

final class ErrorCallback implements Action1 {

    private final ListingPresenter presenter;

    private ErrorCallback(ListingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ListingPresenter presenter) {
        return new ErrorCallback(presenter);
    }

    @Override
    public void call(Object o) {
        ListingPresenter.handleVendorError(presenter, (Throwable) o);
    }


}
