package com.zalreto.task;

import com.zalreto.utilities.Logger;

/**
 * The log of the app's scheduled and background tasks.
 */
public final class TaskLogger
{
    private static final String TAG = "TaskLogger";

    private TaskLogger()
    {
    }

    public static void log(String message)
    {
        Logger.d(TAG, message);
    }
}
