/*
 * An Rx callback bound to one UserInfoDialog that ignores the emitted value and closes the dialog
 * with dismissAllowingStateLoss, emitting nothing to sign-up subscribers.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class UserInfoDismissAction implements Action1 {

    private final UserInfoDialog dialog;

    private UserInfoDismissAction(UserInfoDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(UserInfoDialog dialog) {
        return new UserInfoDismissAction(dialog);
    }

    @Override
    public void call(Object value) {
        dialog.dismissAllowingStateLoss();
    }
}
