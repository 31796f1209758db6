/*
 * Click handler for credits that logs the tap with the current payment method's name, then either
 * flips useWallet and refreshes totals and selection UI, or shows a dialog when credits are
 * disabled.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.utils.AnalyticsTracker;

class ZCreditsClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    ZCreditsClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View v) {

        // Logged before the root-view check, so a tap is tracked even when nothing else happens.
        AnalyticsTracker.trackEvent(fragment.activity, "O2_PAYMENTS_PAGE", "ZCredits", PaymentMethod2.nameForCode(fragment.paymentType));

        if (fragment.rootView != null) {

            if (fragment.isCreditsEnabled) {
                // Each tap flips the flag, so two taps restore the previous choice.
                fragment.useWallet = !fragment.useWallet;
                fragment.updateTotals();
                fragment.updatePaymentSelectionUi();
            } else {
                fragment.showCreditsDisabledDialog();
            }
        }
    }
}
