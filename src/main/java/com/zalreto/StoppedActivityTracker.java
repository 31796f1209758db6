package com.zalreto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities, so that it knows when the last one stopped and the app went
 * to the background.
 */
public class StoppedActivityTracker implements Application.ActivityLifecycleCallbacks
{
    private static final StoppedActivityTracker instance = new StoppedActivityTracker();

    private int startedActivities;

    public static StoppedActivityTracker getInstance()
    {
        return instance;
    }

    public synchronized boolean isInBackground()
    {
        return startedActivities == 0;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity)
    {
        startedActivities++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity)
    {
        if (startedActivities > 0)
        {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
    }
}
