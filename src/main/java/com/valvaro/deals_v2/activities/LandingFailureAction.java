/*
 * Rx callback that casts each received value to Throwable and delivers it to handleFailure on the
 * DealOnlineOfflineLandingActivity captured at creation. Non-Throwable values fail the cast before
 * the activity is reached.
 */
package com.valvaro.deals_v2.activities;

final class LandingFailureAction implements rx.functions.Action1 {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingFailureAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealOnlineOfflineLandingActivity activity) {
        return new LandingFailureAction(activity);
    }

    @Override
    public void call(Object throwable) {
        activity.handleFailure((Throwable) throwable);
    }
}
