/*
 * A single shared error callback for Rx subscriptions that casts what it receives to Throwable and
 * passes it to the logger.
 */
package com.zalreto.surfacing.view;

import com.zalreto.utilities.Logger;

final class ThrowableLogAction implements rx.functions.Action1 {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {

    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logException((Throwable) throwable);
    }
}
