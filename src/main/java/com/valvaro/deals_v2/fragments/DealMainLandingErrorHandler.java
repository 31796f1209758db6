/*
 * One shared error consumer. getInstance returns the same static object, and call passes each
 * Throwable to DealMainLandingFragment's static ignoreError, keeping no fragment reference.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealMainLandingErrorHandler implements Action1<Throwable>{

    private static final DealMainLandingErrorHandler instance = new DealMainLandingErrorHandler();

    private DealMainLandingErrorHandler() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(final Throwable throwable) {
        DealMainLandingFragment.ignoreError(throwable);
    }

}
