package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Forwards each no-value emission to OfferDialog for the bound dialog.
 */
final class OfferAction implements c_2 {

    private final OfferDialog dialog;

    private OfferAction(OfferDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(OfferDialog dialog) {
        return new OfferAction(dialog);
    }

    @Override
    public void call(Object value) {
        OfferDialog.access$2400(dialog, (Void) value);
    }
}
