/*
 * Handles a share action from a notification. It reads the share text and image location from the
 * extras, sends the dismiss broadcast, and then passes both values to AppUtils.shareImageUrl.
 */
package com.zalreto.utilities.notifications.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalreto.controller.ActionBroadcastReceiver;
import com.zalreto.utilities.AppUtils;

public class NotificationShareReceiver extends BroadcastReceiver 
{
    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_URI = "uri";

    @Override
    public void onReceive(Context context, Intent paramIntent)
    {
        // The extras must be present; category id and notification id read as 0 when absent.
        Bundle bundle = paramIntent.getExtras();
        int categoryId = bundle.getInt(EXTRA_CATEGORY_ID);
        int notificationId = bundle.getInt(EXTRA_NOTIFICATION_ID);
        String imageLocation=bundle.getString(EXTRA_URI);
        // The text passed on as the share URL is taken from the "content" extra, not the "url"
        // extra.
        String url =bundle.getString(EXTRA_CONTENT);
        // The dismiss broadcast is sent before sharing starts.
        dismissNotification(context, notificationId);
        AppUtils.shareImageUrl(context,url,imageLocation);

    }

   

    void dismissNotification(Context context,int notificationId)
    {
        Intent mIntent = new Intent(context, ActionBroadcastReceiver.class);
        mIntent.putExtra("action_type", 1);
        mIntent.putExtra("notification_id", notificationId);

        context.sendBroadcast(mIntent);
    }
}
