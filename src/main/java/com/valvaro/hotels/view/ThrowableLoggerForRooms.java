package com.valvaro.hotels.view;

import com.zalreto.utilities.Logger;

/**
 * Shared stateless error sink for radio-button click streams; it only logs.
 */
final class ThrowableLoggerForRooms implements i.d.c_2<Throwable> {

    private static final ThrowableLoggerForRooms INSTANCE = new ThrowableLoggerForRooms();

    private ThrowableLoggerForRooms() {
    }

    public static i.d.c_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logException(throwable);
    }
}
