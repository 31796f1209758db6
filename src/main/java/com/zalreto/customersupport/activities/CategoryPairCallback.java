/*
 * Forwards a pair emitted on a landing-screen stream to
 * CustomerSupportLandingActivity.onTopicOrderSelected, together with the activity captured at
 * creation. The payload must be an android.util.Pair, or the cast throws.
 */
package com.zalreto.customersupport.activities;

import android.util.Pair;

import rx.functions.Action1;

final class CategoryPairCallback implements Action1 {

    private final CustomerSupportLandingActivity activity;

    private CategoryPairCallback(CustomerSupportLandingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CustomerSupportLandingActivity activity) {
        return new CategoryPairCallback(activity);
    }

    @Override
    public void call(Object obj) {
        CustomerSupportLandingActivity.onTopicOrderSelected(activity, (Pair) obj);
    }
}
