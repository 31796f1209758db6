/*
 * Click handler for the wallet option that selects wallet payment when a wallet is already chosen
 * and otherwise opens the wallet selector; it needs an access token.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.utils.OrderUtils;

class WalletClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    WalletClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View v) {

        // Without an access token the tap is ignored before any payment state is read.
        if (!OrderUtils.hasAccessToken(fragment.activity)) {
            return;
        }

        // Acts when wallet is not current, when no wallet is chosen, or when the container is
        // tagged "forced"; with wallet selected, a wallet set and no tag, the tap does nothing.
        if (fragment.paymentType != PaymentMethod2.THIRD_PARTY_WALLET.getCode() || fragment.selectedWallet == null
                || (fragment.paymentType == PaymentMethod2.THIRD_PARTY_WALLET.getCode() && fragment.rootView.findViewById(R.id.wallet_container).getTag() != null
                && fragment.rootView.findViewById(R.id.wallet_container).getTag().equals("forced"))) {
            // Clearing the tag means a "forced" state lets only one tap through.
            fragment.rootView.findViewById(R.id.wallet_container).setTag("");

            if (fragment.rootView != null) {

                // Without a wallet the payment type is left unchanged and the selector opens
                // instead.
                if (fragment.selectedWallet != null) {
                    fragment.paymentType = PaymentMethod2.THIRD_PARTY_WALLET.getCode();
                    fragment.updatePaymentSelectionUi();
                    fragment.removePromo();
                } else {
                    fragment.openWalletSelector();
                }
            }
        }
    }
}
