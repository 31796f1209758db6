package com.zalreto.bottomsheet.fragment;

import i.d.c_2;

/**
 * Stateless error callback for the add path, shared as a single instance.
 */
final class FetchErrorHandler implements c_2 {

    private static final FetchErrorHandler instance = new FetchErrorHandler();

    private FetchErrorHandler() {

    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object throwable) {
        // Any non-Throwable argument fails the cast.
        BaseTravellerBottomSheetFragment.logAddError((Throwable) throwable);
    }
}
