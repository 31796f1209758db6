/*
 * Rx error callback bound to one DealOnlineOfflineLandingActivity. call casts the received value
 * to Throwable and forwards it to handleError; a value of any other type throws ClassCastException
 * first.
 */
package com.valvaro.deals_v2.activities;

final class LandingErrorAction implements rx.functions.Action1 {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingErrorAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealOnlineOfflineLandingActivity activity) {
        return new LandingErrorAction(activity);
    }

    @Override
    public void call(Object throwable) {
        activity.handleError((Throwable) throwable);
    }
}
