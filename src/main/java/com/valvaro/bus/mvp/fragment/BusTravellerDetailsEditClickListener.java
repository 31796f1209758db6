/*
 * Click listener bound to one BusTravellerDetailsFragment; each click passes that fragment and the
 * clicked view to the static BusTravellerDetailsFragment.onErrorRetryClicked.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;

final class BusTravellerDetailsEditClickListener implements View.OnClickListener {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsEditClickListener(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener on each call, keeping a reference to the given fragment.
     */
    public static View.OnClickListener create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsEditClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        BusTravellerDetailsFragment.onErrorRetryClicked(this.fragment, v);
    }
}
