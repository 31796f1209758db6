package com.valvaro.hotels.view;

import com.zalreto.utilities.Logger;

/**
 * Shared stateless error sink for policy info click streams; it only logs the throwable.
 */
final class ThrowableLoggerForPolicies implements i.d.c_2<Throwable> {

    private static final ThrowableLoggerForPolicies INSTANCE = new ThrowableLoggerForPolicies();

    private ThrowableLoggerForPolicies() {
    }

    public static i.d.c_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logException(throwable);
    }
}
