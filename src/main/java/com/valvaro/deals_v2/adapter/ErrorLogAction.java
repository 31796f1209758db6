/*
 * Forwards every error it receives to DealOffersAdapter.OfferHolder.onError through a single
 * shared instance.
 */
package com.valvaro.deals_v2.adapter;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // The argument must be a Throwable; any other object fails this cast.
        DealOffersAdapter.OfferHolder.onError((Throwable) error);
    }
}
