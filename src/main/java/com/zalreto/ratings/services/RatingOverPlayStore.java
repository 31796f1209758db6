/*
 * Started service that shows an animated overlay strip at the bottom of the screen, above other
 * app windows, and reports its lifecycle to analytics. onCreate inflates the view and posts two
 * callbacks on the current thread's Handler. ShowOverlayRunnable attaches the view after 2000 ms
 * and logs it as shown. AutoDismissRunnable removes it after 7000 ms, so it stays on screen for
 * about five seconds unless a touch dismisses it sooner. removeOverlay and onDestroy detach the
 * view behind the same isShown guard, so the second one to run skips the removal.
 */
package com.zalreto.ratings.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;

public class RatingOverPlayStore extends Service {

    private static final String TAG = RatingOverPlayStore.class.getSimpleName();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used as a started service.
        return null;
    }

    /**
     * Set in onCreate and read directly by ShowOverlayRunnable, which is why it and overlayView
     * are package-private.
     */
    WindowManager windowManager;

    RelativeLayout overlayView;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // TYPE_PHONE places the window above normal app windows, and FLAG_NOT_FOCUSABLE leaves key
        // input with the window beneath; full width, content height and BOTTOM gravity make a
        // bottom strip.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.BOTTOM;

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own params are not applied; the window
        // params are supplied when ShowOverlayRunnable adds the view.
        overlayView = (RelativeLayout) inflater.inflate(AppResources.LayoutRes.tz_play_store_rating_overlay, null);

        final ImageView animationView = (ImageView) overlayView.findViewById(AppResources.IdRes.iv_ps_animation);
        animationView.setBackgroundResource(AppResources.DrawableRes.tz_play_store_rating_animation);
        // The background resource must be an animation list or this cast throws
        // ClassCastException; the animation starts before the view is attached.
        final AnimationDrawable animationDrawable = (AnimationDrawable) animationView.getBackground();

        animationDrawable.start();
        overlayView.setOnTouchListener(DismissOnTouchListener.create(this));

        // Show the overlay after 2 seconds and dismiss it automatically after 7 seconds
        final Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(ShowOverlayRunnable.create(this, params), 2000);
        handler.postDelayed(AutoDismissRunnable.create(this), 7000);
    }

    final void logOverlayShown() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("rating").setEventDescFromResource(AppResources.StringRes.tz_ratings_play_store_overlay_shown);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    final void removeOverlay() {
        // The system calls onDestroy after stopSelf, where the same guard skips a view that is no
        // longer shown.
        stopSelf();
        if (overlayView != null && overlayView.isShown()) {
            try {
                windowManager.removeView(overlayView);
            } catch (IllegalArgumentException e) {
                Logger.logError(TAG, "something went wrong while removing the view", e);
            }
        }
    }

    final void logOverlayDismissed(String desc2) {

        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("rating").setEventDescFromResource(AppResources.StringRes.tz_ratings_play_store_overlay_dismissed).setDesc2(desc2);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (overlayView != null && overlayView.isShown()) {
            try {
                windowManager.removeView(overlayView);
            } catch (IllegalArgumentException e) {
                Logger.logError(TAG, "something went wrong while removing the view", e);
            }
        }
    }

}
