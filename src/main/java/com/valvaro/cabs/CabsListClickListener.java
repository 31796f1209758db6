/*
 * View click listener that forwards each click and its view to CabsListFragment.onTryAgainClicked
 * for the fragment it was created with.
 */
package com.valvaro.cabs;

import android.view.View;

final class CabsListClickListener implements View.OnClickListener {

    private final CabsListFragment fragment;

    private CabsListClickListener(final CabsListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final CabsListFragment fragment) {
        return new CabsListClickListener(fragment);
    }

    @Override
    public void onClick(final View v) {
        CabsListFragment.onTryAgainClicked(fragment, v);
    }
}
