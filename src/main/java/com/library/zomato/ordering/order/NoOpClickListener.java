/*
 * Click listener that does nothing on click; it keeps the fragment reference but never reads it.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    NoOpClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View arg0) {
    }
}
