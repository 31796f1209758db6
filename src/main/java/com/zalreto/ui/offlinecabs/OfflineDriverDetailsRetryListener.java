/*
 * Retry button listener that forwards each click, with the clicked view, to
 * OfflineDriverDetailsFragment.onRetryClicked. It always targets the one fragment it was created
 * with.
 */
package com.zalreto.ui.offlinecabs;

import android.view.View;

final class OfflineDriverDetailsRetryListener implements View.OnClickListener {
    private final OfflineDriverDetailsFragment fragment;

    private OfflineDriverDetailsRetryListener(OfflineDriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OfflineDriverDetailsFragment fragment) {
        return new OfflineDriverDetailsRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
        OfflineDriverDetailsFragment.onRetryClicked(fragment, v);
    }
}
