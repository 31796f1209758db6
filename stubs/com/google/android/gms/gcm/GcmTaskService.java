// Stand-in for play-services-gcm (not on Maven Central): runs each task handed to it on a worker
// thread and stops when none is left.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmTaskService extends Service
{
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";

    private int running;

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks()
    {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId)
    {
        if (intent == null || !SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction()))
        {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final TaskParams params = new TaskParams(intent.getStringExtra(GcmNetworkManager.EXTRA_TAG),
                intent.<Bundle>getParcelableExtra(GcmNetworkManager.EXTRA_EXTRAS));
        synchronized (this)
        {
            running++;
        }
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    onRunTask(params);
                }
                finally
                {
                    synchronized (GcmTaskService.this)
                    {
                        running--;
                        if (running == 0)
                        {
                            stopSelf(startId);
                        }
                    }
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
