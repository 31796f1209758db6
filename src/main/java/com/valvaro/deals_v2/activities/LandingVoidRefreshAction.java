/*
 * Rx callback bound to one DealOnlineOfflineLandingActivity. Each emission is cast to Void,
 * normally null, and delivered to handleVoidRefresh; any non-Void value throws ClassCastException
 * first.
 */
package com.valvaro.deals_v2.activities;

final class LandingVoidRefreshAction implements rx.functions.Action1 {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingVoidRefreshAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealOnlineOfflineLandingActivity activity) {
        return new LandingVoidRefreshAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleVoidRefresh((Void) object);
    }
}
