/*
 * Casts each emitted value to the model State type and forwards it, with the stored fragment, to
 * StatesSelectorFragment.handleStateSelected.
 */
package com.valvaro.news.fragments;

import com.valvaro.news.model.State;

final class StatesSelectedCallback implements rx.functions.Action1 {
    private final StatesSelectorFragment fragment;

    private StatesSelectedCallback(final StatesSelectorFragment statesSelectorFragment) {
        this.fragment = statesSelectorFragment;
    }

    public static rx.functions.Action1 create(final StatesSelectorFragment statesSelectorFragment) {
        return new StatesSelectedCallback(statesSelectorFragment);
    }

    @Override
    public void call(final Object o) {
        // Wrongly typed emissions throw ClassCastException here; a null emission reaches the
        // handler as null.
        StatesSelectorFragment.handleStateSelected(this.fragment, (State) o);
    }
}
