/*
 * RxJava action that calls onCancelConfirmed on the UserCancelRideDialog given to create each time
 * it is called. The Void value it receives is ignored.
 */
package com.valvaro.cabs;

final class UserCancelRideResponseListener implements rx.functions.Action1<Void> {
    private final UserCancelRideDialog dialog;

    private UserCancelRideResponseListener(UserCancelRideDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1<Void> create(UserCancelRideDialog dialog) {
        return new UserCancelRideResponseListener(dialog);
    }

    @Override
    public void call(final Void aVoid) {
        dialog.onCancelConfirmed();
    }
}
