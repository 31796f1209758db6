// Stand-in for play-services-gcm (not on Maven Central): hands each scheduled task straight to its
// GcmTaskService, without the time window or network conditions of the real scheduler.
package com.google.android.gms.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class GcmNetworkManager
{
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    static final String EXTRA_TAG = "tag";
    static final String EXTRA_EXTRAS = "extras";

    private final Context context;

    private GcmNetworkManager(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public static GcmNetworkManager getInstance(Context context)
    {
        return new GcmNetworkManager(context);
    }

    public void schedule(Task task)
    {
        Intent intent = new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK);
        intent.setComponent(new ComponentName(context, task.getServiceName()));
        intent.putExtra(EXTRA_TAG, task.getTag());
        intent.putExtra(EXTRA_EXTRAS, task.getExtras());
        context.startService(intent);
    }

    /** Tasks run at once here, so none is pending; cancelling stops the task's service if it still runs. */
    public void cancelTask(String tag, Class<? extends GcmTaskService> service)
    {
        context.stopService(new Intent(context, service));
    }

    public void cancelAllTasks(Class<? extends GcmTaskService> service)
    {
        context.stopService(new Intent(context, service));
    }
}
