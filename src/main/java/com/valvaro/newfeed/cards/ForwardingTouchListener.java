/*
 * Adapts a CabCardHolder to View.OnTouchListener: each touch goes, with the holder, to the static
 * CabCardHolder.handleTouch, whose return value decides whether the event is consumed.
 */
package com.valvaro.newfeed.cards;

import android.view.MotionEvent;
import android.view.View;

final class ForwardingTouchListener implements View.OnTouchListener {

    private final CabCardHolder holder;

    private ForwardingTouchListener(CabCardHolder holder) { this.holder = holder; }

    public static View.OnTouchListener of(CabCardHolder holder) { return new ForwardingTouchListener(holder); }

    @Override
    public boolean onTouch(View v, MotionEvent event) { return CabCardHolder.handleTouch(holder, v, event); }
}
