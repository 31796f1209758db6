package com.valvaro.hotels.view;

import com.zalreto.utilities.Logger;

/**
 * Shared stateless error sink for row-click streams; it only logs the throwable.
 */
final class ThrowableLogger implements i.d.c_2<Throwable> {

    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static i.d.c_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logException(throwable);
    }
}
