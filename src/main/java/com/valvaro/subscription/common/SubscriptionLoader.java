/*
 * Loading view that draws an arc around a logo drawable in its center; the arc rotates and
 * alternately lengthens and shortens. Attaching to a window starts an endlessly repeating
 * ValueAnimator. On each frame its LoaderUpdateListener changes arcStart, arcEnd and growing, then
 * invalidates. onDraw paints from those fields and from the layout fields that onMeasure computes.
 * Detaching ends the animator and removes its listeners. Of the LoaderView methods, stop hides the
 * view and getView returns it.
 */
package com.valvaro.subscription.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.IntRange;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.view.LoaderDrawable;
import com.zalreto.view.LoaderView;
import com.valvaro.subscription.SubscriptionResources;

public class SubscriptionLoader extends View implements LoaderView {

    private static final String TAG = SubscriptionLoader.class.getSimpleName();
    Paint strokePaint;
    Drawable logo;
    ValueAnimator animator;
    int drawableWidth, drawableHeight;
    int drawableLeft, drawableTop;
    int centerX, centerY;
    /**
     * These angles are in degrees for Canvas.drawArc. They are shared with LoaderUpdateListener,
     * which reads and writes them and growing directly.
     */
    float arcStart = 95;
    float arcEnd = 130;
    /**
     * Field initializers run after View's constructor returns, so getResources() already works
     * here. Each dp size is converted to pixels and truncated to int.
     */
    int dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources()
            .getDisplayMetrics());
    int arcWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
            .getDisplayMetrics());
    int shadowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
            .getDisplayMetrics());

    /**
     * Padding is computed once from the initial sizes: 2 + 4 + 1 = 7dp, which is 14px at density
     * 2. onMeasure later changes arcWidth but never padding.
     */
    int padding = dotSize + arcWidth + shadowWidth;
    int loaderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources()
            .getDisplayMetrics());
    int loaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources()
            .getDisplayMetrics());

    boolean growing = true;

    RectF arcBounds = new RectF();

    public SubscriptionLoader(Context context) {
        super(context);
        init(context);
    }

    public SubscriptionLoader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubscriptionLoader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#38414d"));
        strokePaint.setStrokeWidth(arcWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        logo = ResourcesCompat.getDrawable(getResources(), SubscriptionResources.Drawable2
                .tz_subscription_logo_loader, context
                .getTheme());

        // The listener never reads the animator's value, so the animator serves only as a frame
        // clock that repeats without end.
        animator = ValueAnimator.ofInt(0);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    /**
     * Adds a new listener on every call, so it relies on stopAnimation having removed the previous
     * one on detach.
     */
    private void startAnimation() {
        animator.addUpdateListener(LoaderUpdateListener.create(this));
        animator.start();
    }

    private void stopAnimation() {
        // Only a started animator is ended and cleared of listeners, so a second detach does
        // nothing.
        if (animator != null && animator.isStarted()) {
            animator.end();
            animator.removeAllUpdateListeners();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The sweep is arcEnd - arcStart, drawn clockwise from arcStart. Passing false for
        // useCenter strokes only the curve.
        canvas.drawArc(arcBounds, arcStart, arcEnd - arcStart, false, strokePaint);

        // The logo is bounded at the origin and placed by translating the canvas. The translate
        // comes after the arc, so the arc stays in view coordinates.
        logo.setBounds(0, 0, drawableWidth, drawableHeight);
        canvas.translate(drawableLeft, drawableTop);
        logo.draw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // If either dimension is not EXACTLY, both are forced to loaderWidth by loaderHeight. On
        // the first pass that is a 60dp square; later passes use the size last measured.
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec
                .UNSPECIFIED || widthMode == MeasureSpec.AT_MOST) {
            // if no value is specified on layout params, set both width and height specs
            // w.r.t our own widthHeight values.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(loaderHeight, MeasureSpec.EXACTLY);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(loaderWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Make stroke width percentage of overall width.
        arcWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) Math.floor(drawableWidth / 30),
                getResources().getDisplayMetrics());

        // Make shadow width proportional to overall width.
        shadowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) Math.floor(drawableWidth / 15),
                getResources().getDisplayMetrics());

        strokePaint.setStrokeWidth(arcWidth);

        loaderWidth = MeasureSpec.getSize(widthMeasureSpec);
        loaderHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The logo box is inset by padding on every side, so drawableLeft and drawableTop equal
        // padding. A 120px view with 14px padding gives a 92px box at 14,14.
        drawableWidth = loaderWidth - padding * 2;
        drawableHeight = loaderHeight - padding * 2;

        drawableLeft = (loaderWidth - drawableWidth) / 2;
        drawableTop = (loaderHeight - drawableHeight) / 2;

        centerX = drawableLeft + drawableWidth / 2;
        centerY = drawableTop + drawableHeight / 2;

        // The arc's oval is inset only by dotSize, which is less than padding, so the arc lies
        // nearer the view's edges than the logo does.
        arcBounds.top = dotSize;
        arcBounds.left = dotSize;
        arcBounds.right = loaderWidth - dotSize;
        arcBounds.bottom = loaderHeight - dotSize;
        Logger.log(TAG, " loader width " + loaderWidth + " loader height " + loaderHeight + " " +
                "drawable width " + drawableWidth + " drawable height " + drawableHeight + " " +
                "arc width " + arcWidth);
    }

    /**
     * stubbed
     */
    @Override
    public void start() {

    }

    @Override
    public void setColor(int colorResId) {

    }

    @Override
    public void setIndeterminate(LoaderDrawable drawable) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void stop() {
        // Only hides the view; the animator keeps running until the view is detached.
        setVisibility(GONE);
    }

    @Override
    public void setProgressValue(int progress) {

    }

    @Override
    public void setLoaderImage(@IntRange int resourceId) {

    }

    @Override
    public View getView() {
        return this;
    }
}
