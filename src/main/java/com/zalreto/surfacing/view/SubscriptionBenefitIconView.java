/*
 * Draws a fixed icon with a gradient glare stripe that an endless animator sweeps across it at a
 * 45-degree slant. onMeasure sets the icon bounds and the stripe's horizontal extent. Each
 * animator update moves the stripe's top and bottom and invalidates, and onDraw paints the icon
 * and then the rotated stripe. Attaching starts the sweep, and detaching ends it and drops its
 * listeners.
 */
package com.zalreto.surfacing.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalreto.R;

public class SubscriptionBenefitIconView extends View {

    /**
     * Loaded once in init; onDraw sets its bounds on every frame from the measured sizes.
     */
    Drawable icon;
    private Paint blackPaint;
    private Paint glarePaint;
    /**
     * Vertical gradient from y 0 to iconSize with mirror tiling, so the colors repeat in reverse
     * beyond iconSize. It is built once in init, so it uses whatever iconSize held when init ran.
     */
    private Shader glareShader;
    int glareStartColor;
    int glareEndColor;
    int stripeWidth;
    int boundsWidth;
    int boundsHeight;
    /**
     * Stripe rectangle in rotated canvas coordinates: onMeasure fixes its left and right, and the
     * animator moves its top and bottom.
     */
    RectF glareRect = new RectF();
    /**
     * Copied from iconSize in the attribute constructor; the stripe's width and height are derived
     * from it.
     */
    int size;
    private ValueAnimator animator;
    private int iconSize;

    public SubscriptionBenefitIconView(@NonNull Context context) {
        super(context);
        animator = ValueAnimator.ofFloat(-iconSize / 4, iconSize);
        init();
    }

    public SubscriptionBenefitIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.SubscriptionBenefitIconView, 0, 0);
        try {
            // An absent size attribute yields 36, which is used directly as a pixel count and not
            // converted from dp.
            iconSize = a.getLayoutDimension(R.styleable.SubscriptionBenefitIconView_size, 36);
            size = iconSize;
        } finally {
            a.recycle();
        }
        // Both constructors create the animator from iconSize, which is 0 for a view built from
        // code alone. With a size of 36 the stripe top runs from -9 to 36.
        animator = ValueAnimator.ofFloat(-iconSize / 4, iconSize);
        init();
    }

    private void init() {
        icon = android.support.v4.content.res.ResourcesCompat
                .getDrawable(getResources(), R.drawable.tz_subscription_valvaro_black_icon, getContext().getTheme());
        glareStartColor = android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.glareStartGradient, getContext().getTheme());
        glareEndColor =
                android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.glareEndGradient, getContext().getTheme());
        blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        blackPaint.setAntiAlias(true);
        glarePaint = new Paint();
        glarePaint.setAntiAlias(true);
        glareShader =
                new LinearGradient(0, 0, 0, iconSize, glareStartColor, glareEndColor, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    private void startAnimation() {
        // Moves the glare stripe vertically across the icon
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // For a size of 36 the stripe is 9 pixels tall (36 / 4), so a top of -9 gives a
                // bottom of 0 and a top of 36 gives a bottom of 45.
                glareRect.top = (float) animator.getAnimatedValue();
                glareRect.bottom = (float) animator.getAnimatedValue() + (size / 4);
                invalidate();
            }
        });
        // Waits 800 ms before the first sweep; each sweep then lasts 2000 ms and repeats without
        // end until the view is detached.
        animator.setStartDelay(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    private void stopAnimation() {
        // end() jumps to the end value. Removing the update listeners matters because
        // startAnimation adds a new one on every attach.
        if (animator != null && animator.isStarted()) {
            animator.end();
            animator.removeAllUpdateListeners();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        icon.setBounds(0, 0, boundsWidth, boundsHeight);
        icon.draw(canvas);
        // Rotates about the view's top-left corner, so only the stripe drawn after this call is
        // slanted; the icon was already drawn upright.
        canvas.rotate(-45);
        glarePaint.setShader(glareShader);
        canvas.drawRect(glareRect, glarePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        stripeWidth = iconSize / 8;

        boundsWidth = size;
        boundsHeight = iconSize;

        // The stripe spans from -size to 2 * size, which is -36 to 72 (108 pixels) for a size of
        // 36.
        glareRect.left = -size;
        // Top -9 and bottom 0 for a size of 36 match the animator's start value. After the
        // 45-degree rotation this places the stripe outside the view until the first update.
        glareRect.top = -iconSize / 4;
        glareRect.right = size * 2;
        glareRect.bottom = 0;
    }
}
