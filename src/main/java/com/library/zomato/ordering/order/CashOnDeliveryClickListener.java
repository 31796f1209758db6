/*
 * Click handler that switches the payment details fragment to cash on delivery, refreshes the
 * selection UI and then drops any applied promo.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class CashOnDeliveryClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    CashOnDeliveryClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View v) {

        // A tap while cash on delivery is already selected, or before the root view exists, is
        // ignored, so the promo survives it.
        if (fragment.rootView != null && fragment.paymentType != PaymentMethod2.CASH_ON_DELVIERY.getCode()) {

            fragment.paymentType = PaymentMethod2.CASH_ON_DELVIERY.getCode();
            fragment.updatePaymentSelectionUi();
            fragment.removePromo();
        }
    }
}
