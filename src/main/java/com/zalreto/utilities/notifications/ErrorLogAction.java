package com.zalreto.utilities.notifications;

import i.d.c_2;

/**
 * Error consumer for the subscription; it only logs the error, so the stream ends silently.
 */
final class ErrorLogAction implements c_2 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        Throwable throwable = (Throwable) object;
        InAppNotificationManager.logError(throwable);
    }
}
