package com.valvaro.bus.helper;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Opens a collapsed section to its full height, or closes it to zero, and switches the toggle's
 * text between "view less" and "view more".
 */
public class ExpandCollapseAnimator {

    private static final long DURATION_MS = 250;

    private final String lessText;
    private final String moreText;
    private final View section;
    private final TextView toggleText;

    public ExpandCollapseAnimator(String lessText, String moreText, View section, TextView toggleText) {
        this.lessText = lessText;
        this.moreText = moreText;
        this.section = section;
        this.toggleText = toggleText;
    }

    /**
     * A current height of zero expands the section; any other height collapses it.
     */
    public void toggle(int currentHeight) {
        int target;
        if (currentHeight == 0) {
            section.measure(View.MeasureSpec.makeMeasureSpec(((View) section.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            target = section.getMeasuredHeight();
            setText(lessText);
        } else {
            target = 0;
            setText(moreText);
        }
        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, target);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = section.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            section.setLayoutParams(params);
        });
        animator.start();
    }

    private void setText(String text) {
        if (toggleText != null) {
            toggleText.setText(text);
        }
    }
}
