package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * The sign-up click handler. The click value is ignored, and validation happens in submitSignup.
 */
final class UserInfoSubmitAction implements c_2 {

    private final UserInfoDialog dialog;

    private UserInfoSubmitAction(UserInfoDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(UserInfoDialog dialog) {
        return new UserInfoSubmitAction(dialog);
    }

    @Override
    public void call(Object value) {
        dialog.submitSignup();
    }
}
