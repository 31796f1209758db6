/*
 * Hooks the pager's touch interception so that a registered listener hears of move events the
 * pager inspects, while ViewPager still decides paging and interception.
 */
package com.zalreto.landing.explore.offer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that notifies a {@link SwipeListener} whenever a move gesture is intercepted.
 */
public class BannerViewPager extends ViewPager {

    private SwipeListener swipeListener;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        event.getX();

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                if (swipeListener != null) {
                    swipeListener.onSwipe();
                }
                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * The listener is null until set, and setting null turns notifications off.
     */
    public interface SwipeListener {
        void onSwipe();
    }
}
