/*
 * Shared stateless Rx error callback; it casts its argument to Throwable and logs it through the
 * fragment's static logError.
 */
package com.zalreto.bottomsheet.fragment;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BaseTravellerBottomSheetFragment.logError((Throwable) o);
    }
}
