/*
 * Click handler that opens the payment details fragment's dialog for the case where no promo code
 * is applied.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class SecondaryActionClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    SecondaryActionClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showNoPromoDialog();
    }
}
