/*
 * Forwards each view click, with the clicked view and the fragment stored at creation, to
 * StatesSelectorFragment.handleClick.
 */
package com.valvaro.news.fragments;

import android.view.View;

final class StatesClickListener implements View.OnClickListener {
    private final StatesSelectorFragment fragment;

    private StatesClickListener(final StatesSelectorFragment statesSelectorFragment) {
        this.fragment = statesSelectorFragment;
    }

    public static View.OnClickListener create(final StatesSelectorFragment statesSelectorFragment) {
        return new StatesClickListener(statesSelectorFragment);
    }

    @Override
    public void onClick(final View view) {
        // The same handler serves every view this listener is attached to; the view argument is
        // what differs between them.
        StatesSelectorFragment.handleClick(this.fragment, view);
    }
}
