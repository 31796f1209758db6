/*
 * Static helpers shared by the chathead views. They measure the status bar, add and remove windows
 * while discarding WindowManager exceptions, slide a window sideways, and build views and popups
 * from a type string matched against ChatHeadType names. CouponChatHead calls the add and remove
 * helpers on every show and dismiss.
 */
package com.valvaro.zomato.chathead;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.zalreto.utilities.StringUtils;

public class ChatHeadHelper
{
    static String TAG = ChatHeadService.class.getSimpleName();
    public static final String DATA_KEY = "data";
    public static final String INVALID_PARAMS_MESSAGE =
            "Please pass correct parameters for getting correct chatHead Implementation";
    public static final String NO_HEAD_MESSAGE =
            "No chatHeadPopup Implementation found. Please pass correct key";


    /**
     * Reads the framework's status_bar_height dimension in pixels; getIdentifier returns 0 when
     * that resource is absent, so the result stays 0.
     */
    public static int getStatusBarHeight(Context context)
    {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Does nothing if either argument is null and discards any removeView exception, for example
     * when the view is not attached, so callers may call it before every add.
     */
    public static void removeViewSafely(@Nullable WindowManager windowManager, @Nullable View view)
    {
        if (windowManager != null && view != null)
        {
            try
            {
                windowManager.removeView(view);
            }
            catch (Exception e)
            {

            }
        }
    }

    /**
     * Slides a window-attached view's x from startValue to endValue over 500 ms through
     * ViewMoveListener; for 0 to 300, the halfway frame sets x to 150.
     */
    public static void animateMoveX(final WindowManager windowManager, View target, int startValue, int endValue)
    {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.addUpdateListener(ViewMoveListener.create(target, windowManager));
        animator.setDuration(500);
        animator.start();
    }

    /**
     * A failed add is discarded, leaving the view off screen with no error reported.
     */
    public static void addViewSafely(@Nullable WindowManager windowManager, @Nullable View view,
            @NonNull WindowManager.LayoutParams params)
    {
        if (windowManager != null && view != null)
        {
            try
            {
                windowManager.addView(view, params);
            }
            catch (Exception e)
            {

            }
        }
    }

    /**
     * A blank type or a null context or windowManager throws INVALID_PARAMS_MESSAGE; otherwise
     * only an exact, case-sensitive match of FOOD_OFFERS.name yields a CouponChatHead, and any
     * other type throws NO_HEAD_MESSAGE.
     */
    public static ChatHeadView createChatHeadView(@NonNull String type, Context context, WindowManager windowManager)
    {
        if (StringUtils.isBlank((CharSequence) type) || windowManager == null || context == null)
        {
            throw new RuntimeException(INVALID_PARAMS_MESSAGE);
        }

        if (ChatHeadType.FOOD_OFFERS.name.equals(type))
        {
            return new CouponChatHead(context, windowManager);
        }
        else
        {
            throw new RuntimeException(NO_HEAD_MESSAGE);
        }
    }

    /**
     * Every branch returns a ChatHeadRemoveView, so unlike createChatHeadView this never throws
     * for blank or unknown types or null arguments.
     */
    public static ChatHeadPopup createChatHeadPopup(@NonNull String type, Context context, WindowManager windowManager)
    {
        if (StringUtils.isBlank((CharSequence) type) || windowManager == null || context == null)
        {
            return new ChatHeadRemoveView(context, windowManager);
        }
        if (ChatHeadType.GENERIC_REMOVE_VIEW.name.equals(type))
        {
            return new ChatHeadRemoveView(context, windowManager);
        }
        else
        {
            return new ChatHeadRemoveView(context, windowManager);
        }
    }
}
