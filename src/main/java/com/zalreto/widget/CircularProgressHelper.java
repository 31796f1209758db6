/*
 * Draws a drawable into a rectangle, crossfades away the previous drawable when a new one is set
 * with animation, and in indeterminate mode draws a rotating arc whose sweep follows the progress
 * value. The owning view calls setBounds and then draw. draw advances the animation from
 * wall-clock time through updateAnimation, which invalidates the area again, so redraws continue
 * only while an arc or a crossfade is active. The interpolator and Paint are static and shared by
 * every instance, so setColor changes the arc color for all of them.
 */
package com.zalreto.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.zalreto.utilities.AppUtils;

public class CircularProgressHelper {

    private static DecelerateInterpolator sInterpolator = null;
    private static Paint sPaint = null;

    private Drawable currentDrawable;
    private Drawable previousDrawable;

    private boolean hidden;
    private boolean indeterminate;
    private boolean lastIndeterminate;

    /**
     * Time of the previous animation step; setDrawable resets it so the first step after it
     * measures a short interval.
     */
    private long lastTime = 0;
    private float rotation = 0;

    private float targetProgress = 0;
    private float startProgress = 0;
    private long elapsed = 0;
    private float progress = 0;

    private RectF bounds = new RectF();

    private RectF arcBounds = new RectF();

    private View view = null;

    private float crossfadeAlpha = 1.0f;

    public CircularProgressHelper(View view) {
        if (sInterpolator == null) {
            sInterpolator = new DecelerateInterpolator();
            sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sPaint.setStyle(Paint.Style.STROKE);
            sPaint.setStrokeCap(Paint.Cap.ROUND);
            sPaint.setStrokeWidth(AppUtils.dpToPx(2.0f));
            sPaint.setColor(0xFFFFFFFF);
        }

        this.view = view;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    private void updateAnimation() {
        long newTime = System.currentTimeMillis();
        long dt = newTime - lastTime;
        lastTime = newTime;

        if (progress != 1) {
            // Rotates 360 degrees every 3000 ms; a 16 ms frame adds 1.92 degrees.
            rotation += (360 * dt) / 3000.0f;

            float progressDiff = targetProgress - startProgress;

            // Only a rise in progress is tweened, over 300 ms; with start 0.2, target 0.6 and 150
            // ms elapsed, the decelerating curve gives 0.75 and progress becomes 0.5.
            if (progressDiff > 0) {
                elapsed += dt;

                if (elapsed >= 300) {
                    progress = targetProgress;
                    startProgress = targetProgress;
                    elapsed = 0;
                } else {
                    float interpolated = sInterpolator.getInterpolation(elapsed / 300.0f);
                    progress = startProgress + progressDiff * interpolated;
                }
            }

            invalidateView();
        }

        // Once progress has reached 1 the old drawable fades out over 200 ms, and clearing
        // previousDrawable at zero ends the draw-driven updates for that crossfade.
        if (progress >= 1 && previousDrawable != null) {
            crossfadeAlpha -= dt / 200.0f;

            if (crossfadeAlpha <= 0) {
                crossfadeAlpha = 0;
                previousDrawable = null;
            }

            invalidateView();
        }
    }

    public void setColor(int color) {
        sPaint.setColor(color);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Without animation progress jumps to the value; with it, the 300 ms tween restarts from the
     * current progress.
     */
    public void setProgress(float progress, boolean animated) {
        if (!animated) {
            this.progress = progress;
            this.startProgress = progress;
        } else {
            this.startProgress = this.progress;
        }
        this.targetProgress = progress;
        this.elapsed = 0;
        invalidateView();
    }

    /**
     * Grows the bounds by 2 dp on the left and top and 4 dp on the right and bottom, so the arc's
     * stroke is redrawn too.
     */
    private void invalidateView() {
        int inc = AppUtils.dpToPx(2);
        view.invalidate(
                (int) bounds.left - inc,
                (int) bounds.top - inc,
                (int) bounds.right + inc * 2,
                (int) bounds.bottom + inc * 2
        );
    }

    public void setDrawable(Drawable drawable, boolean indeterminate, boolean animated) {
        lastTime = System.currentTimeMillis();

        // An animated change to a different drawable drives progress to 1 first, so the arc
        // completes before the old drawable, and its arc if it was indeterminate, fade out.
        if (animated && currentDrawable != drawable) {
            setProgress(1.0f, animated);
            previousDrawable = currentDrawable;
            lastIndeterminate = this.indeterminate;
            crossfadeAlpha = 1.0f;
        } else {
            previousDrawable = null;
            lastIndeterminate = false;
        }

        this.indeterminate = indeterminate;
        currentDrawable = drawable;
        invalidateView();
    }

    public void setDrawableSilently(Drawable drawable) {
        currentDrawable = drawable;
    }

    public void draw(Canvas canvas) {
        if (previousDrawable != null) {
            // The alphas mirror each other: at crossfadeAlpha 0.5 the old drawable gets 127 and
            // the new one (1 - 0.5) * 255, also 127.
            previousDrawable.setAlpha((int) (crossfadeAlpha * 255));
            previousDrawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            previousDrawable.draw(canvas);
        }

        if (!hidden && currentDrawable != null) {
            if (previousDrawable != null)
                currentDrawable.setAlpha((int) ((1.0f - crossfadeAlpha) * 255));
            else
                currentDrawable.setAlpha(255);

            currentDrawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            currentDrawable.draw(canvas);
        }

        // The arc is drawn only while it is indeterminate or fading out, and the animation is
        // advanced then or while a crossfade runs; draw therefore drives the animation, and no
        // timer does.
        if (indeterminate || lastIndeterminate) {
            // A 1 dp inset, half the 2 dp stroke, keeps the arc's stroke inside the bounds.
            int inc = AppUtils.dpToPx(1);

            if (lastIndeterminate)
                sPaint.setAlpha((int) (crossfadeAlpha * 255));
            else
                sPaint.setAlpha(255);

            arcBounds.set(
                    bounds.left + inc, bounds.top + inc,
                    bounds.right - inc, bounds.bottom - inc
            );

            // Starts at the top (-90 degrees) and sweeps at least 4 degrees, so zero progress
            // still shows a mark.
            canvas.drawArc(arcBounds, -90.0f + rotation, Math.max(4.0f, 360.0f * progress), false, sPaint);

            updateAnimation();
        } else if (previousDrawable != null) {
            updateAnimation();
        }
    }
}
