/*
 * Draws a full-width, top-anchored view over other apps as soon as the service is created. If the
 * process named in isPaytmRunning is not in the foreground at that moment, the service removes the
 * view and stops itself. Otherwise the view stays until the service is destroyed, where the same
 * guarded removal runs. The service refuses binding, so it is driven only through start and stop.
 * isPaytmRunning is static and uses the application context, so other code can call it without the
 * service.
 */
package com.valvaro.cabs;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.res.generated.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;

import java.util.List;

public class PaytmOverlayService extends Service {

    private static final String TAG = PaytmOverlayService.class.getSimpleName();
    private LinearLayout overlayView;
    private WindowManager windowManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The theme is set before inflating so the overlay layout can resolve theme attributes.
        setTheme(ZalretoApplication.getInstance().getThemeId());
        windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);

        // TYPE_PHONE places the view above other apps and needs the system overlay permission.
        // FLAG_NOT_FOCUSABLE keeps key input going to the app underneath, and TRANSLUCENT allows
        // transparent pixels.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);
        overlayView = (LinearLayout) layoutInflater.inflate(R.layout.tz_paytm_overlay, null);

        // The view is attached before the foreground check, so when the check fails it may appear
        // only briefly.
        windowManager.addView(overlayView, layoutParams);

        if(!isPaytmRunning()){
            removeOverlayAndStop();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes bindService fail, so the service is only started.
        return null;
    }

    private void removeOverlayAndStop() {
       // stopSelf leads to onDestroy, which repeats the removal; the isShown guard and caught
       // IllegalArgumentException (thrown for a view not attached) keep the second attempt
       // harmless.
       stopSelf();
        if(overlayView != null && overlayView.isShown()) {
            try {
                windowManager.removeView(overlayView);
            } catch (IllegalArgumentException ex) {
                Logger.error(TAG, "something went wrong while removing the view", ex);
            }
        }
    }

    // True if the Paytm app process is currently in the foreground
    public static boolean isPaytmRunning() {
        Context context = ZalretoApplication.getInstanceContext();
        boolean paytmMaybeRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which falls through to false.
        if(pids != null) {
            for (ActivityManager.RunningAppProcessInfo info : pids) {
                // Both conditions must hold for one entry; the loop returns on the first match, so
                // a later non-matching entry cannot reset the answer.
                paytmMaybeRunning = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                && info.processName.equals("net.one97.paytm");
                if(paytmMaybeRunning){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when removeOverlayAndStop already removed the view, since a detached view is no
        // longer shown.
        if(overlayView != null && overlayView.isShown()) {
            try {
                windowManager.removeView(overlayView);
            } catch (IllegalArgumentException ex) {
                Logger.error(TAG, "something went wrong while removing the view", ex);
            }
        }
    }
}
