// Stand-in for firebase-messaging (not on Maven Central): no push service delivers messages here;
// a message intent started on the service is passed to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service
{
    public void onMessageReceived(RemoteMessage message)
    {
    }

    public void onDeletedMessages()
    {
    }

    public void onSendError(String msgId, Exception exception)
    {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null)
        {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet())
            {
                Object value = extras.get(key);
                data.put(key, value == null ? null : String.valueOf(value));
            }
            onMessageReceived(new RemoteMessage(intent.getStringExtra("from"), data));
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
