package com.valvaro.subscription.landing.activity;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.subscription.landing.model.LandingParams;

/**
 * On a menu tap, sends the current status code to analytics and opens the link held in the tag.
 */
final class SubscriptionMenuClickAction implements rx.functions.Action1 {

    private final SubscriptionCenterActivity activity;

    private SubscriptionMenuClickAction(SubscriptionCenterActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(SubscriptionCenterActivity activity) {
        return new SubscriptionMenuClickAction(activity);
    }

    @Override
    public void call(Object o) {
        // Throws if tapped before any data has been shown, since subscriptionData is still null.
        activity.analytics.send(3, String.valueOf(activity.subscriptionData.getStatusCode()));
        // The subtitle field of the tagged params is used as the deep link URL.
        DeepLinkRouter.resolveUrlIntent(((LandingParams) activity.toolbarMenuItem.getTag()).subtitle).performAction(activity);
    }

}
