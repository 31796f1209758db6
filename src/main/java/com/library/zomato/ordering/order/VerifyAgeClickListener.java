package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The verify button of the age screen: checks the picked birth date.
 */
class VerifyAgeClickListener implements View.OnClickListener {

    final AgeVerificationFragment fragment;

    VerifyAgeClickListener(AgeVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.verifyAge();
    }
}
