/*
 * Maps tab deep links to the resolver's default action, tagged with the tab to show. The second
 * path segment, compared in lower case, picks the tab_index extra: 1 for home and companies, 2 for
 * chat and explore, 3 for deals and 4 for news. Unknown or missing segments give the bare default
 * action. Home, companies and news links also copy their query parameters as extras.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;

import com.zalreto.ZalretoApplication;

import java.util.List;
import java.util.Map;

public class TabDeepLinkHandler implements DeepLinkHandler {


    private static final String CHAT = "chat";
    private static final String EXPLORE = "explore";

    private static final String DEALS = "deals";
    private static final String NEWS = "news";
    private static final String HOME = "home";
    private static final String COMPANIES = "companies";

    /**
     * Each tab intent starts from this resolver default and only adds extras to it.
     */
    private static IntentAction resolveDefaultIntent(Uri uri) {
        return ZalretoApplication.getInstance().getProviderComponent().deepLinkResolver().defaultAction(uri);
    }

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;

        // A null list or a bare tab link with no second segment resolves to the default with no
        // tab chosen.
        if (pathSegments == null || pathSegments.size() == 1) {
            intentAction = resolveDefaultIntent(uri);
        } else {
            switch (pathSegments.get(1).toLowerCase()) {
                case CHAT:
                    intentAction = chatTabIntent(uri);
                    break;
                case EXPLORE:
                    intentAction = exploreTabIntent(uri);
                    break;
                case NEWS:
                    intentAction = newsTabIntent(uri, pathSegments, queryParams);
                    break;
                case DEALS:
                    intentAction = dealsTabIntent(uri);
                    break;
                case COMPANIES:
                case HOME:
                    intentAction = categoryTabIntent(uri, pathSegments, queryParams);
                    break;
                default:
                    intentAction = resolveDefaultIntent(uri);
            }
        }
        return intentAction;
    }

    private static IntentAction dealsTabIntent(Uri uri) {
        IntentAction intent = resolveDefaultIntent(uri);
        intent.putExtra("tab_index", 3);
        return intent;
    }

    private static IntentAction chatTabIntent(Uri uri) {
        IntentAction intent = resolveDefaultIntent(uri);
        intent.putExtra("tab_index", 2);
        return intent;
    }

    /**
     * Reads an optional numeric category from the third segment: tab/home/12 sets category_id to
     * 12. Both tab/home and tab/home/abc keep -1, the latter after printing the parse error's
     * stack trace.
     */
    private static IntentAction categoryTabIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        int categoryId = -1;

        if (pathSegments.size() > 2) {
            try {
                categoryId = Integer.parseInt(pathSegments.get(2));
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }

        IntentAction intent = resolveDefaultIntent(uri);
        intent.putExtra("tab_index", 1);
        intent.putExtra("category_id", categoryId);
        // Every query parameter is added as a String extra under its own name; a null or empty map
        // adds nothing.
        if (queryParams != null && queryParams.size() != 0) {
            for (String key : queryParams.keySet()) {
                intent.putExtra(key, queryParams.get(key));
            }
        }

        return intent;
    }

    private static IntentAction exploreTabIntent(Uri uri) {
        IntentAction intent = resolveDefaultIntent(uri);
        // Uses the same tab_index 2 as the chat tab, so both links select the same position.
        intent.putExtra("tab_index", 2);
        return intent;
    }

    private static IntentAction newsTabIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {

        IntentAction intent = resolveDefaultIntent(uri);
        intent.putExtra("tab_index", 4);

        if (queryParams != null && queryParams.size() != 0) {
            for (String key : queryParams.keySet()) {
                intent.putExtra(key, queryParams.get(key));
            }
        }

        return intent;
    }
}
