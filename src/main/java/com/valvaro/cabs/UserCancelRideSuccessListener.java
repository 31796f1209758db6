/*
 * RxJava action that calls onCancelDeclined on the UserCancelRideDialog given to create whenever
 * it is called. The Void value passed in is ignored.
 */
package com.valvaro.cabs;

final class UserCancelRideSuccessListener implements rx.functions.Action1<Void> {
    private final UserCancelRideDialog dialog;

    private UserCancelRideSuccessListener(UserCancelRideDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1<Void> create(UserCancelRideDialog dialog) {
        return new UserCancelRideSuccessListener(dialog);
    }

    @Override
    public void call(final Void aVoid) {
        dialog.onCancelDeclined();
    }
}
