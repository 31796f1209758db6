/*
 * Error callback for saveConfiguration. One shared instance casts the received object to Throwable
 * and passes it to RechargePlanRepository.logError.
 */
package com.valvaro.recharge.data;

import rx.functions.Action1;

/**
 * Do nothing except logging
 */
final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        RechargePlanRepository.logError(throwable);
    }
}
