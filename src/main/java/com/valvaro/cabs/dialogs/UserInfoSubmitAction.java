/*
 * An Rx callback bound to one UserInfoDialog that ignores the emitted value and calls
 * submitSignup, which validates the form and emits the request when it is valid.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class UserInfoSubmitAction implements Action1 {

    private final UserInfoDialog dialog;

    private UserInfoSubmitAction(UserInfoDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(UserInfoDialog dialog) {
        return new UserInfoSubmitAction(dialog);
    }

    @Override
    public void call(Object value) {
        dialog.submitSignup();
    }
}
