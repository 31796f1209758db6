/*
 * Text watcher for the promo input that keeps isPromoApplicable matching whether the text has any
 * non-whitespace character, recolouring the apply button whenever that flag changes.
 */
package com.library.zomato.ordering.order;

import android.text.Editable;
import android.text.TextWatcher;

import com.library.zomato.ordering.R;

class PromoTextWatcher implements TextWatcher {

    final PaymentDetailsFragment fragment;

    PromoTextWatcher(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The text is trimmed, so "  " counts as empty and typing only spaces keeps the button
        // grey.
        if (s.toString().trim().length() > 0) {
            // The background changes only when the flag flips; typing "A" then "B" sets the green
            // background once, on "A".
            if (!fragment.isPromoApplicable) {
                fragment.isPromoApplicable = true;
                fragment.rootView.findViewById(R.id.apply_promo).setBackgroundResource(R.drawable.ordersdk_greenbuttonfeedback);
            }
        } else {
            // Deleting the last visible character clears the flag and turns the button grey again.
            if (fragment.isPromoApplicable) {
                fragment.isPromoApplicable = false;
                fragment.rootView.findViewById(R.id.apply_promo).setBackgroundResource(R.color.color_mid_grey);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
