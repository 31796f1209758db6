/*
 * Sends every link it receives to WebFeedActivity, built by
 * DeepLinkIntents.newActionForClassWithExtras from the URI and its query map, with no path checks.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import modularity.web.WebFeedActivity;

public class DatabalanceDeeplinkHandler implements DeepLinkHandler {
    @Override
    public IntentAction getIntentAction(Uri uri, List<String> path, Map<String, String> query) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, WebFeedActivity.class, query);
    }
}
