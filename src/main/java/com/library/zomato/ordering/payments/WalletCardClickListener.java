package com.library.zomato.ordering.payments;

import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderSummary;
import com.library.zomato.ordering.network.OrderManager;

/**
 * Click handler for a card row on the wallet recharge screen. A saved card
 * flagged by isLocked() opens CardCVVFragment with its token; any other saved
 * card is passed straight on to OrderManager; a position past the saved cards
 * opens CardProcessFragment.
 */
class WalletCardClickListener implements View.OnClickListener{

    final WalletRechargeFragment fragment;

    WalletCardClickListener(WalletRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        int position = (Integer)v.getTag();
        // The arguments are cloned so the fragment's own bundle is not changed.
        Bundle bundle = (Bundle)fragment.getArguments().clone();
        bundle.putString("recharge_method_type", "card");

        // Positions below the saved-card count are saved cards; any higher position is the
        // add-new-card row.
        if(position<fragment.paymentMethods.getAddresses().size()) {

            OrderSummary summary = (OrderSummary) fragment.paymentMethods.getAddresses().get(position);
            // The card's score is sent as the payment method id.
            bundle.putString("payment_method_id",summary.getScore()+"");

            if (summary.isLocked()) {

                // A locked card sends its icon value as the card token and its score as the card
                // id to the CVV screen.
                bundle.putString("card_token", summary.getIcon());
                bundle.putInt("card_id", summary.getScore());
                CardCVVFragment cardCVVFragment = new CardCVVFragment();
                cardCVVFragment.setArguments(bundle);
                fragment.getFragmentManager().beginTransaction().replace(R.id.fragment, cardCVVFragment).addToBackStack(null).commit();
            } else {

                // Drops any card_token carried over in the arguments for a card that needs no CVV.
                bundle.remove("card_token");
                OrderManager.placeOrder(fragment.activity, bundle);
            }
        }
        else
        {
            CardProcessFragment cardCVVFragment = new CardProcessFragment();
            cardCVVFragment.setArguments(bundle);
            fragment.getFragmentManager().beginTransaction().replace(R.id.fragment, cardCVVFragment, "CardProcessFragment").addToBackStack(null).commit();
        }
    }
}
