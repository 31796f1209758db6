/*
 * A single shared, stateless touch listener that routes each touch on a view to
 * CabBookingDialog.access$4500, whose boolean tells the view whether the touch was consumed.
 */
package com.valvaro.cabs.dialogs;

import android.view.MotionEvent;
import android.view.View;

final class CabBookingTouchListener implements View.OnTouchListener {

    private static final CabBookingTouchListener INSTANCE = new CabBookingTouchListener();

    private CabBookingTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return CabBookingDialog.access$4500(view, motionEvent);
    }
}
