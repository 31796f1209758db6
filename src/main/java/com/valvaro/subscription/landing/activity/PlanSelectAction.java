/*
 * Handles a tap on a plan row. It casts the emitted item to Plans.Data, reports the plan through
 * the listing's analytics sender, then opens order review through the deep-link handler with the
 * plan id as the planid parameter.
 */
package com.valvaro.subscription.landing.activity;

import com.valvaro.subscription.SubscriptionDeeplinkHandler;
import com.valvaro.subscription.models.Plans;

import java.util.HashMap;

final class PlanSelectAction implements rx.functions.Action1 {

    private final SubscriptionPlanListingActivity activity;

    private PlanSelectAction(SubscriptionPlanListingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(SubscriptionPlanListingActivity activity) {
        return new PlanSelectAction(activity);
    }

    @Override
    public void call(Object o) {
        Plans.Data data = (Plans.Data) o;
        activity.analytics.send(6, String.valueOf(data.planId), data.actualPrice, data.planName);
        HashMap<String, String> params = new HashMap<>();
        // Only the plan id is passed on; for plan id "42" the map is {planid=42}.
        params.put("planid", data.planId);
        SubscriptionDeeplinkHandler.getOrderReviewAction(params).performAction(activity);
    }
}
