package com.valvaro.news.fragments;

/**
 * Routes errors to the selector fragment's error handler.
 */
final class StatesErrorCallback implements i.d.c_2 {
    private final StatesSelectorFragment fragment;

    private StatesErrorCallback(final StatesSelectorFragment statesSelectorFragment) {
        this.fragment = statesSelectorFragment;
    }

    public static i.d.c_2 create(final StatesSelectorFragment statesSelectorFragment) {
        return new StatesErrorCallback(statesSelectorFragment);
    }

    @Override
    public void call(final Object o) {
        // A value that is not a Throwable fails the cast.
        StatesSelectorFragment.handleError(this.fragment, (Throwable) o);
    }
}
