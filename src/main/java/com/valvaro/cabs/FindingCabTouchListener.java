/*
 * Stateless singleton touch listener whose result comes from
 * FindingCabWaitingDialogue.handleTouch; returning true marks the touch as consumed.
 */
package com.valvaro.cabs;

import android.view.MotionEvent;
import android.view.View;

final class FindingCabTouchListener implements View.OnTouchListener {

    private static final FindingCabTouchListener INSTANCE = new FindingCabTouchListener();

    private FindingCabTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return FindingCabWaitingDialogue.handleTouch(view, motionEvent);
    }
}
