/*
 * Click action for the plan listing's back button: it spins the button half a turn and, once the
 * spin ends, closes the listing with a fade-in and slide-out-bottom transition. It reads the
 * package-visible backButton field, so it relies on initViews having bound that view before
 * bindActions subscribes it.
 */
package com.valvaro.subscription.landing.activity;

import android.animation.Animator;

import com.valvaro.subscription.R;

final class PlanListingBackAction implements rx.functions.Action1 {

    private final SubscriptionPlanListingActivity activity;

    private PlanListingBackAction(SubscriptionPlanListingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(SubscriptionPlanListingActivity activity) {
        return new PlanListingBackAction(activity);
    }


    @Override
    public void call(Object o) {
        // The rotation takes 200 ms; finish and the transition override run in onAnimationEnd, so
        // the screen stays open until the spin completes.
        activity.backButton.animate().rotationBy(180).setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                activity.finish();
                activity.overridePendingTransition(R.anim.tz_fade_in, R.anim.tz_slide_out_bottom);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }
}
