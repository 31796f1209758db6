/*
 * Casts each emitted value to Throwable and forwards it, with the stored fragment, to
 * StatesSelectorFragment.handleError.
 */
package com.valvaro.news.fragments;

final class StatesErrorCallback implements rx.functions.Action1 {
    private final StatesSelectorFragment fragment;

    private StatesErrorCallback(final StatesSelectorFragment statesSelectorFragment) {
        this.fragment = statesSelectorFragment;
    }

    public static rx.functions.Action1 create(final StatesSelectorFragment statesSelectorFragment) {
        return new StatesErrorCallback(statesSelectorFragment);
    }

    @Override
    public void call(final Object o) {
        // A value that is not a Throwable fails here with ClassCastException.
        StatesSelectorFragment.handleError(this.fragment, (Throwable) o);
    }
}
