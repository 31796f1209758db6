package com.zalreto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows which screen of the app is in front: resumed is true while one of the app's activities
 * is resumed, and isCurrentActivity tells whether that screen is of the given class.
 */
public class ResumedActivityTracker implements Application.ActivityLifecycleCallbacks
{
    private static final ResumedActivityTracker instance = new ResumedActivityTracker();

    public volatile boolean resumed;
    private volatile Class<? extends Activity> currentActivity;

    public static ResumedActivityTracker getInstance()
    {
        return instance;
    }

    public boolean isCurrentActivity(Class<? extends Activity> activityClass)
    {
        return resumed && activityClass.equals(currentActivity);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        currentActivity = activity.getClass();
        resumed = true;
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        resumed = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        if (activity.getClass().equals(currentActivity) && !resumed)
        {
            currentActivity = null;
        }
    }
}
