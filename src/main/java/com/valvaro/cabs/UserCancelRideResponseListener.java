package com.valvaro.cabs;

/**
 * Response callback that forwards the cancel-ride response to dialog.onCancelResponse.
 */
final class UserCancelRideResponseListener implements i.d.c_2<Void> {
    private final UserCancelRideDialog dialog;

    private UserCancelRideResponseListener(UserCancelRideDialog dialog) {
        this.dialog = dialog;
    }

    public static i.d.c_2<Void> create(UserCancelRideDialog dialog) {
        return new UserCancelRideResponseListener(dialog);
    }

    @Override
    public void call(final Void aVoid) {
        dialog.onCancelResponse(aVoid);
    }
}
