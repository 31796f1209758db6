/*
 * One shared error consumer. getInstance returns the same static object, and call passes each
 * Throwable to DealSearchResultFragment's static logError without holding a fragment.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealSearchResultErrorHandler implements Action1<Throwable> {

    private static final DealSearchResultErrorHandler instance = new DealSearchResultErrorHandler();

    private DealSearchResultErrorHandler() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(final Throwable throwable) {
        DealSearchResultFragment.logError(throwable);
    }

}
