/*
 * A single shared touch listener that the loading dialog sets on its root view. Because onTouch
 * returns true for every event, the root view reports every touch as handled, including touches
 * that no child view consumed.
 */
package com.zalreto.ui.offlinecabs;

import android.view.MotionEvent;
import android.view.View;

final class DialogTouchListener implements View.OnTouchListener {
    private static final DialogTouchListener INSTANCE = new DialogTouchListener();

    private DialogTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consume all touch events
        return true;
    }

}
