/*
 * Maps referral deep links onto AVIntermediateActivity and adds the extras that activity reads to
 * choose its next screen.
 */
package com.zalreto.activity.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zalreto.utilities.StringUtils;

import java.util.List;
import java.util.Map;

public class AppsViralityDeeplinkHandler implements DeepLinkHandler {

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> path, Map<String, String> query) {

        IntentAction returnIntent = DeepLinkIntents.newActionForClass(uri, AVIntermediateActivity.class);
        // NEW_TASK lets the action be started from a non-activity context, such as the application
        // context used by IntentAction.performAction().
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Example: segment 1 "MyEarnings" in any case, with query checker=1, sets
        // my_earnings_extra and checker = true. Without the myearnings segment, the checker query
        // is ignored.
        if (path != null &&
                path.size() > 1 &&
                path.get(1) != null &&
                path.get(1).equalsIgnoreCase("myearnings")) {
            returnIntent.putExtra("my_earnings_extra", "myearnings");
            if (!StringUtils.isEmptyMap(query) && !TextUtils.isEmpty(query.get("checker"))) {
                returnIntent.putExtra("checker", true);
            }
        }

        return returnIntent;
    }
}
