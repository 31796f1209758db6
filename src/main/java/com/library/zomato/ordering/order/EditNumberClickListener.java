package com.library.zomato.ordering.order;

import android.view.View;

/**
 * "Edit number" on the code screen: goes back to the phone number screen.
 */
class EditNumberClickListener implements View.OnClickListener {

    final CheckPhoneVerificationFragment fragment;

    EditNumberClickListener(CheckPhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.timer != null) {
            fragment.timer.cancel();
        }
        fragment.getFragmentManager().popBackStack();
    }
}
