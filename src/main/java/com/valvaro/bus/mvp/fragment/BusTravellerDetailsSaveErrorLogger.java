/*
 * Single shared Action1 with no fields that casts each value to Throwable and forwards it to the
 * static BusTravellerDetailsFragment.logSelectionError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusTravellerDetailsSaveErrorLogger implements Action1 {
    private static final BusTravellerDetailsSaveErrorLogger INSTANCE = new BusTravellerDetailsSaveErrorLogger();

    private BusTravellerDetailsSaveErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.logSelectionError((Throwable) o);
    }
}
