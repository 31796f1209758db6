package com.zalreto.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.zalreto.directtalk.R;

/**
 * A small red dot with a pulsing halo that marks something new. It holds {@link #dotView}, which the
 * feed cards position, and in it the halo (grid_blinking_dot) and the dot (grid_static_dot), which they
 * align. Sizes are in pixels: the outer (halo) and inner (dot) sizes, and the pulse as a start size, an
 * end size and a repeat count.
 */
public class BlinkingDot extends RelativeLayout {

    private static final int RED = Color.parseColor("#E53935");

    /** The view that holds the halo and the dot; the feed cards position the dot through it. */
    public final RelativeLayout dotView;
    private final View halo;
    private final View dot;
    private final GradientDrawable dotShape = new GradientDrawable();
    private float pulseFrom = 0.3f;
    private int pulseRepeats = Animation.INFINITE;

    public BlinkingDot(Context context) {
        this(context, null);
    }

    public BlinkingDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotView = new RelativeLayout(context);
        addView(dotView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        GradientDrawable haloShape = new GradientDrawable();
        haloShape.setShape(GradientDrawable.OVAL);
        haloShape.setColor(RED);
        haloShape.setAlpha(90);
        halo = new View(context);
        halo.setId(R.id.grid_blinking_dot);
        halo.setBackground(haloShape);
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(RED);
        dot = new View(context);
        dot.setId(R.id.grid_static_dot);
        dot.setBackground(dotShape);
        dotView.addView(halo, centered(38, 38));
        dotView.addView(dot, centered(12, 12));
    }

    private static LayoutParams centered(int width, int height) {
        LayoutParams lp = new LayoutParams(width, height);
        lp.addRule(CENTER_IN_PARENT);
        return lp;
    }

    public void setOuterDotSize(int width, int height) {
        halo.setLayoutParams(centered(width, height));
    }

    public void setInnerDotSize(int width, int height) {
        dot.setLayoutParams(centered(width, height));
    }

    /** The outer size (setOuterDotSize), as the feed cards call it. */
    public void setSize(int width, int height) {
        setOuterDotSize(width, height);
    }

    /** The dot's size (setInnerDotSize), as the feed cards call it. */
    public void setInnerSize(int width, int height) {
        setInnerDotSize(width, height);
    }

    /** A white ring of this size around the dot, strokeThickness pixels wide. */
    public void setStrokedSize(int width, int height, int strokeThickness) {
        dotShape.setStroke(strokeThickness, Color.WHITE);
        setInnerDotSize(width, height);
    }

    public void setPulseParams(int fromSize, int toSize, int repeatCount) {
        pulseFrom = toSize > 0 ? (float) fromSize / toSize : pulseFrom;
        pulseRepeats = repeatCount;
    }

    public void startBlinking() {
        AnimationSet pulse = new AnimationSet(true);
        ScaleAnimation grow = new ScaleAnimation(pulseFrom, 1f, pulseFrom, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setRepeatCount(pulseRepeats);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setRepeatCount(pulseRepeats);
        pulse.addAnimation(grow);
        pulse.addAnimation(fade);
        pulse.setDuration(1000);
        halo.startAnimation(pulse);
    }

    public void stopBlinking() {
        halo.clearAnimation();
    }

    /** stopBlinking, as the feed cards call it. */
    public void stop() {
        stopBlinking();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopBlinking();
        super.onDetachedFromWindow();
    }
}
