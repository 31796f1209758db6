/*
 * An RxJava Action1 holding an AlertDialog in its presenter field; each item is cast to Boolean
 * and passed with that dialog to PaymentFailureActivity.dismissCodDialog.
 */
package com.valvaro.core_payments.failure;

final class OtpStateCallback implements rx.functions.Action1 {
    private final android.support.v7.app.AlertDialog presenter;

    private OtpStateCallback(android.support.v7.app.AlertDialog presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(android.support.v7.app.AlertDialog presenter) {
        return new OtpStateCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.dismissCodDialog(presenter, (Boolean) o);
    }

}
