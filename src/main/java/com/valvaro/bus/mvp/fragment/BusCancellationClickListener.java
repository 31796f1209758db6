/*
 * Click listener bound to one BusCancellationFragment; every click sends that fragment and the
 * clicked view to the static BusCancellationFragment.onCtaClick.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;

final class BusCancellationClickListener implements View.OnClickListener {
    private final BusCancellationFragment fragment;

    private BusCancellationClickListener(BusCancellationFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BusCancellationFragment fragment) {
        return new BusCancellationClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The view is passed through unchanged, so the fragment can tell which view was clicked.
        BusCancellationFragment.onCtaClick(this.fragment, v);
    }
}
