/*
 * Retries the help-center category fetch: a click on the error view's retry button calls
 * loadCategories, which shows the loader and subscribes again.
 */
package com.zalreto.customersupport.activities;

import android.view.View;

final class RetryClickListener implements View.OnClickListener{

    private final CustomerSupportListingActivity activity;

    private RetryClickListener(CustomerSupportListingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CustomerSupportListingActivity activity) {
        return new RetryClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.loadCategories();
    }
}
