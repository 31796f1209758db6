package com.library.zomato.ordering.payments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.OrderSummary;
import com.library.zomato.ordering.order.ZomatoFragment;
import com.library.zomato.ordering.ui.UiUtils;

/**
 * Card choice for a wallet recharge: one row per saved card of the payment methods
 * ("paymentMethodsCollection" argument) and a last row for a new card. Each row's tag is its
 * position, which WalletCardClickListener reads.
 */
public class WalletRechargeFragment extends ZomatoFragment {

    Activity activity;
    CheckoutData paymentMethods = new CheckoutData();
    LinearLayout cardList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        cardList = new LinearLayout(inflater.getContext());
        cardList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(cardList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getSerializable("paymentMethodsCollection") instanceof CheckoutData) {
            paymentMethods = (CheckoutData) arguments.getSerializable("paymentMethodsCollection");
        }
        UiUtils.setActionBarFont(getResources().getString(R.string.select_card), activity);
        showCards();
    }

    void showCards() {
        cardList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        int position = 0;
        if (paymentMethods.getAddresses() != null) {
            for (OrderSummary card : paymentMethods.getAddresses()) {
                addRow(inflater, card.getTitle(), position++);
            }
        }
        addRow(inflater, getResources().getString(R.string.ordering_add_card), position);
    }

    private void addRow(LayoutInflater inflater, String text, int position) {
        View row = inflater.inflate(android.R.layout.simple_list_item_1, cardList, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(text);
        row.setTag(position);
        row.setOnClickListener(new WalletCardClickListener(this));
        cardList.addView(row);
    }

    @Override
    public boolean consumeBackPress() {
        return false;
    }

    @Override
    public boolean handleResult(Bundle bundle) {
        return false;
    }
}
