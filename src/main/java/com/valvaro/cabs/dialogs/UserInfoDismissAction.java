package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * The outside-tap handler. It dismisses the dialog without emitting on the signup subject.
 */
final class UserInfoDismissAction implements c_2 {

    private final UserInfoDialog dialog;

    private UserInfoDismissAction(UserInfoDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(UserInfoDialog dialog) {
        return new UserInfoDismissAction(dialog);
    }

    @Override
    public void call(Object value) {
        dialog.dismissAllowingStateLoss();
    }
}
