/*
 * Steps the loader's arc once per animation frame. It ignores the animator's value and changes the
 * SubscriptionLoader's arcStart, arcEnd and growing fields in place, then invalidates so onDraw
 * repaints with them.
 */
package com.valvaro.subscription.common;

import android.animation.ValueAnimator;

final class LoaderUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final SubscriptionLoader loader;

    private LoaderUpdateListener(SubscriptionLoader loader) {
        this.loader = loader;
    }

    public static ValueAnimator.AnimatorUpdateListener create(SubscriptionLoader loader) {
        return new LoaderUpdateListener(loader);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        if(loader.arcStart == 360) {
            loader.arcEnd %= 360;
            loader.arcStart %= 360;
        }

        // While growing, the end moves 5 degrees per frame more than the start; while shrinking,
        // the start does. From 95..130, the 35-degree span widens by 5 each frame until it reaches
        // 200, then narrows back to 20.
        if(loader.growing) {
            if(loader.arcEnd - loader.arcStart >= 200) {
                loader.growing = false;
            } else {
                loader.arcEnd += 8;
                loader.arcStart += 3;
            }
        } else {
            if(loader.arcEnd - loader.arcStart <= 20) {
                loader.growing = true;
            } else {
                loader.arcEnd += 3;
                loader.arcStart += 8;
            }
        }



        loader.invalidate();


    }
}
