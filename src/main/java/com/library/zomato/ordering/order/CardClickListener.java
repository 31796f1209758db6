/*
 * Click handler that switches the payment details fragment to card payment, refreshes the
 * selection UI and then drops any applied promo.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class CardClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    CardClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View v) {

        // Acts only once the root view exists and card is not already chosen, so a repeat tap
        // keeps the promo.
        if (fragment.rootView != null && fragment.paymentType != PaymentMethod2.CARD.getCode()) {

            fragment.paymentType = PaymentMethod2.CARD.getCode();
            fragment.updatePaymentSelectionUi();
            fragment.removePromo();
        }
    }
}
