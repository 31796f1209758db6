package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Logs errors from the sign-up click stream. The singleton holds no state.
 */
final class UserInfoErrorLogAction implements c_2 {

    private static final UserInfoErrorLogAction INSTANCE = new UserInfoErrorLogAction();

    private UserInfoErrorLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        UserInfoDialog.logError3((Throwable) value);
    }
}
