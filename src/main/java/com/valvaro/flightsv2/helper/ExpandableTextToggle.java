package com.valvaro.flightsv2.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

/**
 * Animates a view between its current height and its wrap-content height, swapping the label text
 * to match.
 */
public class ExpandableTextToggle {
    private TextView textView;
    private View contentView;
    private String collapsedText, expandedText;

    public ExpandableTextToggle(String collapsedText, String expandedText, View contentView, TextView textView) {
        this.collapsedText = collapsedText;
        this.expandedText = expandedText;
        this.contentView = contentView;
        this.textView = textView;
    }

    /**
     * Any value other than VISIBLE, including GONE and INVISIBLE, collapses to zero height.
     */
    public void toggle(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                expand();
                break;
            default:
                collapse(0);
                break;
        }

    }

    private void expand() {
        final int startHeight = contentView.getHeight();
        // Passes raw layout constants as measure specs; the resulting measured height becomes the
        // animation's target.
        contentView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int heightDelta = contentView.getMeasuredHeight() - startHeight;

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                contentView.getLayoutParams().height = (int) (startHeight + heightDelta * interpolatedTime);
                contentView.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration is half the pixel distance, e.g. 400px grows in 200ms; a zero or negative delta
        // gives no positive duration.
        animation.setDuration(heightDelta / 2);
        contentView.startAnimation(animation);

        // While expanded the label shows the collapse text, so the label names the next action.
        showText(collapsedText);
    }

    private void collapse(int to) {
        // Starts from the last measured height rather than the current laid-out height.
        final int startHeight = contentView.getMeasuredHeight();

        final int heightDelta = startHeight - to;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                contentView.getLayoutParams().height = (int) (startHeight - heightDelta * interpolatedTime);
                contentView.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // A collapse of 300px runs for 150ms.
        animation.setDuration(heightDelta / 2);
        contentView.startAnimation(animation);

        showText(expandedText);
    }

    private void showText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
