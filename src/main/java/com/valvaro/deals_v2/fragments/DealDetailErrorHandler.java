/*
 * One shared, stateless error consumer. getInstance always returns the same static object, and
 * call hands each Throwable to DealDetailFragment's static logError without holding any fragment.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealDetailErrorHandler implements Action1<Throwable> {

    private static final DealDetailErrorHandler instance = new DealDetailErrorHandler();

    private DealDetailErrorHandler() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(final Throwable throwable) {
        DealDetailFragment.logError(throwable);
    }

}
