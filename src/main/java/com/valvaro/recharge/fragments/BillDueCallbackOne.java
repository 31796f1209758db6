package com.valvaro.recharge.fragments;

 /**
  * Adapter that forwards a callback to the dialog's primary action handler. The payload is cast to
  * Void.
  */
 final class BillDueCallbackOne implements i.d.c_2 {
        private final RechargeBillDueDialog dialog;

        private BillDueCallbackOne(RechargeBillDueDialog dialog) {
            this.dialog = dialog;
        }

        public static i.d.c_2 of(RechargeBillDueDialog dialog) {
            return new BillDueCallbackOne(dialog);
        }

        @Override
        public void call(Object object) {
            RechargeBillDueDialog.onPrimaryAction(dialog, (Void) object);
        }
    }
