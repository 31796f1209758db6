package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * The sign-in click handler. It emits null on the subject and then dismisses the dialog.
 */
final class UserInfoCancelAction implements c_2 {

    private final UserInfoDialog dialog;

    private UserInfoCancelAction(UserInfoDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(UserInfoDialog dialog) {
        return new UserInfoCancelAction(dialog);
    }

    @Override
    public void call(Object value) {
        dialog.cancelSignup();
    }
}
