/*
 * Handler declared for the upcoming_rides path that returns null, a result
 * DeepLinkRouter.resolveIntent replaces with the resolver's default action.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;

import java.util.List;
import java.util.Map;

@DeepLinkPaths(paths = "upcoming_rides")
public class UpcomingRidesDeeplinkHandler implements DeepLinkHandler {

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        return null;
    }
}
