/*
 * Routes cart links. A second path segment of exactly "recharge" goes back through
 * DeepLinkRouter.routeToHandler with the same URI, path and query, and any other or missing
 * segment opens LandingActivity.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;

import com.zalreto.landing.LandingActivity;

import java.util.List;
import java.util.Map;

public class CartDeepLinkHandler implements DeepLinkHandler {

    private static IntentAction landingIntent(Uri full) {
        return DeepLinkIntents.newActionForClass(full, LandingActivity.class);
    }

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> path, Map<String, String> query) {

        IntentAction intentAction;
        // Fewer than two segments leave no sub-path to inspect, so the landing screen opens.
        if (path == null || path.size() < 2)
            intentAction = landingIntent(uri);
        else switch (path.get(1)) {
            case "recharge": {
                intentAction = DeepLinkRouter.routeToHandler(uri, path, query);
                break;
            }
            default:
                intentAction = landingIntent(uri);
        }
        return intentAction;
    }
}
