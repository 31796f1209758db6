/*
 * A LinearLayout that watches touch gestures passing through it to its children and reports when
 * one ends, without ever taking a gesture over. onInterceptTouchEvent logs each up or cancel
 * action and calls the listener set through setYoutubeTouchListener, then returns false so the
 * children still get every event.
 */
package com.valvaro.news.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.zalreto.utilities.Logger;
import com.valvaro.news.YoutubeTouchListener;

public class CustomLinearLayout extends LinearLayout {
    private YoutubeTouchListener youtubeTouchListener;
    private final String logTag = CustomLinearLayout.class.getName();

    public void setYoutubeTouchListener(YoutubeTouchListener youtubeTouchListener) {
        this.youtubeTouchListener = youtubeTouchListener;
    }

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        // Masking strips the pointer-index bits, so the comparison below matches the plain action
        // code.
        final int action = MotionEventCompat.getActionMasked(ev);

        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger.log(logTag, "youtube Linear Layout touched");
                // The listener is optional; without one the end of the gesture is only logged.
                if (youtubeTouchListener != null) youtubeTouchListener.onYoutubeTouched();
        }
        // Returning false means this layout never steals the gesture and only observes it.
        return false;
    }
}
