/*
 * Action1 bound to one CouponsErrorDialog that casts each emitted value to Void and passes it with
 * the dialog to CouponsErrorDialog.onEvent.
 */
package com.zalreto.coupons.fragments;

final class CouponsErrorDialogAction implements rx.functions.Action1 {

    private final CouponsErrorDialog dialog;

    private CouponsErrorDialogAction(CouponsErrorDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(CouponsErrorDialog dialog) {
        return new CouponsErrorDialogAction(dialog);
    }

    @Override
    public void call(Object o) {
        CouponsErrorDialog.onEvent(dialog, (Void) o);
    }

}
