/*
 * Wraps a CabsFragment as a View.OnClickListener, so each click on a view it is set on passes the
 * fragment and that view to CabsFragment.access$5500.
 */
package com.valvaro.cabs.fragments;

import android.view.View;

final class CabsClickListener implements View.OnClickListener {
    private final CabsFragment fragment;

    private CabsClickListener(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CabsFragment fragment) {
        return new CabsClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        CabsFragment.access$5500(fragment, view);
    }
}
