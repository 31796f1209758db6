/*
 * Rx error callback for the affiliate request: the Throwable passed in is ignored and the
 * activity's showFailure runs, which logs the failure and still redirects.
 */
package com.valvaro.affiliate.affiliate.activity;

import rx.functions.Action1;

final class AffiliateErrorAction implements Action1 {
    private final AffiliateActivity activity;

    private AffiliateErrorAction(AffiliateActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AffiliateActivity activity) {
        return new AffiliateErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.showFailure();
    }
}
