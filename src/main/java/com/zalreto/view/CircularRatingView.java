package com.zalreto.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to rating / max value in the primary colour, optionally animated.
 */
public class CircularRatingView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int maxValueAllowed = 5;
    private float shownRating;
    private ValueAnimator animator;

    public CircularRatingView(Context context) {
        this(context, null);
    }

    public CircularRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.LTGRAY);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setStrokeWidth(stroke);
        primaryPaint.setColor(0xFF4CAF50);
    }

    public void setMaxValueAllowed(int maxValueAllowed) {
        this.maxValueAllowed = maxValueAllowed > 0 ? maxValueAllowed : 1;
        invalidate();
    }

    public void setPrimaryPaintColor(int color) {
        primaryPaint.setColor(color);
        invalidate();
    }

    /** Shows the rating at once, or counts up to it over durationMs when animate is set. */
    public void setRating(float rating, int durationMs, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animate || durationMs <= 0) {
            shownRating = rating;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0, rating);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownRating = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = primaryPaint.getStrokeWidth() / 2;
        arcBounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(arcBounds, backgroundPaint);
        float fraction = Math.max(0, Math.min(1, shownRating / maxValueAllowed));
        canvas.drawArc(arcBounds, -90, 360 * fraction, false, primaryPaint);
    }
}
