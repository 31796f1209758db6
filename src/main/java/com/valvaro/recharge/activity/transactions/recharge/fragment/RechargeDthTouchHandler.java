/*
 * Touch listener that delegates to onSubscriberIdTouched and returns its result unchanged; under
 * Android's listener contract, returning true consumes the event so the view's own handling is
 * skipped.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.view.MotionEvent;
import android.view.View;

final class RechargeDthTouchHandler implements View.OnTouchListener {

    private final RechargeDthFragment fragment;

    private RechargeDthTouchHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(RechargeDthFragment fragment) {
        return new RechargeDthTouchHandler(fragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return fragment.onSubscriberIdTouched(view, event);
    }
}
