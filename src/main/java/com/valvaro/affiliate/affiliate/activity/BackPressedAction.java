/*
 * Rx click callback that forwards each throttled back-button click from the full-screen loader to
 * the activity's onBackPressed, ignoring the click value.
 */
package com.valvaro.affiliate.affiliate.activity;

import rx.functions.Action1;

final class BackPressedAction implements Action1 {
    private final AffiliateActivity activity;

    private BackPressedAction(AffiliateActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AffiliateActivity activity) {
        return new BackPressedAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onBackPressed();
    }
}
