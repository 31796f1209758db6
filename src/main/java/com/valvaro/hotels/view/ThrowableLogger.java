/*
 * Shared error handler for the row-click subscription in RoomOptionViewHolder. Its single instance
 * passes every Throwable to Logger.logException.
 */
package com.valvaro.hotels.view;

import com.zalreto.utilities.Logger;

final class ThrowableLogger implements rx.functions.Action1<Throwable> {

    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logException(throwable);
    }
}
