package com.zalreto.view.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A FrameLayout that sweeps a light band across its children while the shimmer runs, to show
 * placeholder rows as loading.
 */
public class ShimmerLayout extends FrameLayout {

    private static final int DEFAULT_COLOR = 0x66FFFFFF;
    private static final int DEFAULT_DURATION_MS = 1200;

    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private ValueAnimator animator;
    private int shimmerColor = DEFAULT_COLOR;
    private int durationMs = DEFAULT_DURATION_MS;
    private int angle;
    private float offset;

    public ShimmerLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setShimmerAngle(int angle) {
        this.angle = angle;
        invalidate();
    }

    public void setShimmerColor(int color) {
        shimmerColor = color;
        invalidate();
    }

    public void setShimmerAnimationDuration(int duration) {
        durationMs = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    public void startShimmerAnimation() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(-1f, 2f);
        animator.setDuration(durationMs);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    public void startShimmer() {
        startShimmerAnimation();
    }

    public void stopShimmer() {
        stopShimmerAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        LinearGradient gradient = new LinearGradient(0, 0, band, 0,
                new int[]{0x00FFFFFF, shimmerColor, 0x00FFFFFF}, null, Shader.TileMode.CLAMP);
        shaderMatrix.reset();
        shaderMatrix.setRotate(angle);
        shaderMatrix.postTranslate(offset * getWidth() - band, 0);
        gradient.setLocalMatrix(shaderMatrix);
        shimmerPaint.setShader(gradient);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shimmerPaint);
    }
}
