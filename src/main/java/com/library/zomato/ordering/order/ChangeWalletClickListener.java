/*
 * Click handler that records a wallet change event for the payments page, then opens the
 * fragment's selector so a different wallet can be picked.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.utils.AnalyticsTracker;

class ChangeWalletClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    ChangeWalletClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackEvent(fragment.activity, "O2_PAYMENTS_PAGE", "Change", "Wallet");
        fragment.openWalletSelector();
    }
}
