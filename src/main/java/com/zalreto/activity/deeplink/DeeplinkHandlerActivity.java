/*
 * Entry point for incoming deep-link URIs. It checks that the application exists, that the
 * deeplink manager is ready and that user info is present, and only then logs analytics and routes
 * the URI through DeepLinkRouter.resolveIntent. A link that arrives before the manager is ready is
 * stored through saveDeeplink instead of being routed. A user without info is sent to the
 * onboarding link. Every branch of onCreate ends with finish(), so this activity never stays open.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.base.NetworkAwareActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PkgSizeObserver;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.cyveria.android.CyveriaAPI;

import java.util.ArrayList;
import java.util.Map;

public class DeeplinkHandlerActivity extends NetworkAwareActivity {

    private static final String LOG_TAG = DeeplinkHandlerActivity.class.getSimpleName();
    /**
     * The value under this query key, when present, becomes the extra value of the deeplink launch
     * event.
     */
    private final String affiliateKey = "aff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();

        if (ZalretoApplication.getInstance() == null) {
            //Not Initialized
            finish();
        } else if (!ZalretoApplication.getInstance().getProviderComponent().getDeeplinkManager().isReady()) {
            // Only the raw URI string is kept, through the deeplink manager, and nothing is routed
            // in this launch.
            saveDeeplink(data.toString());
            finish();
        } else if (!UserManager.getInstance().hasUserInfo()) {
            //Redirect on Onboarding
            startActivity(DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/onboarding/landing").getIntent());
            finish();
        } else {

            //customer App is logged IN
            CyveriaAPI.init(getApplicationContext());
            // These query parameters serve only the analytics below. Routing takes the Uri itself.
            Map<String, String> extra = DeepLinkIntents.parseQueryParams(data);

            // The package size event is logged only when AppUtils.isMobileEndsWith4() holds.
            if (AppUtils.isMobileEndsWith4()) {
                PkgSizeObserver.logApplicationSizeEvent(getPackageManager(), getPackageName());
            }

            // Links flagged fromappindex log an appIndex launch, with the query parameter as value
            // (an empty string if absent), and skip campaign tracking. Every other link logs the
            // full URI as value and goes through trackCampaign.
            if (extra.containsKey("fromappindex")) {
                Logger.log(LOG_TAG, "from app index");
                String query = "";
                if (extra.containsKey("query"))
                    query = extra.get("query");
                ClickEvents.EventBuilder eb = new ClickEvents.EventBuilder(this);
                eb.setScreenName("application").setEventName(R.string.tz_application_launch)
                        .setLabel("appIndex").setValue(query);
                ClickEvents.sendBasicClick(eb);
            } else {
                ClickEvents.EventBuilder eb = new ClickEvents.EventBuilder(this);
                eb.setScreenName("application").setEventName(R.string.tz_application_launch)
                        .setLabel("deeplink").setValue(data.toString());
                if (extra.containsKey(affiliateKey)) {
                    eb.setExtraValue(extra.get(affiliateKey));
                }
                ClickEvents.sendBasicClick(eb);
                trackCampaign(data);
            }
            // A null action means nothing is started, but the activity still finishes.
            IntentAction action = DeepLinkRouter.resolveIntent(data);
            if (action != null) {
                action.performAction(this);
            }
            finish();
        }


    }

    /**
     * Collects the non-empty values of media_source, the campaign key and ad_group, in that order,
     * and packs them left to right into label, value and extra value, filling missing slots with
     * "". Example: with only campaign and ad_group present, label = campaign, value = ad_group and
     * extra value = "". No event is sent when all three are empty.
     */
    private static void trackCampaign(Uri data) {
        ArrayList<String> marketingList = new ArrayList<>();
        String source = data.getQueryParameter("media_source");
        if (!TextUtils.isEmpty(source)) {
            marketingList.add(source);
        }
        String campaign = data.getQueryParameter(AnalyticsTracker.EventKeys.CAMPAIGN_NAME);
        if (!TextUtils.isEmpty(campaign)) {
            marketingList.add(campaign);
        }
        String adGroup = data.getQueryParameter("ad_group");
        if (!TextUtils.isEmpty(adGroup)) {
            marketingList.add(adGroup);
        }

        if (marketingList.size() > 0) {
            ClickEvents.EventBuilder eb = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eb.setScreenName("home").setEventName(R.string.tz_marketing_deeplink_triggered)
                    .setLabel((marketingList.size() > 0) ? marketingList.get(0) : "")
                    .setValue((marketingList.size() > 1) ? marketingList.get(1) : "")
                    .setExtraValue((marketingList.size() > 2) ? marketingList.get(2) : "");
            ClickEvents.sendBasicClick(eb);
        }
    }

    public void saveDeeplink(String data) {
        // If the application instance is not available yet, the link is dropped silently.
        if (ZalretoApplication.getInstance() == null)
            return;
        ZalretoApplication.getInstance().getProviderComponent().getDeeplinkManager().saveDeeplink(data);
    }
}
