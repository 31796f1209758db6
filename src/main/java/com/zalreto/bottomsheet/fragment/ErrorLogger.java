package com.zalreto.bottomsheet.fragment;

import i.d.c_2;

/**
 * Shared stateless handler; it assumes every value it receives is a Throwable.
 */
final class ErrorLogger implements c_2 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BaseTravellerBottomSheetFragment.logError((Throwable) o);
    }
}
