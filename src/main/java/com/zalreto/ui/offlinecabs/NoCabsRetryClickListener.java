/*
 * Click listener that forwards each tap, with the tapped view, to the static
 * NoCabsFragment.onRetryClicked. It passes along the one fragment it was created for, so the
 * handler acts on that instance.
 */
package com.zalreto.ui.offlinecabs;

import android.view.View;

final class NoCabsRetryClickListener implements View.OnClickListener {
    private final NoCabsFragment fragment;

    private NoCabsRetryClickListener(NoCabsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(NoCabsFragment fragment) {
        return new NoCabsRetryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        NoCabsFragment.onRetryClicked(fragment, v);
    }
}
