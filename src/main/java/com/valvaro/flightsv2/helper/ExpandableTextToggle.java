/*
 * Animates a content view's height open or shut and swaps the text of an optional label to match.
 * The caller passes a View visibility value to toggle, which picks the direction. Growing measures
 * the view's natural height and animates up to it, and shrinking animates down to zero. Each
 * animation frame writes the layout height and requests a new layout.
 */
package com.valvaro.flightsv2.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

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
     * Only View.VISIBLE expands; INVISIBLE, GONE or any other int collapses the view to height 0.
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
        // Measures at the parent's width with unbounded height; the resulting measured height becomes the
        // animation's target.
        contentView.measure(
                View.MeasureSpec.makeMeasureSpec(((View) contentView.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Positive when the content is taller than it is now: a 100px view that measures 400px
        // gives 300.
        final int heightDelta = contentView.getMeasuredHeight() - startHeight;

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Writing the layout height and requesting layout on every frame makes the parent
                // lay out again around the changing view; willChangeBounds returning true tells
                // the animation framework the same thing.
                contentView.getLayoutParams().height = (int) (startHeight + heightDelta * interpolatedTime);
                contentView.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration is half the pixel distance, e.g. 400px grows in 200ms; a zero delta
        // gives no positive duration.
        animation.setDuration(Math.abs(heightDelta) / 2);
        contentView.startAnimation(animation);

        showText(collapsedText);
    }

    private void collapse(int to) {
        // Starts from the last measured height rather than the current on-screen height, so it
        // relies on an earlier measure pass such as the one in expand.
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

        // Half the distance in milliseconds: shrinking 300px down to 0 takes 150ms.
        animation.setDuration(heightDelta / 2);
        contentView.startAnimation(animation);

        showText(expandedText);
    }

    /**
     * A null label is allowed; the text change is then skipped and only the height animates.
     */
    private void showText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
