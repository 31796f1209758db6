package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The proceed button of the address screen: moves on to payment details.
 */
class ProceedClickListener implements View.OnClickListener {

    final AddressSelectionFragment fragment;

    ProceedClickListener(AddressSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.proceed();
    }
}
