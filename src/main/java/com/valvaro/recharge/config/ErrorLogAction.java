package com.valvaro.recharge.config;

/**
 * Error callback shared by saveConfig; it logs only the message.
 */
final class ErrorLogAction implements i.d.c_2 {

    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
        //No logic
    }

    public static i.d.c_2 getInstance() {
        return instance;
    }
    @Override
    public void call(Object value) {
        RechargeConfigManager.logError((Throwable) value);
    }
}
