/*
 * Static helpers that complete a sign-in or end a session. onSignUpSuccess stores the new login,
 * reinitialises the application, records the API call time in seconds, and identifies the user to
 * analytics. It then logs onboarding events, adding a signup event and a conversion report for new
 * users, and initialises referrals when a text config is given. logoutAndFinish and logout both
 * sign out through the session manager, and the first also finishes the given activity.
 */
package com.zalreto.authentication.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.init.AppConfig;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;

public class AuthResultHandler {

    public static void onSignUpSuccess(SignUpResponse response, AppConfig.LoginTextConfig textConfig) {
        // Old user info is cleared before saveLogin stores the new user and access code.
        UserManager.getInstance().resetUserInfo();
        final UserInfo userInfo = response.getUserData().getUserInfo();
        UserManager.getInstance().saveLogin(userInfo, response.getZalretoAccessCode());
        ZalretoApplication.getInstance().executePackageAnalyzer();
        // Whole seconds by integer division; for example, 5,250 ms becomes 5.
        final long currentTimeInSecs = System.currentTimeMillis() / 1000;
        com.zalreto.ZalretoApplication.getInstance().initializeApplication();
        com.zalreto.ZalretoApplication.getInstance().updateApiCallTime(currentTimeInSecs);
        boolean isNewUserToTz = response.getUserData().isNewUser();

        AnalyticsTracker.trackScreen(userInfo.getChannelId());
        AnalyticsTracker.identifyUser(userInfo.getChannelId());

        ClickHandler.ClickEvent clickEvent = new ClickHandler.ClickEvent();
        // desc1 starts as "false" and is changed to "true" below only for a new user, so the
        // single SignIn event sent at the end distinguishes the two.
        clickEvent.setDesc1(String.valueOf(false));//for existing users
        final ClickHandler clickHandler = ZalretoApplication.getInstance().appComponent.clickHandler();
        // New users get an extra SignUp event and a conversion report, on top of the SignIn event
        // that every call sends.
        if (isNewUserToTz) {
            ClickHandler.ClickEvent oClickEvent = new ClickHandler.ClickEvent();
            oClickEvent.setEventDesc("Onboarding_User_SignUp");
            clickHandler.onAdvancedClick(oClickEvent);
            final Bundle eventPropertiesBundle = new Bundle();
            eventPropertiesBundle.putString("mobileNumber", userInfo.getMobileNumber());

            com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(
                    ZalretoApplication.getInstanceContext(),
                    "YOUR_CONVERSION_ID",
                    "YOUR_CONVERSION_LABEL",
                    "0.00",
                    true);
        }

        if (response.getUserData().isNewUser()) {
            PreferenceStore.getInstance().putBoolean("av_new_user", response.getUserData().isNewUser());
            clickEvent.setDesc1(String.valueOf(true));
        }
        clickEvent.setEventDesc("Onboarding_User_SignIn");
        clickHandler.onAdvancedClick(clickEvent);
        // With no text config, referral initialisation is skipped.
        if (textConfig != null) {
            ZalretoApplication.getInstance().initReferral(textConfig.existingDevice, response.getUserData().isNewUser());
        }
    }

    public static void logoutAndFinish(Activity activity) {
        ZalretoApplication.getInstance().getProviderComponent().sessionManager().logout();
        activity.finish();
    }

    public static void logout(Context context) {
        ZalretoApplication.getInstance().getProviderComponent().sessionManager().logout();
    }
}
