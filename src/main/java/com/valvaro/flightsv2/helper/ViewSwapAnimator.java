/*
 * Swaps the vertical positions of two views by animating each view's y from its own position to
 * the other's, both at once in one AnimatorSet. The Builder gathers the views, an optional
 * duration, interpolator and listener, and build() copies them in. Each start() builds a fresh set
 * from the positions at that moment and registers this object as its listener, which forwards
 * every Animator callback to the SwapAnimatorListener. cancel() works on the set from the latest
 * start(), so start() must have run first.
 */
package com.valvaro.flightsv2.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public class ViewSwapAnimator implements Animator.AnimatorListener {

    private View firstView;
    private View secondView;
    private long duration;
    private SwapAnimatorListener listener;
    private AnimatorSet animatorSet;
    private Interpolator interpolator;

    private ViewSwapAnimator(Builder builder) {
        this.firstView = builder.firstView;
        this.secondView = builder.secondView;
        this.duration = builder.duration;
        this.listener = builder.listener;
        this.interpolator = builder.interpolator;
    }

    /**
     * Positions are read on each call, so with the first view at y 100 and the second at 300, one
     * start moves them to 300 and 100, and a second start moves them back.
     */
    public void start() {
        animatorSet = createAnimatorSet(firstView, secondView, duration, interpolator);
        animatorSet.addListener(this);
        animatorSet.start();
    }

    public void cancel() {
        // A set that has already ended is left alone, so no extra onCancel reaches the listener.
        if (animatorSet.isStarted() || animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onSwapStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onCancel();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        listener.onRepeat();
    }

    private AnimatorSet createAnimatorSet(View firstView, View secondView, long duration,
            Interpolator interpolator) {
        float firstViewY = firstView.getY();
        float secondViewY = secondView.getY();

        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(firstView, "y", new float[] {firstViewY, secondViewY});
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(secondView, "y", new float[] {secondViewY, firstViewY});

        // A duration of 0, the Builder's default, or less keeps the animators' own default
        // duration.
        if (duration > 0) {
            firstAnimator.setDuration(duration);
            secondAnimator.setDuration(duration);
        }

        if (interpolator != null) {
            firstAnimator.setInterpolator(interpolator);
            secondAnimator.setInterpolator(interpolator);
        }

        AnimatorSet set = new AnimatorSet();
        // with() makes both animators start together, so the views cross at the same time.
        set.play(firstAnimator).with(secondAnimator);

        return set;
    }

    public static class Builder {
        private View firstView;
        private View secondView;
        /**
         * Defaults to a no-op so the forwarding callbacks never see a null listener.
         */
        private SwapAnimatorListener listener = new NoOpSwapListener();
        private long duration;
        private Interpolator interpolator;

        public Builder(View firstView, View secondView) {
            this.firstView = firstView;
            this.secondView = secondView;
        }

        public Builder setListener(SwapAnimatorListener listener) {
            // A null argument is ignored and the current listener stays.
            if (listener != null) {
                this.listener = listener;
            }
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public ViewSwapAnimator build() {
            return new ViewSwapAnimator(this);
        }
    }

    private static class NoOpSwapListener implements SwapAnimatorListener {

        @Override
        public void onSwapStart() {
        }

        @Override
        public void onEnd() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onRepeat() {
        }
    }
}
