/*
 * Stateless singleton Rx Action1 that casts each error to Throwable and logs it with
 * Logger.logException.
 */
package com.valvaro.flightsv2.mvp.fragments;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ListingRetryErrorReportAction implements Action1 {

    /**
     * One shared instance serves every subscriber because nothing is stored.
     */
    private static final ListingRetryErrorReportAction INSTANCE = new ListingRetryErrorReportAction();

    private ListingRetryErrorReportAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.logException((Throwable) value);
    }
}
