/*
 * Keeps the recharge fragment's amount in step with the text typed into the amount box, then
 * refreshes the fragment's action button. Each edit is parsed as a double, and blank or unparsable
 * text sets the amount to 0. A value below the minimum shows a minimum notice when a recharge
 * method is set. A value above the wallet maximum is clamped, written back into the box and
 * flagged with a maximum notice.
 */
package com.library.zomato.ordering.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.utils.OrderUtils;

class AmountTextWatcher implements TextWatcher {
    final ExternalWalletRechargeFragment fragment;

    AmountTextWatcher(ExternalWalletRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

    }

    public void afterTextChanged(Editable s) {

        // Blank input is excluded here. Non-numeric text is treated like blank input below.
        if(s.toString().trim() != null && s.toString().trim().length() > 0) {
            double amount;
            try {
                amount = Double.parseDouble(s.toString().trim());
            } catch (NumberFormatException e) {
                // A parse failure stores 0 and returns early, so neither notice is changed for
                // that edit.
                fragment.amount = 0;
                fragment.updateActionButton();
                return;
            }

            // The minimum check only shows a notice and the amount is still stored as typed; for
            // example, 50 against a minimum of 100 stays 50.
            if(fragment.rechargeMethodType != null && fragment.rechargeMethodType.length() > 0 && amount < fragment.minRechargeAmount) {
                fragment.rootView.findViewById(R.id.max_recharge_amount).setVisibility(View.VISIBLE);
                ((TextView) fragment.rootView.findViewById(R.id.max_recharge_amount)).setText(fragment.activity.getResources().getString(R.string.min_recharge_amount, OrderUtils.formatPrice(fragment.wallet.getCurrency(), fragment.minRechargeAmount, fragment.wallet.isCurrencySuffix())));
            }

            if (amount > fragment.wallet.getMaxRechargeAmount()) {
                // Example: with a maximum of 10000, typing 12000 stores 10000 and sets the box
                // text to "10000.0", because String.valueOf is applied to a double.
                amount = fragment.wallet.getMaxRechargeAmount();
                OrderUtils.logMessage("amount", " " + amount);

                ((EditText) fragment.rootView.findViewById(R.id.recharge_amount_edittext)).setText(String.valueOf(amount));

                fragment.rootView.findViewById(R.id.max_recharge_amount).setVisibility(View.VISIBLE);
                ((TextView) fragment.rootView.findViewById(R.id.max_recharge_amount)).setText(fragment.activity.getResources().getString(R.string.max_recharge_amount, OrderUtils.formatIntegerPrice(fragment.wallet.getCurrency(), fragment.wallet.getMaxRechargeAmount(), fragment.wallet.isCurrencySuffix())));
            }

            fragment.amount = amount;
        } else {
            fragment.amount = 0;
        }
        // Reached on every path except the parse failure, which makes the same call itself before
        // it returns.
        fragment.updateActionButton();
    }


}
