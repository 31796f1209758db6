/*
 * Click handler that records a card change event for the payments page, then opens the fragment's
 * dialog for choosing a different saved card.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.utils.AnalyticsTracker;

class ChangeCardClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    ChangeCardClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackEvent(fragment.activity, "O2_PAYMENTS_PAGE", "Change", "Card");
        fragment.showSelectCardDialog();
    }
}
