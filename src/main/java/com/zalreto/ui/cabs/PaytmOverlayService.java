/*
 * Started service that adds a full-width, non-focusable overlay at the top of the screen as soon
 * as it is created. It keeps the overlay only if a particular external process is in the
 * foreground; otherwise it stops itself and removes the view at once. It cannot be bound, and
 * onDestroy removes the overlay if it is still showing. The static foreground check reads the
 * running processes through the application context, so other classes can call it without a
 * service instance.
 */
package com.zalreto.ui.cabs;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.Logger;

import java.util.List;

public class PaytmOverlayService extends Service
{
    private static final String TAG = PaytmOverlayService.class.getSimpleName();
    private WindowManager windowManager;
    private LinearLayout overlayView;

    @Override
    public void onCreate()
    {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // TYPE_PHONE places the view above other apps' windows, FLAG_NOT_FOCUSABLE leaves key
        // input with the window underneath, and TRANSLUCENT allows a see-through background.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        overlayView = (LinearLayout) inflater.inflate(R.layout.paytm_overlay, null);
        windowManager.addView(overlayView, params);

        // The overlay is added before this check, so when the process is not in the foreground the
        // view is attached briefly and then removed.
        if (!isPaytmRunning())
        {
            removeOverlay();
        }
    }

    @android.support.annotation.Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    /**
     * stopSelf runs first, and the view is removed only if it is still showing. An
     * IllegalArgumentException from removeView is logged rather than thrown. onDestroy repeats the
     * same guarded removal, which the isShown check turns into a no-op once the view is gone.
     */
    private void removeOverlay()
    {
        stopSelf();

        if (overlayView != null && overlayView.isShown())
        {
            try
            {
                windowManager.removeView(overlayView);
            }
            catch (IllegalArgumentException e)
            {
                Logger.logError(TAG, "something went wrong while removing the view", e);
            }
        }
    }

    /**
     * Walks every process without stopping early and returns true if any entry has foreground
     * importance and the matching process name; a null process list yields false.
     */
    public static boolean isPaytmRunning()
    {
        ActivityManager manager = (ActivityManager) ZalretoApplication.getInstance().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        boolean isRunningForeground = false;
        if (runningAppProcesses != null)
        {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses)
            {
                if ((appProcess.importance == ActivityManager.RunningAppProcessInfo
                        .IMPORTANCE_FOREGROUND) && (appProcess.processName.equals("net.one97.paytm")))
                {
                    isRunningForeground = true;
                }
            }
        }
        return isRunningForeground;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (overlayView != null && overlayView.isShown())
        {
            try
            {
                windowManager.removeView(overlayView);
            }
            catch (IllegalArgumentException e)
            {
                Logger.logError(TAG, "something went wrong while removing the view", e);
            }
        }
    }
}
