package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The second button of the "delivery closed" dialog: only closes the dialog.
 */
class NegativeButtonListener implements View.OnClickListener {

    final DeliveryClosedDialogFragment fragment;

    NegativeButtonListener(DeliveryClosedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
    }
}
