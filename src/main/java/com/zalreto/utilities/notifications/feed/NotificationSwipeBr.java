package com.zalreto.utilities.notifications.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.utilities.analytics.ClickEvents;

/**
 * Delete intent of the feed notifications: reports the swiped notification's category and
 * article.
 */
public class NotificationSwipeBr extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(context);
        builder.setEventCategory("notification")
                .setEventDesc("notification_swiped")
                .setDesc1(String.valueOf(intent.getIntExtra("category_id", -1)))
                .setDesc2(String.valueOf(intent.getIntExtra("article_id", -1)));
        ClickEvents.sendBasicClick(builder);
    }
}
