package com.zalreto.bottomsheet.fragment;

import i.d.c_2;

/**
 * Stateless error callback for the edit path, shared as a single instance.
 */
final class ResponseErrorHandler implements c_2 {

    private static final ResponseErrorHandler instance = new ResponseErrorHandler();

    private ResponseErrorHandler() {

    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object throwable) {
        // Any non-Throwable argument fails the cast.
        BaseTravellerBottomSheetFragment.logEditError((Throwable) throwable);
    }
}
