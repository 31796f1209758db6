/*
 * Copies the extras of a notification action broadcast into an intent for NotificationCtaService
 * and starts it as a wakeful service, which holds a wake lock while the service starts.
 */
package com.zalreto.utilities.notifications.feed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class NotificationCtaReceiver extends WakefulBroadcastReceiver 
{

   
    @Override
    public void onReceive(Context context, Intent intent) 
    {
        Intent ctaIntent=new Intent(context, NotificationCtaService.class);
        ctaIntent.putExtras(intent.getExtras());
        startWakefulService(context, ctaIntent);

    }
    public NotificationCtaReceiver() 
    {

	}
}
