/*
 * Turns a parsed deep link into an IntentAction, using path segment 1 to pick the section and
 * later segments to pick the screen. Cricket links open series, match detail or home. Listing
 * links open the listing screen, and any other section goes home. Query parameters become intent
 * extras under fixed keys. A link with one or no segments, or a cricket link that matches no
 * branch, opens the web feed with every query parameter as an extra.
 */
package com.valvaro.cricket;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.StringUtils;
import com.valvaro.cricket.activities.CricketDetailActivity;
import com.valvaro.cricket.activities.CricketListingActivity;
import com.valvaro.cricket.activities.CricketSeriesActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modularity.web.WebFeedActivity;

public class SportDeeplinkHandler implements DeepLinkHandler {
    /**
     * The first four constants are matched against path segments ignoring case; the rest are
     * query-parameter keys.
     */
    static final String SPORT_CRICKET = "cricket";
    static final String CRICKET_LISTING = "cricketlisting";
    static final String RECEIPT = "receipt";
    static final String SERIES = "series";
    static final String TAB = "tab";
    static final String ID = "id";
    static final String TITLE = "title";
    static final String DFP_BANNER_ENABLED = "dfp_banner_enabled";

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> params) {
        IntentAction action;
        // With one or no segments the whole block is skipped and the web feed fallback below is
        // used.
        if (pathSegments.size() > 1) {
            if (pathSegments.get(1).equalsIgnoreCase(SPORT_CRICKET)) {


                // Two segments, such as [x, cricket], open home with no extras. The series check
                // runs before the match-id branches, so a third segment of series in any case
                // never becomes a match id.
                if (pathSegments.size() == 2) {
                    return DeepLinkRouter.homeIntent(new HashMap<>());
                } else if (pathSegments.size() > 2 && pathSegments.get(2).equalsIgnoreCase(SERIES)) {
                    action = DeepLinkIntents.newActionForClass(uri, CricketSeriesActivity.class);
                    if (params.containsKey(ID)) {
                        action.putExtra("cricket_series_id", params.get(ID));
                    }
                    if (params.containsKey(TITLE)) {
                        action.putExtra("cricket_series_title", params.get(TITLE));
                    }
                    if (params.containsKey(TAB)) {
                        action.putExtra("cricket_series_tab", params.get(TAB));
                    }
                    // Blank values are skipped before parsing; a value of "0" or "2" sets the
                    // extra to false.
                    if (params.containsKey(DFP_BANNER_ENABLED)) {
                        String value = params.get(DFP_BANNER_ENABLED);
                        if (!StringUtils.isBlank(value)) {
                            // A non-numeric value such as "true" leaves the extra unset;
                            // only "1" turns the banner on.
                            try {
                                action.putExtra("cricket_show_dfp", (Integer.parseInt(value) == 1));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                    return action;

                } else if (pathSegments.size() == 3 && pathSegments.get(2) != null) {
                    // Three segments, such as [x, cricket, 987], open match detail with match id
                    // "987". source is copied only if present.
                    action = DeepLinkIntents.newActionForClass(uri, CricketDetailActivity.class);
                    action.putExtra("cricket_matchid", pathSegments.get(2));
                    if (params.containsKey("source"))
                        action.putExtra("source", params.get("source"));
                    return action;
                } else if (pathSegments.size() == 4 && pathSegments.get(2) != null && pathSegments.get(3) != null) {
                    action = DeepLinkIntents.newActionForClass(uri, CricketDetailActivity.class);
                    action.putExtra("cricket_matchid", pathSegments.get(2));
                    action.putExtra("cricket_tab", pathSegments.get(3));
                    if (params.containsKey("source"))
                        action.putExtra("source", params.get("source"));
                    return action;
                }
            } else if (pathSegments.get(1).equalsIgnoreCase(CRICKET_LISTING)) {
                // Listing links carry only the source parameter; every other parameter is dropped.
                action = DeepLinkIntents.newActionForClass(uri, CricketListingActivity.class);
                if (params.containsKey("source"))
                    action.putExtra("source", params.get("source"));
                return action;
            }
            else {
                // Any section other than cricket or cricketlisting goes home, and its parameters
                // are discarded.
                return DeepLinkRouter.homeIntent(new HashMap<>());
            }
        }

        // All query parameters are passed as extras here, unlike the branches above, which pick
        // specific keys.
        action = DeepLinkIntents.newActionForClassWithExtras(uri, WebFeedActivity.class, params);
        return action;
    }
}
