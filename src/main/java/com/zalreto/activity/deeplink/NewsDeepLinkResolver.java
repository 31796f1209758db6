/*
 * Resolves news deep links by their third path segment. When that segment equals "news", ignoring
 * case, the query parameters are rebuilt into a fixed news-flash link and resolved through
 * DeepLinkRouter. A null path list, a list of exactly two segments, or any other third segment
 * gets the application's default action for the original URI.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;

import com.zalreto.ZalretoApplication;

import java.util.List;
import java.util.Map;

public class NewsDeepLinkResolver {
    private static final String NEWS_HOST = "news";

    static IntentAction resolveNewsAction(Uri uri,
                                                 List<String> paths, Map<String, String> params) {
        IntentAction action;
        if (paths == null || paths.size() == 2) {
            action = defaultAction(uri);
        } else {
            switch (paths.get(2).toLowerCase()) {
                case NEWS_HOST:
                    action = DeepLinkRouter
                            .resolveUrlIntent("garmefen://garmefen/news/flash?" +
                                    DeepLinkRouter.buildQueryString(params));
                    break;
                default:
                    action = defaultAction(uri);
                    break;
            }
        }
        return action;
    }

    private static IntentAction defaultAction(Uri uri) {
        return ZalretoApplication.getInstance().getProviderComponent().deepLinkResolver().defaultAction(uri);
    }
}
