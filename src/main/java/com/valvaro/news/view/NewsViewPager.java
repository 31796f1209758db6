/*
 * ViewPager that tells a SwipeListener about every touch event it is asked to intercept and, when
 * its height is not fixed, sizes itself to its tallest child. onMeasure measures each child with
 * an unbounded height, then reruns the normal measure with that height as an exact size.
 * refreshLayout asks for a new layout pass so the height can follow the pages.
 */
package com.valvaro.news.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NewsViewPager extends ViewPager {
    private SwipeListener swipeListener;

    public NewsViewPager(Context context) {
        super(context);
    }

    public NewsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeListener != null) {
            // Fires on every intercepted event, not only on finished swipes, so the listener hears
            // about a touch as soon as it begins.
            swipeListener.onSwipe();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // When the height is not fixed, wrap the pager around its tallest child.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // super has to be called in the beginning so the child views can be initialized.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height spec lets each child report its natural height rather than
                // one clipped by the pager.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height)
                    height = h;
            }

            // Example: children of 200, 350 and 300 px make the pager exactly 350 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The position argument is not used; any call triggers a full re-measure.
     */
    public void refreshLayout(int position) {
        requestLayout();
    }

    public interface SwipeListener {
        void onSwipe();
    }
}
