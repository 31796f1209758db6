/*
 * Turns affiliate deep links into navigation actions. getIntentAction always routes the link to
 * AffiliateActivity. The static resolveIntentAction reads the link parameters and chooses one of
 * three targets: the in-app web feed screen, an external ACTION_VIEW intent that may be pinned to
 * a preferred browser or a requested package, or the landing screen when the target URL cannot be
 * parsed. A package counts as usable only if PackageManager knows it and it also appears among the
 * resolved handlers. Some external redirects are reported as click events.
 */
package com.valvaro.affiliate.affiliate.deeplink;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.AnyRes;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.affiliate.R;
import com.valvaro.affiliate.affiliate.activity.AffiliateActivity;

import java.util.List;
import java.util.Map;

import modularity.web.WebFeedActivity;

public class AffiliateDeepLinkHandler implements DeepLinkHandler {

    /**
     * Link-parameter keys: whether to hand the URL to the system, which package to prefer in that
     * case, and whether to stay in the in-app web view.
     */
    private static final String OPEN_WITH_ANDROID_OS = "open_with_android_os";
    private static final String APP_PACKAGE_NAME = "appPackageName";
    private static final String OPEN_IN_WEB_VIEW = "openInWebView";
    /**
     * Public keys: the click-out target URL, and the extra that carries the whole incoming deep
     * link to AffiliateActivity.
     */
    public static final String URL = "url";
    public static final String REDIRECTION_DEEP_LINK = "redirectionDeepLink";

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> linkParams) {

        IntentAction it = DeepLinkIntents.newActionForClass(uri, AffiliateActivity.class);
        it.putExtra(REDIRECTION_DEEP_LINK, uri.toString());
        return DeepLinkIntents.putActionExtras(it, linkParams);
    }

    /**
     * referenceUri is the incoming link, and linkParams carries url and the routing flags.
     * Exceptions thrown inside the try are caught and turned into a fallback action.
     */
    public static IntentAction resolveIntentAction(Uri referenceUri, Map<String, String> linkParams) {
        IntentAction ia = null;
        Uri clickOutUri = null;

        try {
            // If this throws, clickOutUri stays null and the catch block picks the landing screen
            // instead of the web feed.
            clickOutUri = Uri.parse(linkParams.get(URL));
            // Boolean.valueOf is true only for "true" in any letter case, so a missing flag keeps
            // the external-intent path.
            boolean webView = Boolean.valueOf(linkParams.get(OPEN_IN_WEB_VIEW));
            if (webView) {
                ia = buildWebFeedAction(clickOutUri, linkParams);
            } else {
                String openWithAndroidOSStr = linkParams.get(OPEN_WITH_ANDROID_OS);
                String packageName = linkParams.get(APP_PACKAGE_NAME);

                Intent i = new Intent(Intent.ACTION_VIEW, clickOutUri);
                PackageManager pm = ZalretoApplication.getInstanceContext().getPackageManager();
                // Only activities that accept a default ACTION_VIEW for this URL count; an empty
                // result sends the user to the web feed.
                List<ResolveInfo> apps = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                if (!StringUtils.isEmptyList(apps)) {
                    // The web feed is chosen only when all three conditions hold: the scheme is
                    // not garmefen, the system hand-off flag is not true, and no preferred browser
                    // is available. setBrowserPackage runs only after the first two conditions
                    // pass, and when it succeeds it has already pinned the intent to that browser.
                    // For example, an https URL with no flags opens externally in a listed browser
                    // if one is present, and in the web feed otherwise. A URL without a scheme
                    // makes getScheme() null, so matches throws and the catch falls back to the
                    // web feed.
                    if (!i.getScheme().matches("garmefen")
                            && !(openWithAndroidOSStr == null ? false : Boolean.valueOf(openWithAndroidOSStr))
                            && !setBrowserPackage(i, pm, apps)) {
                        ia = buildWebFeedAction(clickOutUri, linkParams);
                    } else {
                        // When the hand-off flag is true, the intent is pinned to appPackageName
                        // only if that package is installed and among the resolved handlers;
                        // otherwise the intent stays unpinned.
                        if (openWithAndroidOSStr != null && Boolean.valueOf(openWithAndroidOSStr)) {
                            if (!TextUtils.isEmpty(packageName) && isPackageInstalled(packageName, pm, apps)) {
                                i.setPackage(packageName);
                            }
                        }

                        ia = DeepLinkIntents.newActionForIntent(referenceUri, i);
                        // NEW_TASK makes the external app start in its own task.
                        ia.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // Tracking is gated by AppUtils.isMobileEndsWith4() and records the
                        // incoming link together with the target URL.
                        if (AppUtils.isMobileEndsWith4()) {
                            trackBrowserRedirect(R.string.tz_deal_browser_redirect, referenceUri.toString(), linkParams.get(URL));
                        }

                    }

                } else {
                    ia = buildWebFeedAction(clickOutUri, linkParams);
                }

            }
        } catch (Exception e) {
            // A null clickOutUri means the url parameter itself failed, so the landing screen
            // receives the original link and all parameters.
            if (clickOutUri == null) {
                ia = buildLandingAction(referenceUri, linkParams);
            } else {
                ia = buildWebFeedAction(clickOutUri, linkParams);
            }
        }

        return ia;

    }

    /**
     * Tries six browser packages in a fixed priority order and pins the intent to the first one
     * that qualifies. Returns false and leaves the intent untouched when none does.
     */
    private static boolean setBrowserPackage(Intent i, PackageManager pm, List<ResolveInfo> apps) {
        if (isPackageInstalled("com.android.chrome", pm, apps)) {
            i.setPackage("com.android.chrome");
        } else if (isPackageInstalled("com.UCMobile.intl", pm, apps)) {
            i.setPackage("com.UCMobile.intl");
        } else if (isPackageInstalled("com.opera.mini.native", pm, apps)) {
            i.setPackage("com.opera.mini.native");
        } else if (isPackageInstalled("com.uc.browser.en", pm, apps)) {
            i.setPackage("com.uc.browser.en");
        } else if (isPackageInstalled("com.opera.browser", pm, apps)) {
            i.setPackage("com.opera.browser");
        } else if (isPackageInstalled("org.mozilla.firefox", pm, apps)) {
            i.setPackage("org.mozilla.firefox");
        } else {
            return false;
        }
        return true;
    }

    /**
     * Two checks must pass: getPackageInfo must not throw NameNotFoundException, and the package
     * must own one of the resolved activities. The package names are compared case-insensitively.
     */
    private static boolean isPackageInstalled(String packagename, PackageManager packageManager, List<ResolveInfo> apps) {
        try {
            packageManager.getPackageInfo(packagename, 0);

            for (ResolveInfo app : apps) {

                if (!TextUtils.isEmpty(app.activityInfo.packageName)
                        && app.activityInfo.packageName.equalsIgnoreCase(packagename)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /**
     * Title is copied only when non-null, and showManualBack whenever its key exists, even with a
     * null value. url is always set from the parsed URI.
     */
    private static IntentAction buildWebFeedAction(Uri uri, Map<String, String> linkParams) {
        IntentAction it = DeepLinkIntents.newActionForClass(uri, WebFeedActivity.class);

        if (linkParams.get("title") != null)
            it.putExtra("title", linkParams.get("title"));

        if (linkParams.containsKey("showManualBack"))
            it.putExtra("showManualBack", linkParams.get("showManualBack"));

        it.putExtra("url", uri.toString());
        return it;
    }


    /**
     * Opens LandingActivity with every link parameter passed along as an extra.
     */
    private static IntentAction buildLandingAction(Uri uri, Map<String, String> extras) {
        IntentAction i = DeepLinkIntents.newActionForClassWithExtras(uri, LandingActivity.class, extras);
        return i;
    }

    /**
     * Sends a basic click event in category deal, with the description taken from the resource and
     * the two URLs as desc1 and desc2.
     */
    private static void trackBrowserRedirect(@AnyRes int eventDescResId, String originalUrl, String redirectUrl) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("deal")
                .setEventDescFromResource(eventDescResId)
                .setDesc1(originalUrl)
                .setDesc2(redirectUrl);
        ClickEvents.sendBasicClick(eventBuilder);
    }

}
