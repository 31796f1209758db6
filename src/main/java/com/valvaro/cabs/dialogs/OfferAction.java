/*
 * An Rx callback bound to one OfferDialog that casts each emission to Void and forwards it, with
 * the dialog, to OfferDialog.access$2400.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class OfferAction implements Action1 {

    private final OfferDialog dialog;

    private OfferAction(OfferDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(OfferDialog dialog) {
        return new OfferAction(dialog);
    }

    @Override
    public void call(Object value) {
        OfferDialog.access$2400(dialog, (Void) value);
    }
}
