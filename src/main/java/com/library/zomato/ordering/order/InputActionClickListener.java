/*
 * Click handler that passes the clicked view to the fragment's applyPromo, the same method
 * PaymentEditorActionListener calls from the keyboard.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class InputActionClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    InputActionClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.applyPromo(v);
    }
}
