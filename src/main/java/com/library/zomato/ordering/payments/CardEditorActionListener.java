package com.library.zomato.ordering.payments;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key on the last card field sends the card details.
 */
class CardEditorActionListener implements TextView.OnEditorActionListener {

    final CardProcessFragment fragment;

    CardEditorActionListener(CardProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.submitCardDetails();
        return true;
    }
}
