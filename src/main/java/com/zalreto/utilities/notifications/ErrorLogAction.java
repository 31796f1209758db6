/*
 * Shared error callback for the in-app notification stream. It casts the received object to a
 * Throwable and passes it to the manager's logger, so a stream error is logged instead of ending
 * in an unhandled-error exception.
 */
package com.zalreto.utilities.notifications;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        Throwable throwable = (Throwable) object;
        InAppNotificationManager.logError(throwable);
    }
}
