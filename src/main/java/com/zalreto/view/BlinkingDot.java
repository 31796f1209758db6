package com.zalreto.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small red dot with a pulsing halo that marks something new. Sizes are in dp: the outer
 * (halo) and inner (dot) sizes, and the pulse as a start size, an end size and a repeat count.
 */
public class BlinkingDot extends View {

    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeRadius;
    private float innerRadius;
    private float outerRadius;
    private float pulseFrom;
    private float pulseTo;
    private int pulseRepeats = ValueAnimator.INFINITE;
    private float pulse;
    private ValueAnimator animator;

    /** The view that draws the dot, which is this view; the feed cards position it through it. */
    public final View dotView = this;

    public BlinkingDot(Context context) {
        this(context, null);
    }

    public BlinkingDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerPaint.setColor(Color.parseColor("#E53935"));
        outerPaint.setColor(Color.parseColor("#E53935"));
        strokePaint.setColor(Color.parseColor("#E53935"));
        strokePaint.setStyle(Paint.Style.STROKE);
        setInnerDotSize(12, 12);
        setOuterDotSize(38, 38);
        setPulseParams(12, 38, ValueAnimator.INFINITE);
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setOuterDotSize(int width, int height) {
        outerRadius = dp(Math.min(width, height)) / 2f;
        requestLayout();
    }

    public void setInnerDotSize(int width, int height) {
        innerRadius = dp(Math.min(width, height)) / 2f;
        invalidate();
    }

    /** The outer size (setOuterDotSize), as the feed cards call it. */
    public void setSize(int width, int height) {
        setOuterDotSize(width, height);
    }

    /** The dot's size (setInnerDotSize), as the feed cards call it. */
    public void setInnerSize(int width, int height) {
        setInnerDotSize(width, height);
    }

    /** A ring of this size (dp) around the dot, strokeThickness pixels wide. */
    public void setStrokedSize(int width, int height, int strokeThickness) {
        strokePaint.setStrokeWidth(strokeThickness);
        strokeRadius = dp(Math.min(width, height)) / 2f;
        invalidate();
    }

    public void setPulseParams(int fromSize, int toSize, int repeatCount) {
        pulseFrom = dp(fromSize) / 2f;
        pulseTo = dp(toSize) / 2f;
        pulseRepeats = repeatCount;
    }

    public void startBlinking() {
        stopBlinking();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(pulseRepeats);
        animator.addUpdateListener(a -> {
            pulse = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopBlinking() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        pulse = 0f;
        invalidate();
    }

    /** stopBlinking, as the feed cards call it. */
    public void stop() {
        stopBlinking();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Math.ceil(2 * Math.max(outerRadius, pulseTo));
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        stopBlinking();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (animator != null) {
            outerPaint.setAlpha((int) (120 * (1f - pulse)));
            canvas.drawCircle(cx, cy, pulseFrom + (pulseTo - pulseFrom) * pulse, outerPaint);
        }
        canvas.drawCircle(cx, cy, innerRadius, innerPaint);
        if (strokeRadius > 0) {
            canvas.drawCircle(cx, cy, strokeRadius, strokePaint);
        }
    }
}
