/*
 * Handles a failed category load by hiding the loader and showing the error view with the
 * help-center error message. The throwable is never inspected, so every failure shows the same
 * message. The error view's retry button reloads through RetryClickListener.
 */
package com.zalreto.customersupport.activities;

import com.zalreto.R;
import com.zalreto.utilities.ViewUtils;

import rx.functions.Action1;

final class ThrowableCallback implements Action1 {

    private final CustomerSupportListingActivity activity;

    private ThrowableCallback(CustomerSupportListingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CustomerSupportListingActivity activity) {
        return new ThrowableCallback(activity);
    }

    @Override
    public void call(Object obj) {
        activity.hideLoader();

        ViewUtils.show(activity.errorView);
        activity.errorView.setErrorType(0);
        activity.errorView.setErrorMessage(activity.getString(R.string.tz_custsupport_mvp_error_msg));

    }
}
