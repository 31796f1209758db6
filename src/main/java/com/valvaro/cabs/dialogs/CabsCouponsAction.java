/*
 * An Rx callback bound to one CabsCouponsDialog that casts each emission to Void and forwards it,
 * with the dialog, to CabsCouponsDialog.access$2400.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class CabsCouponsAction implements Action1 {

    private final CabsCouponsDialog dialog;

    private CabsCouponsAction(CabsCouponsDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(CabsCouponsDialog dialog) {
        return new CabsCouponsAction(dialog);
    }

    @Override
    public void call(Object value) {
        CabsCouponsDialog.access$2400(dialog, (Void) value);
    }
}
