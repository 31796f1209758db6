/*
 * Adds a preset sum to the recharge amount when a quick-amount chip is tapped, caps the total at
 * the wallet maximum and writes it back to the amount box as an integer.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.ui.ZTextView;
import com.library.zomato.ordering.utils.OrderUtils;

class QuickAmountClickListener implements View.OnClickListener {
    final ExternalWalletRechargeFragment fragment;
    final ZTextView view;

    QuickAmountClickListener(ExternalWalletRechargeFragment fragment, ZTextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void onClick(View v) {
        // The tag must be an Integer index: 0 adds 100, 1 adds 500, 2 adds 1000, and any other
        // index adds nothing.
        int amountIndex = (Integer) view.getTag();
        if (amountIndex == 0) {
            fragment.amount = fragment.amount + 100;
        } else if (amountIndex == 1) {
            fragment.amount = fragment.amount + 500;
        } else if (amountIndex == 2) {
            fragment.amount = fragment.amount + 1000;
        }

        // Example: an amount of 9700 with a maximum of 10000 becomes 10200 after the 500 chip, is
        // capped to 10000, and shows the maximum notice.
        if (fragment.amount > fragment.wallet.getMaxRechargeAmount()) {
            fragment.amount = (int) fragment.wallet.getMaxRechargeAmount();

            fragment.rootView.findViewById(R.id.max_recharge_amount).setVisibility(View.VISIBLE);
            ((TextView) fragment.rootView.findViewById(R.id.max_recharge_amount)).setText(fragment.activity.getResources().getString(R.string.max_recharge_amount, OrderUtils.formatIntegerPrice(fragment.wallet.getCurrency(), fragment.wallet.getMaxRechargeAmount(), fragment.wallet.isCurrencySuffix())));

        } else if (fragment.rechargeMethodType == null || fragment.rechargeMethodType.length() == 0) {
            // Below the maximum, the notice is hidden only when no recharge method is set, so a
            // notice shown for a chosen method stays visible.
            fragment.rootView.findViewById(R.id.max_recharge_amount).setVisibility(View.GONE);
        }

        fragment.updateActionButton();
        ((TextView) fragment.rootView.findViewById(R.id.recharge_amount_edittext)).setText(String.valueOf((int) fragment.amount));
    }
}
