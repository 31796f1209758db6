/*
 * A single shared, stateless Rx error callback that casts each received value to Throwable and
 * passes it to UserInfoDialog.logError.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class UserInfoErrorAction implements Action1 {

    private static final UserInfoErrorAction INSTANCE = new UserInfoErrorAction();

    private UserInfoErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        UserInfoDialog.logError((Throwable) value);
    }
}
