package com.library.zomato.ordering.payments;

import android.view.View;

/**
 * The cancel button of the card form: closes the form as the back key does.
 */
class CardProcessClickListener implements View.OnClickListener {

    final CardProcessFragment fragment;

    CardProcessClickListener(CardProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.consumeBackPress();
    }
}
