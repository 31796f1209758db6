/*
 * One shared, stateless error consumer. getInstance returns the same static object, and call
 * passes each Throwable to DealDetailFragment's static logLoadError, so no fragment instance is
 * held.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealDetailErrorAction implements Action1<Throwable> {

    private static final DealDetailErrorAction instance = new DealDetailErrorAction();

    private DealDetailErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(final Throwable throwable) {
        DealDetailFragment.logLoadError(throwable);
    }

}
