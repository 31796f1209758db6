/*
 * One shared error consumer. getInstance returns the same static instance, and call hands each
 * Throwable to DealOnlineOfflineLandingFragment's static ignoreError, so no fragment reference is
 * kept.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealOnlineOfflineErrorAction implements Action1<Throwable> {

    private static final DealOnlineOfflineErrorAction instance = new DealOnlineOfflineErrorAction();

    private DealOnlineOfflineErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(final Throwable throwable) {
        DealOnlineOfflineLandingFragment.ignoreError(throwable);
    }

}
