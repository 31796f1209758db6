/*
 * Shared error callback that holds no activity. Every call casts the value to Throwable and hands
 * it to the static DealOnlineOfflineLandingActivity.logError, so the single instance from
 * getInstance can serve any number of subscriptions.
 */
package com.valvaro.deals_v2.activities;

final class LandingStaticErrorAction implements rx.functions.Action1 {

    private static final LandingStaticErrorAction INSTANCE = new LandingStaticErrorAction();

    private LandingStaticErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        DealOnlineOfflineLandingActivity.logError((Throwable) throwable);
    }
}
