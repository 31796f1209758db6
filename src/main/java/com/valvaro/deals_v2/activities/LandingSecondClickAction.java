/*
 * View click listener bound to one DealOnlineOfflineLandingActivity. Each click passes the clicked
 * View to handleSecondClick, which is a separate handler from the one LandingClickAction calls.
 */
package com.valvaro.deals_v2.activities;

import android.view.View;

final class LandingSecondClickAction implements View.OnClickListener {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingSecondClickAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DealOnlineOfflineLandingActivity activity) {
        return new LandingSecondClickAction(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleSecondClick(view);
    }
}
