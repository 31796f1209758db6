/*
 * One shared error consumer. getInstance returns the same static object each time, and its call
 * hands each Throwable to DealGenericListFragment's static ignoreError, holding no fragment.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealGenericListErrorHandler implements Action1<Throwable>{

    private static final DealGenericListErrorHandler instance = new DealGenericListErrorHandler();

    private DealGenericListErrorHandler() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(final Throwable throwable) {
        DealGenericListFragment.ignoreError(throwable);
    }

}
