/*
 * Single shared error handler for the radio-button click subscription in RoomOptionViewHolder,
 * which sends each Throwable to Logger.logException.
 */
package com.valvaro.hotels.view;

import com.zalreto.utilities.Logger;

final class ThrowableLoggerForRooms implements rx.functions.Action1<Throwable> {

    private static final ThrowableLoggerForRooms INSTANCE = new ThrowableLoggerForRooms();

    private ThrowableLoggerForRooms() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logException(throwable);
    }
}
