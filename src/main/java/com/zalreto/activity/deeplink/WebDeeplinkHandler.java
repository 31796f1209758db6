/*
 * Routes every web deep link, whatever its further path, to WebFeedActivity through
 * DeepLinkIntents.newActionForClassWithExtras with the link's query map.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import modularity.web.WebFeedActivity;

public class WebDeeplinkHandler implements DeepLinkHandler {
    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, WebFeedActivity.class, queryParams);
    }
}
