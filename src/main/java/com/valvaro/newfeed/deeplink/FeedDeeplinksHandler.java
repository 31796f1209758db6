/*
 * Turns deep links registered under the feed path into actions that open one of three preference
 * screens. getIntentAction picks the screen from the second path element. Each helper then builds
 * an action for its activity class, passing the parameter map along as extras.
 */
package com.valvaro.newfeed.deeplink;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.newfeed.notification.FeedNotificationPreferenceActivity;
import com.valvaro.newfeed.preference.FeedPreferenceActivity;
import com.valvaro.newfeed.preference.SMSPreferenceActivity;

import java.util.List;
import java.util.Map;

@DeepLinkPaths(paths = "feed")
public class FeedDeeplinksHandler implements DeepLinkHandler {

    public static final String NOTIFICATION_PREFERENCE = "notificationpreference";
    public static final String FEED_PREFERENCE = "feedpreference";
    public static final String SMS_PREFERENCE = "smspreference";


    @Override
    public IntentAction getIntentAction(Uri uri, List<String> paths, Map<String, String> parms) {
        // Index 1 is read without a length check, so a path list with fewer than two elements
        // throws IndexOutOfBoundsException, and a null element throws NullPointerException in the
        // switch; any list whose second element is smspreference opens SMSPreferenceActivity.
        switch (paths.get(1)){
            case (NOTIFICATION_PREFERENCE):
                return openNotificationPreference(uri, paths, parms);
            case FEED_PREFERENCE:
                return openFeedPreference(uri, paths, parms);
            case SMS_PREFERENCE:
                return openSmsPreference(uri, paths, parms);
        }
        // Any other segment, including one that differs only in case such as SmsPreference, yields
        // null, because string switch matching is exact.
        return null;
    }

    private static IntentAction openNotificationPreference(Uri uri, List<String> paths,
                                                           Map<String, String> parms) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, FeedNotificationPreferenceActivity.class, parms);
    }

    private static IntentAction openFeedPreference(Uri uri, List<String> paths,
                                                           Map<String, String> parms) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, FeedPreferenceActivity.class, parms);
    }

    private static IntentAction openSmsPreference(Uri uri, List<String> paths,
                                                           Map<String, String> parms) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, SMSPreferenceActivity.class, parms);
    }
}
