/*
 * Watches touches passing through this layout to its children and reports each finished gesture
 * without ever taking a touch away from them. A listener set through setYoutubeTouchListener is
 * told on every release or cancel; with none set, only a log line is written.
 */
package com.zalreto.news.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.zalreto.news.YoutubePlaybackListener;
import com.zalreto.utilities.Logger;

public class CustomLinearLayout extends LinearLayout {
    private YoutubePlaybackListener touchListener;
    private final String tag = CustomLinearLayout.class.getName();

    public void setYoutubeTouchListener(YoutubePlaybackListener touchListener) {
        this.touchListener = touchListener;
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
        // Masking strips the pointer index bits so the action can be compared with the plain
        // constants.
        final int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_CANCEL ||
                action == MotionEvent.ACTION_UP) {
            Logger.log(tag,"youtube Linear Layout touched");
            if (touchListener != null) {
                touchListener.onLayoutTouched();
            }
        }
        // Returning false means the layout never intercepts, so every event still reaches the
        // child under the finger.
        return false;
    }
}
