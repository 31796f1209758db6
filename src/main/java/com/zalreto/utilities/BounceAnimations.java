package com.zalreto.utilities;

import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * Class to generate bounce animations
 */
public class BounceAnimations {

    /**
     * create a bounce animation for a view scale animation
     */
    public static ScaleAnimation createBounceAnimation() {
        // Scales from 70% to full size around the point 70% across and 70% down the view, over
        // 500ms, with a bounce at the end.
        ScaleAnimation animation = new ScaleAnimation(0.7f, 1.0f,
                0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f);
        animation.setDuration(500);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        animation.setInterpolator(bounceInterpolator);
        return animation;
    }
}
