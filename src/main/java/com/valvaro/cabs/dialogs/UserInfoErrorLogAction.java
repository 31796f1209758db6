/*
 * A single shared, stateless Rx error callback that casts each value to Throwable and passes it to
 * UserInfoDialog.logError3, for the sign-up button's click stream.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class UserInfoErrorLogAction implements Action1 {

    private static final UserInfoErrorLogAction INSTANCE = new UserInfoErrorLogAction();

    private UserInfoErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        UserInfoDialog.logError3((Throwable) value);
    }
}
