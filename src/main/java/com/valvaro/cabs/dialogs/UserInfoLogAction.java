/*
 * A single shared, stateless Rx error callback that casts each value to Throwable and passes it to
 * UserInfoDialog.logError2, for the sign-in button.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class UserInfoLogAction implements Action1 {

    private static final UserInfoLogAction INSTANCE = new UserInfoLogAction();

    private UserInfoLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        UserInfoDialog.logError2((Throwable) value);
    }
}
