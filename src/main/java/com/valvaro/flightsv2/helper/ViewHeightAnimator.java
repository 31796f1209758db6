/*
 * Animates a view's layout height, alternating direction on each toggle call. The first call
 * remembers the view's measured height and animates from it down to 1; the next call grows the
 * view from 1 by that remembered amount, and so on. The builder supplies the view, an optional
 * listener and a fixed duration. When no positive duration is given, the duration follows the
 * distance instead.
 */
package com.valvaro.flightsv2.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A class that can be used for animating {@link View}. Provides ability to toggle view size between
 * its measured {@link android.view.View#getMeasuredHeight() height} and a height of 1.
 */
public class ViewHeightAnimator {
    /**
     * Height 1 is the small end of every animation.
     */
    private final int initialState = 1;
    private Listener listener;

    private View view;
    private boolean expanded;
    private long duration;

    /**
     * Measured height saved at the start of the shrinking step and reused as the growth distance.
     */
    private int collapsedHeight;

    private ViewHeightAnimator(Builder builder) {
        view = builder.view;
        listener = builder.listener;
        duration = builder.duration;
    }

    /**
     * Toggles view between its measured height and a height of 1.
     */
    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand(initialState);
        }
    }

    private void collapse() {
        // The listener is notified right after the animation starts, not when it ends.
        animateHeight(initialState, collapsedHeight);
        expanded = false;

        if (listener != null) {
            listener.onExpanded();
        }
    }

    private void expand(int height) {
        collapsedHeight = view.getMeasuredHeight();
        // A 300px view gives 1 - 300 = -299, so it animates from 300 down to 1.
        int delta = height - collapsedHeight;

        animateHeight(collapsedHeight, delta);
        expanded = true;

        if (listener != null) {
            listener.onCollapsed();
        }
    }

    private void animateHeight(final int from, final int delta) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = (int) (from + delta * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // A duration of 0, the builder default, switches to half the distance in milliseconds: a
        // delta of -299 gives 149ms.
        if (duration > 0) {
            animation.setDuration(duration);
        } else {
            animation.setDuration(Math.abs(delta / 2));
        }
        view.startAnimation(animation);
    }

    /**
     * Called right after a toggle starts its animation.
     */
    public interface Listener {
        void onExpanded();

        void onCollapsed();
    }

    /**
     * Builder for {@link ViewHeightAnimator}
     */
    public static class Builder {
        private Listener listener;
        private View view;
        private long duration;

        /**
         * The duration stays 0 unless set, which selects the distance-based timing.
         */
        public Builder(View view) {
            this.view = view;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public ViewHeightAnimator build() {
            return new ViewHeightAnimator(this);
        }
    }
}
