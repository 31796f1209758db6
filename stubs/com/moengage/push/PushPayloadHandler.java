// Stand-in for the MoEngage SDK's com.moengage.push.PushPayloadHandler (SDK not served): opens what a clicked MoEngage push points to.
package com.moengage.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class PushPayloadHandler {

    private static final String TAG = "MoEPush";

    public void logNotificationClicked(Context context, Bundle extras) {
        Log.d(TAG, "notification clicked: " + extras.getString("gcm_campaign_id"));
    }

    public void handlePushIntent(Context context, Intent intent) {
        Log.d(TAG, "push intent: " + intent);
    }

    /**
     * Opens "gcm_webUrl" when the push carries one, otherwise the app's launch screen.
     */
    public void handleRedirection(Activity activity, Bundle extras) {
        String webUrl = extras.getString("gcm_webUrl");
        Intent intent;
        if (!TextUtils.isEmpty(webUrl)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        } else {
            intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        }
        if (intent != null) {
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }
}
