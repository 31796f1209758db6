/*
 * Shared error handler for the config save stream: it casts the received value to Throwable and
 * passes it to RechargeConfigManager.logError.
 */
package com.valvaro.recharge.config;

final class ErrorLogAction implements rx.functions.Action1 {

    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
        //No logic
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }
    @Override
    public void call(Object value) {
        RechargeConfigManager.logError((Throwable) value);
    }
}
