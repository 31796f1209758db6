/*
 * Click handler that opens the fragment's terms of service; TermsClickableSpan sends taps on its
 * span text to the same method.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class FragmentActionClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    FragmentActionClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openTermsOfService();
    }
}
