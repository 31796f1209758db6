/*
 * Touch listener that forwards each touch on a view to CabsActivity.onFragmentTouch, along with
 * the CabsFragment captured at creation.
 */
package com.valvaro.cabs;

import android.view.MotionEvent;
import android.view.View;

import com.valvaro.cabs.fragments.CabsFragment;

final class CabsFragmentTouchListener implements View.OnTouchListener {
    private final CabsFragment fragment;

    private CabsFragmentTouchListener(CabsFragment cabsFragment) {
        this.fragment = cabsFragment;
    }

    public static View.OnTouchListener create(CabsFragment cabsFragment) {
        return new CabsFragmentTouchListener(cabsFragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The returned boolean goes straight back to Android: true consumes the touch, and false
        // lets it pass on to other handlers.
        return CabsActivity.onFragmentTouch(this.fragment, view, motionEvent);
    }
}
