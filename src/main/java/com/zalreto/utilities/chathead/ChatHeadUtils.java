package com.zalreto.utilities.chathead;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zalreto.utilities.Logger;

/**
 * Window helpers for the floating chat head and overlays.
 */
public final class ChatHeadUtils {

    private static final String TAG = "ChatHeadUtils";

    private ChatHeadUtils() {
    }

    public static ShoppingWizard createShoppingWizard(String wizardData, Context context, WindowManager windowManager) {
        return new ShoppingWizard(context, windowManager, wizardData);
    }

    public static ShoppingView createShoppingView(String viewData, Context context, WindowManager windowManager) {
        return new ShoppingView(context, windowManager, viewData);
    }

    public static void addView(WindowManager windowManager, View view, WindowManager.LayoutParams params) {
        try {
            windowManager.addView(view, params);
        } catch (RuntimeException e) {
            Logger.logException(TAG, e);
        }
    }

    /** Removes the view from the window when it is attached; nothing otherwise. */
    public static void removeView(WindowManager windowManager, View view) {
        if (view != null && view.getWindowToken() != null) {
            try {
                windowManager.removeView(view);
            } catch (RuntimeException e) {
                Logger.logException(TAG, e);
            }
        }
    }

    public static void addOverlay(WindowManager windowManager, View view, WindowManager.LayoutParams params) {
        addView(windowManager, view, params);
    }

    public static void removeOverlay(WindowManager windowManager, View view) {
        removeView(windowManager, view);
    }

    /** Slides the window view horizontally from one x position to another. */
    public static void moveHorizontally(final WindowManager windowManager, final View view, int fromX, int toX) {
        ValueAnimator animator = ValueAnimator.ofInt(fromX, toX);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            if (view.getWindowToken() == null) {
                animation.cancel();
                return;
            }
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            params.x = (Integer) animation.getAnimatedValue();
            windowManager.updateViewLayout(view, params);
        });
        animator.start();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
