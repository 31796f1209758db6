/*
 * Animator update listener that ChatHeadHelper.animateMoveX installs. On each frame it writes the
 * animated integer into the target's window x and calls updateViewLayout, so the window slides
 * sideways; any failure is logged and that frame is skipped.
 */
package com.valvaro.zomato.chathead;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

import com.zalreto.utilities.Logger;

final class ViewMoveListener implements ValueAnimator.AnimatorUpdateListener
{

    private final View targetView;
    private final WindowManager windowManager;

    private ViewMoveListener(View targetView, WindowManager windowManager)
    {
        this.targetView = targetView;
        this.windowManager = windowManager;
    }


    public static ValueAnimator.AnimatorUpdateListener create(View targetView, WindowManager windowManager)
    {
        return new ViewMoveListener(targetView, windowManager);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        try
        {
            // The cast needs an int animator, such as the ValueAnimator.ofInt that animateMoveX
            // builds.
            final int animatedValue = (Integer) valueAnimator.getAnimatedValue();

            if (targetView != null)
            {
                // The target must already be added to a window; otherwise the cast or
                // updateViewLayout throws, the catch logs it, and later frames still try again.
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) targetView.getLayoutParams();
                params.x = animatedValue;
                windowManager.updateViewLayout(targetView, params);
            }
        }
        catch (Exception e)
        {
            Logger.log(ChatHeadHelper.TAG, "Error occured while moving chathead");
        }
    }
}
