/*
 * Applies a tap in the card-selection dialog to the shared CheckoutData. It then refreshes the
 * static payment fragment with that data and cancels the dialog.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.OrderSummary;

import java.util.ArrayList;

class CardClickListener2 implements View.OnClickListener {
    final ArrayList cards;
    final CheckoutData cardHolder;
    final SelectCardDialogFragment fragment;
    CardClickListener2(SelectCardDialogFragment fragment, ArrayList cards, CheckoutData cardHolder) {
        super();
        this.fragment = fragment;
        this.cards = cards;
        this.cardHolder = cardHolder;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag must hold an Integer. Positions 0 to size-1 pick from cards, and
        // any higher position stands for the default address entry, which marks that address
        // selected.
        int pos = (Integer) v.getTag();

        OrderSummary card = null;
        if(pos < this.cards.size()) {
            card = (OrderSummary) this.cards.get(pos);
            this.cardHolder.getDefaultAddress().setSelected(false);
        } else {
            this.cardHolder.getDefaultAddress().setSelected(true);
        }

        // Every card whose score equals the chosen card's is made visible and the rest hidden;
        // with scores [3, 5, 3] and pos 0, cards 0 and 2 become visible. When the default address
        // was picked, card is null and visibility is left alone.
        if(card != null) {
            for (Object aCard : this.cards) {
                OrderSummary checkCard = (OrderSummary) aCard;
                if (checkCard.getScore() == card.getScore()) {
                    checkCard.setVisible(true);
                } else {
                    checkCard.setVisible(false);
                }
            }
        }

        // refresh the fragment
        SelectCardDialogFragment.paymentFragment.setPaymentMethods(this.cardHolder);
        if (this.fragment.dialog != null)
            this.fragment.dialog.cancel();
    }
}
