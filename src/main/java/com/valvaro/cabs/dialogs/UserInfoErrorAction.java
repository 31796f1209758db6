package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Stateless singleton that logs stream errors from the user info dialog's outside-touch clicks.
 */
final class UserInfoErrorAction implements c_2 {

    private static final UserInfoErrorAction INSTANCE = new UserInfoErrorAction();

    private UserInfoErrorAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        UserInfoDialog.logError((Throwable) value);
    }
}
