// Stand-in for play-services-gcm (not on Maven Central): no push service delivers messages here;
// a message intent started on the service is passed to onMessageReceived.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmListenerService extends Service
{
    public void onMessageReceived(String from, android.os.Bundle data)
    {
    }

    public void onDeletedMessages()
    {
    }

    public void onMessageSent(String msgId)
    {
    }

    public void onSendError(String msgId, String error)
    {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent != null && intent.getExtras() != null)
        {
            onMessageReceived(intent.getStringExtra("from"), intent.getExtras());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
