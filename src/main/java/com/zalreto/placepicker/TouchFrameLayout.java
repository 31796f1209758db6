/*
 * A FrameLayout that reports down, move and up touches to an optional listener before its normal
 * dispatch, so an owner learns when the user presses, drags or lifts over it while every event
 * still reaches the children.
 */
package com.zalreto.placepicker;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchFrameLayout extends FrameLayout {

    public interface TouchListener {
        void onTouchUp();
        void onTouchDown();
        void onTouchMove();
    }

    private TouchListener touchListener;

    public TouchFrameLayout(Context context) {
        super(context);
    }

    /**
     * Passing null turns the callbacks off; each case below checks for it.
     */
    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The full action is compared, so cancel and second-finger pointer events reach no
        // callback; the result always comes from super, so child handling is unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener!= null) {
                    touchListener.onTouchDown();
                }
                break;

            // Every move event calls onTouchMove, so it may run many times in one
            // gesture.
            case MotionEvent.ACTION_MOVE:
                if (touchListener != null) {
                    touchListener.onTouchMove();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (touchListener!=null){
                    touchListener.onTouchUp();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
