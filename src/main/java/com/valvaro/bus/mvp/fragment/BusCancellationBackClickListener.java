/*
 * Click listener bound to one BusCancellationFragment that, on each click, passes that fragment
 * and the clicked view to the static BusCancellationFragment.onBackClick.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;

final class BusCancellationBackClickListener implements View.OnClickListener {
    private final BusCancellationFragment fragment;

    private BusCancellationBackClickListener(BusCancellationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener that keeps a reference to the given fragment.
     */
    public static View.OnClickListener create(BusCancellationFragment fragment) {
        return new BusCancellationBackClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        BusCancellationFragment.onBackClick(this.fragment, v);
    }
}
