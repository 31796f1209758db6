/*
 * Handles key presses on the cancel-offer dialog: a back-key press emits true on the dialog's
 * dismissals subject and then closes the dialog.
 */
package com.valvaro.core_payments.payments_v2;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class CancelOfferKeyListener implements DialogInterface.OnKeyListener {
    private final TransactionCancelOfferDialog dialog;

    private CancelOfferKeyListener(TransactionCancelOfferDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnKeyListener create(TransactionCancelOfferDialog dialog) {
        return new CancelOfferKeyListener(dialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on, so one back press emits once rather than once for the down
        // event and again for the up event.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    dialog.dismissals.onNext(true);
                    dialog.getDialog().dismiss();
            }
        }
        // Every key is consumed so the dialog only closes through the back-key path above.
        return true;
    }

}
