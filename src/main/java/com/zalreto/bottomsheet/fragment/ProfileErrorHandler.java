package com.zalreto.bottomsheet.fragment;

import i.d.c_2;

/**
 * Stateless error callback, so one shared instance serves every subscription.
 */
final class ProfileErrorHandler implements c_2 {

    private static final ProfileErrorHandler instance = new ProfileErrorHandler();

    private ProfileErrorHandler() {

    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object throwable) {
        // Any non-Throwable argument fails the cast.
        BaseTravellerBottomSheetFragment.logTravellerError((Throwable) throwable);
    }
}
