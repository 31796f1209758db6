/*
 * Click handler for the netbanking option that selects netbanking when a bank is already chosen
 * and otherwise opens the bank selector.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.R;

class NetbankingClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    NetbankingClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View v) {

        // Acts when netbanking is not current, when no bank is chosen, or when the container is
        // tagged "forced"; with netbanking selected, a bank set and no tag, the tap does nothing.
        if (fragment.rootView != null
                && (fragment.paymentType != PaymentMethod2.NETBANKING.getCode() || fragment.selectedBank == null
                || (fragment.paymentType == PaymentMethod2.NETBANKING.getCode() && fragment.rootView.findViewById(R.id.netbanking_container).getTag() != null
                && fragment.rootView.findViewById(R.id.netbanking_container).getTag().equals("forced")))) {
            // Clearing the tag means a "forced" state lets only one tap through; the next tap is
            // judged normally.
            fragment.rootView.findViewById(R.id.netbanking_container).setTag("");

            // Without a bank the payment type is left unchanged and the selector opens instead.
            if (fragment.selectedBank != null) {
                fragment.paymentType = PaymentMethod2.NETBANKING.getCode();
                fragment.updatePaymentSelectionUi();
                fragment.removePromo();
            } else {
                fragment.openNetbankingSelector();
            }
        }
    }
}
