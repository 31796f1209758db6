/*
 * Turns a view click into a call to StatesSelectorFragment.handleRetryClick, passing the fragment
 * stored at creation and the clicked view.
 */
package com.valvaro.news.fragments;

import android.view.View;

final class StatesRetryClickListener implements View.OnClickListener {
    private final StatesSelectorFragment fragment;

    private StatesRetryClickListener(final StatesSelectorFragment statesSelectorFragment) {
        this.fragment = statesSelectorFragment;
    }

    public static View.OnClickListener create(final StatesSelectorFragment statesSelectorFragment) {
        return new StatesRetryClickListener(statesSelectorFragment);
    }

    @Override
    public void onClick(final View view) {
        // Each click makes one call, so repeated taps reach the handler repeatedly.
        StatesSelectorFragment.handleRetryClick(this.fragment, view);
    }
}
