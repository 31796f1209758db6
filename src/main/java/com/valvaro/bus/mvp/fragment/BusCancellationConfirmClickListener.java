/*
 * Click listener that holds one BusCancellationFragment; each click calls the static
 * BusCancellationFragment.onConfirmClick with that fragment and the clicked view.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;

final class BusCancellationConfirmClickListener implements View.OnClickListener {
    private final BusCancellationFragment fragment;

    private BusCancellationConfirmClickListener(BusCancellationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener on every call, so instances are not shared between fragments.
     */
    public static View.OnClickListener create(BusCancellationFragment fragment) {
        return new BusCancellationConfirmClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        BusCancellationFragment.onConfirmClick(this.fragment, v);
    }
}
