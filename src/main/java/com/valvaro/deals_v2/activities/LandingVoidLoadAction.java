/*
 * Rx callback bound to one DealOnlineOfflineLandingActivity. Each emission is cast to Void, whose
 * only ordinary value is null, and forwarded to handleVoidLoad.
 */
package com.valvaro.deals_v2.activities;

final class LandingVoidLoadAction implements rx.functions.Action1 {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingVoidLoadAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealOnlineOfflineLandingActivity activity) {
        return new LandingVoidLoadAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleVoidLoad((Void) object);
    }
}
