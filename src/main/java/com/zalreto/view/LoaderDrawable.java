package com.zalreto.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate loader: an arc in the given colour that turns round the bounds' centre, with an
 * optional image drawn inside it.
 */
public class LoaderDrawable extends Drawable implements Animatable {

    private static final float SWEEP_ANGLE = 270f;
    private static final long TURN_DURATION_MS = 1000L;

    private final Context context;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float strokeWidth;
    private final ValueAnimator animator;
    private float rotation;
    private Drawable loaderImage;

    public LoaderDrawable(int color, float strokeWidth, Context context) {
        this.context = context;
        this.strokeWidth = strokeWidth;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(color);
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN_DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    public void setColor(int color) {
        arcPaint.setColor(color);
        invalidateSelf();
    }

    public void setLoaderImage(int resId) {
        loaderImage = ContextCompat.getDrawable(context, resId);
        invalidateSelf();
    }

    /**
     * Stops the turning and resets the arc to its starting angle.
     */
    public void cancel() {
        animator.cancel();
        rotation = 0f;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float half = size / 2f - strokeWidth;
        if (half <= 0) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        if (loaderImage != null) {
            int imageHalf = (int) (half * 0.7f);
            loaderImage.setBounds((int) cx - imageHalf, (int) cy - imageHalf, (int) cx + imageHalf, (int) cy + imageHalf);
            loaderImage.draw(canvas);
        }
        arcBounds.set(cx - half, cy - half, cx + half, cy + half);
        canvas.drawArc(arcBounds, rotation, SWEEP_ANGLE, false, arcPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        arcPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
