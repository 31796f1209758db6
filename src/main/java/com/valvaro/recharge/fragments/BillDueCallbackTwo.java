package com.valvaro.recharge.fragments;

/**
 * Adapter that forwards a callback to the dialog's no handler. The payload is cast
 * to Void.
 */
final class BillDueCallbackTwo implements rx.functions.Action1 {
        private final RechargeBillDueDialog dialog;

        private BillDueCallbackTwo(RechargeBillDueDialog dialog) {
            this.dialog = dialog;
        }

        public static rx.functions.Action1 of(RechargeBillDueDialog dialog) {
            return new BillDueCallbackTwo(dialog);
        }

        @Override
        public void call(Object object) {
            RechargeBillDueDialog.onNoClicked(dialog, (Void) object);
        }
    }
