/*
 * Click listener that sends each click on the info control, with its view, to the static
 * OfflineInfoFragment.onInfoClicked for the fragment it was created with.
 */
package com.zalreto.ui.offlinecabs;

import android.view.View;

final class OfflineInfoClickListener implements View.OnClickListener {
    private final OfflineInfoFragment fragment;

    private OfflineInfoClickListener(OfflineInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OfflineInfoFragment fragment) {
        return new OfflineInfoClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        OfflineInfoFragment.onInfoClicked(fragment, v);
    }
}
