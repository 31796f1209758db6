/*
 * Gives an IconFont touch feedback by dimming its text colour while pressed and restoring it on
 * release, move or cancel.
 */
package com.library.zomato.ordering.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class IconFontTouchListener implements View.OnTouchListener  {

    final IconFont iconFont;

    IconFontTouchListener(IconFont iconFont) {
        this.iconFont = iconFont;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.d("icon font", " setFeedbackOnTouch " + iconFont.feedbackEnabled + " " + iconFont.defaultTextColor);
                    // A factor of 1.0 leaves the HSV value unchanged, and alpha becomes
                    // (int)(0.7*255) = 178, so the icon shows at about 70% opacity.
                    iconFont.setTextColor(UiUtils.adjustColor(iconFont.defaultTextColor, 1.0f, 0.7f));
                    break;
                case MotionEvent.ACTION_UP:
                    iconFont.setTextColor(iconFont.defaultTextColor);
                    // onTouch returns true and consumes every event, so the click has to be
                    // dispatched here on release.
                    v.performClick();
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    iconFont.setTextColor(iconFont.defaultTextColor);
                    break;
            }
        }
        return true;
    }
}
