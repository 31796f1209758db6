/*
 * Forwards an ErrorInfo emitted on a landing-screen stream to
 * CustomerSupportLandingActivity.onFaqSelected, together with the stored activity. Any other
 * payload type fails the cast with ClassCastException.
 */
package com.zalreto.customersupport.activities;

import com.zalreto.utilities.ErrorInfo;

import rx.functions.Action1;

final class ErrorInfoCallback implements Action1 {

    private final CustomerSupportLandingActivity activity;

    private ErrorInfoCallback(CustomerSupportLandingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CustomerSupportLandingActivity activity) {
        return new ErrorInfoCallback(activity);
    }

    @Override
    public void call(Object obj) {
        CustomerSupportLandingActivity.onFaqSelected(activity, (ErrorInfo) obj);
    }
}
