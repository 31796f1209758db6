package com.zalreto.datacard.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalreto.directtalk.R;
import com.zalreto.utilities.Logger;

/**
 * While the user is in the system accessibility settings, shows a hint at the bottom of the
 * screen telling them which service to turn on. It goes away after a few seconds, or when the app
 * comes back (AppBaseActivity stops this service).
 */
public class AccessibilityOverlayService extends Service {

    private static final String TAG = AccessibilityOverlayService.class.getSimpleName();
    private static final long SHOW_MILLIS = 8000L;

    private final Handler handler = new Handler();
    private WindowManager windowManager;
    private TextView hintView;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (hintView == null) {
            showHint();
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::stopSelf, SHOW_MILLIS);
        return START_NOT_STICKY;
    }

    private void showHint() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        hintView = new TextView(this);
        hintView.setText(R.string.tz_datacard_accessibility_overlay_hint);
        hintView.setTextColor(Color.WHITE);
        hintView.setBackgroundColor(Color.parseColor("#E6212121"));
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        hintView.setPadding(padding, padding, padding, padding);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        try {
            windowManager.addView(hintView, params);
        } catch (RuntimeException e) {
            // no permission to draw over other apps
            Logger.log(TAG, e.getLocalizedMessage());
            hintView = null;
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (hintView != null) {
            windowManager.removeView(hintView);
            hintView = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
