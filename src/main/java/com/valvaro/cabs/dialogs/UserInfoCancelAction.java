/*
 * An Rx callback bound to one UserInfoDialog that ignores the emitted value and calls
 * cancelSignup, which emits null to sign-up subscribers and then dismisses the dialog.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class UserInfoCancelAction implements Action1 {

    private final UserInfoDialog dialog;

    private UserInfoCancelAction(UserInfoDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(UserInfoDialog dialog) {
        return new UserInfoCancelAction(dialog);
    }

    @Override
    public void call(Object value) {
        dialog.cancelSignup();
    }
}
