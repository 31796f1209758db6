package com.valvaro.deals_v2.activities;

/**
 * Holds the activity strongly while referenced.
 */
final class LandingFailureAction implements i.d.c_2 {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingFailureAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(DealOnlineOfflineLandingActivity activity) {
        return new LandingFailureAction(activity);
    }

    @Override
    public void call(Object throwable) {
        // A value that is not a Throwable throws ClassCastException here; null reaches
        // handleFailure unchanged.
        activity.handleFailure((Throwable) throwable);
    }
}
