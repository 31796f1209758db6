/*
 * Routes deep links under the onboarding path by their second path segment. Landing links go to a
 * handler taken from the application's provider component, editprofile links open
 * EditProfileActivity, and any other link yields no action.
 */
package com.valvaro.onboarding.deeplink;

import android.net.Uri;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.onboarding.activities.EditProfileActivity;


import java.util.List;
import java.util.Map;

@DeepLinkPaths(paths = "onboarding")
public class OnboardingDeeplinkHandler implements DeepLinkHandler {

    public static final String LANDING_PATH = "landing";
    public static final String EDIT_PROFILE_PATH = "editprofile";

    private DeepLinkHandler landingHandler;

    public OnboardingDeeplinkHandler() {
        // Looked up once at construction, so ZalretoApplication must be initialised before this
        // handler is created.
        this.landingHandler = ZalretoApplication.getInstance().getProviderComponent().landingDeeplinkProvider();
    }

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> paths, Map<String, String> queryMap) {
        IntentAction action = null;
        // With only one segment, or an unknown second segment, the method returns null. Example:
        // paths [onboarding, editprofile] with query {id=5} give an action for EditProfileActivity
        // that carries the query map as extras.
        if (paths.size() > 1) {
            switch (paths.get(1)) {
                case LANDING_PATH: {
                    action = this.landingHandler.getIntentAction(uri, paths, queryMap);
                    break;
                }

                case EDIT_PROFILE_PATH: {
                    action = DeepLinkIntents.newActionForClassWithExtras(uri, EditProfileActivity.class, queryMap);
                    break;
                }

                default: {
                    break;
                }
            }
        }
        return action;
    }
}
