/*
 * Routes subscription deep links to screens. getIntentAction reads the third path segment to
 * choose order summary, order review or the subscription center, with the center as the fallback.
 * The static helpers build the same kinds of actions for callers that have no incoming link,
 * assembling a fixed URI first. The order review route and the center helper attach the given
 * extras map. The deep-link route and the review helper share buildOrderReviewAction, so both open
 * the review screen the same way.
 */
package com.valvaro.subscription;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.subscription.activity.SubscriptionOrderReviewActivity;
import com.valvaro.subscription.activity.SubscriptionOrderSummaryActivity;
import com.valvaro.subscription.landing.activity.SubscriptionCenterActivity;

import java.util.List;
import java.util.Map;

public class SubscriptionDeeplinkHandler implements DeepLinkHandler {

    public static final String SOURCE_PARAM = "source";
    /**
     * Appended to the fixed scheme and host to form the URI that getSubscriptionCenterAction
     * builds.
     */
    public static final String SUBSCRIPTION_PATH = "/user/subscription";
    /**
     * Matched exactly, case included, against the third path segment.
     */
    public static final String ORDER_SUMMARY_PATH = "ordersummary";
    public static final String ORDER_REVIEW_PATH = "orderreview";

    @Override
    public IntentAction getIntentAction(final Uri deepLinkUri, final List<String> paths, final Map<String, String> extrasMap) {
        // the third path segment selects the screen; without it the subscription center opens
        IntentAction intentAction;

        // For example, paths [user, subscription] has two entries, so the center opens with every
        // query extra attached.
        if (paths.size() < 3) {
            intentAction = DeepLinkIntents.newActionForClassWithExtras(deepLinkUri, SubscriptionCenterActivity.class, extrasMap);
        } else {
            // String switch: a null third segment would throw NullPointerException rather than
            // fall to the default.
            switch (paths.get(2)) {
                case ORDER_SUMMARY_PATH:
                    intentAction = getOrderSummaryAction(deepLinkUri, extrasMap);
                    break;
                case ORDER_REVIEW_PATH:
                    intentAction = buildOrderReviewAction(deepLinkUri, extrasMap);
                    break;
                // An unrecognised segment, such as "plans", also opens the center with its extras.
                default:
                    intentAction = DeepLinkIntents.newActionForClassWithExtras(deepLinkUri, SubscriptionCenterActivity.class, extrasMap);
                    break;
            }
        }

        return intentAction;
    }

    public static IntentAction getOrderSummaryAction(final Uri deepLinkUri, Map<String, String> extrasMap) {
        return DeepLinkIntents.newActionForClass(deepLinkUri, SubscriptionOrderSummaryActivity.class);
    }

    /**
     * Builds a URI from the fixed scheme and host plus "/orderreview", then reuses the same
     * builder as the deep-link route. The screen opens the same way from code and from a link.
     */
    public static IntentAction getOrderReviewAction(Map<String, String> extraMap) {
        Uri deepLinkUri = Uri.parse(
                new StringBuilder()
                        .append("garmefen://garmefen")
                        .append("/")
                        .append(ORDER_REVIEW_PATH)
                        .toString()
        );
        return buildOrderReviewAction(deepLinkUri, extraMap);
    }

    /**
     * Creates the action for the review activity first, then copies the extras onto it. The result
     * carries whatever keys the map holds.
     */
    private static IntentAction buildOrderReviewAction(final Uri deepLinkUri, Map<String, String> extraMap) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(deepLinkUri, SubscriptionOrderReviewActivity.class);
        return DeepLinkIntents.putActionExtras(intentAction, extraMap);
    }

    /**
     * Same pattern as the review helper, but the URI ends in the subscription path and the target
     * is the center activity.
     */
    public static IntentAction getSubscriptionCenterAction(Map<String, String> extraMap) {
        Uri deepLinkUri = Uri.parse(
                new StringBuilder()
                        .append("garmefen://garmefen")
                        .append(SUBSCRIPTION_PATH)
                        .toString()
        );
        IntentAction intentAction = DeepLinkIntents.newActionForClass(deepLinkUri, SubscriptionCenterActivity.class);
        return DeepLinkIntents.putActionExtras(intentAction, extraMap);
    }
}
