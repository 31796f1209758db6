package com.library.zomato.ordering.payments;

import android.view.View;

/**
 * The add-card button: checks and sends the card details.
 */
class CardProcessSubmitListener implements View.OnClickListener {

    final CardProcessFragment fragment;

    CardProcessSubmitListener(CardProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitCardDetails();
    }
}
