package com.zalreto.ui.onboarding;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.notificationFramework.DefaultNotificationInfo;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;

/**
 * Notification shown when the sign-in finishes while the onboarding screen is not running; a tap
 * opens the home screen.
 */
public class BillDiscount extends DefaultNotificationInfo {

    public BillDiscount(SignUpResponse signUpResponse) {
    }

    @Override
    public int getNotificationId() {
        return 103;
    }

    /**
     * A sign-in notice belongs to no feature category.
     */
    @Override
    public int getCategoryId() {
        return 0;
    }

    @Override
    @NonNull
    public String getTitle() {
        return ZalretoApplication.getInstanceContext().getString(R.string.tz_onboarding_signed_in_title);
    }

    @Override
    @NonNull
    public String getContent() {
        return ZalretoApplication.getInstanceContext().getString(R.string.tz_onboarding_signed_in_content);
    }

    @Override
    @NonNull
    public IntentAction getIntentAction() {
        return DeepLinkIntents.newActionForClass(Uri.parse(DeepLinkRouter.BASE_URL), LandingActivity.class);
    }
}
