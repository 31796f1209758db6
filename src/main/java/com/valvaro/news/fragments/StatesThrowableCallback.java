/*
 * Casts each emitted value to Throwable and forwards it, with the fragment saved by create, to
 * StatesSelectorFragment.handleThrowable.
 */
package com.valvaro.news.fragments;

final class StatesThrowableCallback implements rx.functions.Action1 {
    private final StatesSelectorFragment fragment;

    private StatesThrowableCallback(final StatesSelectorFragment statesSelectorFragment) {
        this.fragment = statesSelectorFragment;
    }

    public static rx.functions.Action1 create(final StatesSelectorFragment statesSelectorFragment) {
        return new StatesThrowableCallback(statesSelectorFragment);
    }

    @Override
    public void call(final Object o) {
        // Any emission that is not a Throwable fails here with ClassCastException.
        StatesSelectorFragment.handleThrowable(this.fragment, (Throwable) o);
    }
}
