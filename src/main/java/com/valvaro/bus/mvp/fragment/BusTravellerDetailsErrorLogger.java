/*
 * Shared Action1 with no state that casts its argument to Throwable and passes it to the static
 * BusTravellerDetailsFragment.logBottomSheetError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusTravellerDetailsErrorLogger implements Action1 {
    private static final BusTravellerDetailsErrorLogger INSTANCE = new BusTravellerDetailsErrorLogger();

    private BusTravellerDetailsErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.logBottomSheetError((Throwable) o);
    }
}
