package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Logs errors from the sign-in click stream. The singleton holds no state.
 */
final class UserInfoLogAction implements c_2 {

    private static final UserInfoLogAction INSTANCE = new UserInfoLogAction();

    private UserInfoLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        UserInfoDialog.logError2((Throwable) value);
    }
}
