/*
 * Single shared, stateless RxJava error handler that casts the emitted item to Throwable and logs
 * it; it serves edit-text clicks.
 */
package com.zalreto.centraltravellerprofile.customview;

import com.zalreto.utilities.Logger;

final class ThrowableReporter implements rx.functions.Action1 {
    private static final ThrowableReporter INSTANCE = new ThrowableReporter();

    private ThrowableReporter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object m) {
        Logger.logError((Throwable) m);
    }
}
