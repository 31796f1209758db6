/*
 * Shared Rx error callback that casts its argument to Throwable and passes it to
 * SmsOneOfService.logError.
 */
package com.zalreto.utilities.anaylser.sms;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction () {
    }

    public static Action1 getInstance () {
        return INSTANCE;
    }

    @Override
    public void call (Object throwable) {
        SmsOneOfService.logError((Throwable) throwable);
    }
}
