/*
 * Singleton Action1 that passes a Throwable to Logger.log; it holds no reference to any activity.
 */
package com.valvaro.hotels.activities;

import com.zalreto.utilities.Logger;

final class ErrorToastReporter implements rx.functions.Action1 {

    private static final ErrorToastReporter INSTANCE = new ErrorToastReporter();

    private ErrorToastReporter() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // The cast to Object makes Java select Logger.log's Object-typed overload.
        Logger.log((Object) (Throwable) obj);
    }
}
