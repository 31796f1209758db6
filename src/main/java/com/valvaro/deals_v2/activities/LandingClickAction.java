/*
 * View click listener bound to one DealOnlineOfflineLandingActivity. Each click passes the clicked
 * View straight to handleClick, so one instance can be attached to several views, each click
 * passing its own view.
 */
package com.valvaro.deals_v2.activities;

import android.view.View;

final class LandingClickAction implements View.OnClickListener {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingClickAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DealOnlineOfflineLandingActivity activity) {
        return new LandingClickAction(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
