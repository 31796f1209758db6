/*
 * Click listener bound to one BusTravellerDetailsFragment; each click passes that fragment and the
 * clicked view to the static BusTravellerDetailsFragment.onEmptyRetryClicked.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;

final class BusTravellerDetailsClickListener implements View.OnClickListener {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsClickListener(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener on each call, keeping a reference to the given fragment.
     */
    public static View.OnClickListener create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        BusTravellerDetailsFragment.onEmptyRetryClicked(this.fragment, v);
    }
}
