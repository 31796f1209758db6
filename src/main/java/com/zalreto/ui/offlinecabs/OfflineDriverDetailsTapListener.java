/*
 * Click listener for the driver details area. Each tap goes, with its view, to the static
 * OfflineDriverDetailsFragment.onDriverDetailsTapped, using the fragment captured when create was
 * called.
 */
package com.zalreto.ui.offlinecabs;

import android.view.View;

final class OfflineDriverDetailsTapListener implements View.OnClickListener {
    private final OfflineDriverDetailsFragment fragment;

    private OfflineDriverDetailsTapListener(OfflineDriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OfflineDriverDetailsFragment fragment) {
        return new OfflineDriverDetailsTapListener(fragment);
    }

    @Override
    public void onClick(View v) {
        OfflineDriverDetailsFragment.onDriverDetailsTapped(fragment, v);
    }
}
