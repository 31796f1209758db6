/*
 * Shared no-op consumer. getInstance returns one static instance whose call accepts any Object,
 * null included, and does nothing, so a subscription can take events with no effect.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealMainLandingRetryAction implements Action1<Object> {

    private static final DealMainLandingRetryAction instance = new DealMainLandingRetryAction();

    private DealMainLandingRetryAction() {
    }

    public static Action1<Object> getInstance() {
        return instance;
    }

    @Override
    public void call(final Object event) {
        // The emitted value is ignored.
    }

}
