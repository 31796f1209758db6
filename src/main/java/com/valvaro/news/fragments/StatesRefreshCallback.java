/*
 * Casts each emitted value to Void and passes it, with the fragment captured at creation, to
 * StatesSelectorFragment.handleRefresh.
 */
package com.valvaro.news.fragments;

final class StatesRefreshCallback implements rx.functions.Action1 {
    private final StatesSelectorFragment fragment;

    private StatesRefreshCallback(final StatesSelectorFragment statesSelectorFragment) {
        this.fragment = statesSelectorFragment;
    }

    public static rx.functions.Action1 create(final StatesSelectorFragment statesSelectorFragment) {
        return new StatesRefreshCallback(statesSelectorFragment);
    }

    @Override
    public void call(final Object o) {
        // Only null survives the Void cast, since Void has no instances.
        StatesSelectorFragment.handleRefresh(this.fragment, (Void) o);
    }
}
