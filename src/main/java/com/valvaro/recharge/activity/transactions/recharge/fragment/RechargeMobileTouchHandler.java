/*
 * Touch listener that delegates to the static onPhoneNumberTouched with its bound fragment and
 * returns that result; under Android's contract, true consumes the event and skips the view's own
 * handling.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.view.MotionEvent;
import android.view.View;

final class RechargeMobileTouchHandler implements View.OnTouchListener {

    private final RechargeMobileFragment fragment;

    private RechargeMobileTouchHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(RechargeMobileFragment fragment) {
        return new RechargeMobileTouchHandler(fragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return RechargeMobileFragment.onPhoneNumberTouched(fragment, view, event);
    }
}
