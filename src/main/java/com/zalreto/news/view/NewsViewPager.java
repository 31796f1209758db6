package com.zalreto.news.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that reports each intercepted touch and can wrap its height to its tallest child.
 */
public class NewsViewPager extends ViewPager {

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public interface SwipeListener {
        public void onSwipe();
    }

    private SwipeListener swipeListener;

    public NewsViewPager(Context context) {
        super(context);
    }

    public NewsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This fires on every intercepted touch event, not only on a completed swipe, so a
        // listener can be called many times per gesture.
        if (swipeListener != null) {
            swipeListener.onSwipe();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Unspecified means that the ViewPager is in a ScrollView WRAP_CONTENT.
        // At Most means that the ViewPager is not in a ScrollView WRAP_CONTENT.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // super has to be called in the beginning so the child views can be initialized.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The pager ends up as tall as its tallest child, including children that are
            // offscreen. With children of 200 and 340 px, the pager becomes 340 px.
            int height = 0;
            for(int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                // A child measured with an UNSPECIFIED height reports its natural height,
                // unconstrained by the parent.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if(h > height) height = h;
            }
            // super needs to be called again so the height can be applied
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The height argument is ignored; this only asks for a new measure pass.
     */
    public void relayout(int height){
        requestLayout();
    }
}
