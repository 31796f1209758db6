/*
 * Singleton touch listener whose return value comes from CabsListFragment.blockTouch. Returning
 * true from onTouch marks the event as consumed.
 */
package com.valvaro.cabs;

import android.view.MotionEvent;
import android.view.View;

final class CabsListTouchListener implements View.OnTouchListener {

    private static final CabsListTouchListener INSTANCE = new CabsListTouchListener();

    private CabsListTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return CabsListFragment.blockTouch(v, event);
    }
}
