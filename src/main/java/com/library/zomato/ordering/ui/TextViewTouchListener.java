/*
 * Press feedback for a ZTextView: it fades to 65% opacity while pressed and returns to full
 * opacity on release, move or cancel.
 */
package com.library.zomato.ordering.ui;

import android.view.MotionEvent;
import android.view.View;

class TextViewTouchListener implements View.OnTouchListener  {

    final ZTextView textView;

    TextViewTouchListener(ZTextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    textView.setAlpha(.65f);
                    break;
                case MotionEvent.ACTION_UP:
                    textView.setAlpha(1.0f);
                    // Returning true consumes all events, so the click must be triggered here on
                    // release.
                    v.performClick();
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    textView.setAlpha(1.0f);
                    break;
            }
        }
        return true;
    }
}
