/*
 * Adapts ChipSelectionListener for StatesSelectorFragment. Each onSelectionsCleared notification
 * becomes a call to StatesSelectorFragment.clearSelections with the fragment captured at creation.
 */
package com.valvaro.news.fragments;

import com.valvaro.news.view.chips.ChipSelectionListener;

final class StatesChipsListener implements ChipSelectionListener {
    private final StatesSelectorFragment fragment;

    private StatesChipsListener(final StatesSelectorFragment statesSelectorFragment) {
        this.fragment = statesSelectorFragment;
    }

    public static ChipSelectionListener create(final StatesSelectorFragment statesSelectorFragment) {
        return new StatesChipsListener(statesSelectorFragment);
    }

    @Override
    public void onSelectionsCleared() {
        // No chip data reaches the handler; it gets only the fragment.
        StatesSelectorFragment.clearSelections(this.fragment);
    }
}
