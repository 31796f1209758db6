/*
 * Chooses a customer-support screen from the second path segment. "landing" and "writetous" open
 * their own activities, with the query parameters passed to DeepLinkIntents.newIntentWithExtras.
 * Anything else, including a path with one segment or none, opens the listing screen. Each result
 * is a COMPONENT_ACTIVITY action, so IntentAction.performAction starts it with startActivity.
 */
package com.zalreto.activity.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.zalreto.customersupport.activities.CustomerSupportLandingActivity;
import com.zalreto.customersupport.activities.CustomerSupportListingActivity;
import com.zalreto.customersupport.activities.CustomerSupportWriteToUsActivity;

import java.util.List;
import java.util.Map;

public class CustomerSupportDeepLinkHandler implements DeepLinkHandler {

    private static final String LANDING_PATH = "landing";
    private static final String WRITE_TO_US_PATH = "writetous";
    /**
     * The write-to-us intent also receives this query key as an explicit string extra.
     */
    public static final String ORDER_TYPE = "orderType";

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> path, Map<String, String> query) {

        IntentAction intentAction = null;

        // A null path or a single segment gives no sub-path to match on.
        if (path == null || path.size() <= 1) {
            intentAction = listingIntent(uri);
        } else {
            // Matching is exact and case-sensitive, so for example "WriteToUs" opens the listing
            // screen.
            switch (path.get(1)) {
                case LANDING_PATH:
                    intentAction = landingIntent(uri, path, query);
                    break;

                case WRITE_TO_US_PATH:
                    intentAction = writeToUsIntent(uri, path, query);
                    break;

                default:
                    intentAction = listingIntent(uri);
                    break;
            }
        }

        return intentAction;
    }

    private static IntentAction listingIntent(Uri uri) {
        return DeepLinkIntents.newActionForClass(uri, CustomerSupportListingActivity.class);
    }

    private static IntentAction landingIntent(Uri full, List<String> path, Map<String, String> query) {
        Intent intent = DeepLinkIntents.newIntentWithExtras(CustomerSupportLandingActivity.class, query);
        return new IntentAction(IntentAction.ComponentType.COMPONENT_ACTIVITY, intent);
    }

    private static IntentAction writeToUsIntent(Uri uri, List<String> path, Map<String, String> query) {
        Intent intent = DeepLinkIntents.newIntentWithExtras(CustomerSupportWriteToUsActivity.class, query);
        IntentAction intentAction = new IntentAction(IntentAction.ComponentType.COMPONENT_ACTIVITY, intent);
        // Example: a query with orderType=x adds the string extra orderType = "x" on top of the
        // extras built from the query. Without that key, no such extra is added here.
        if (query != null && query.containsKey(ORDER_TYPE)) {
            intentAction.putExtra(ORDER_TYPE, query.get(ORDER_TYPE));
        }
        return intentAction;
    }
}
