package com.valvaro.recharge.fragments;

 /**
  * Adapter that forwards a callback to the dialog's yes handler. The payload is cast to
  * Void.
  */
 final class BillDueCallbackOne implements rx.functions.Action1 {
        private final RechargeBillDueDialog dialog;

        private BillDueCallbackOne(RechargeBillDueDialog dialog) {
            this.dialog = dialog;
        }

        public static rx.functions.Action1 of(RechargeBillDueDialog dialog) {
            return new BillDueCallbackOne(dialog);
        }

        @Override
        public void call(Object object) {
            RechargeBillDueDialog.onYesClicked(dialog, (Void) object);
        }
    }
