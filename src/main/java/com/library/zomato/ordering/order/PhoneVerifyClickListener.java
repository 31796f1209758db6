/*
 * Click handler that calls the fragment's proceed when the stored preference says the phone is
 * verified; otherwise it starts PhoneVerificationActivity for a result, passing country,
 * restaurant and display flags as extras.
 */
package com.library.zomato.ordering.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PhoneVerifyClickListener implements View.OnClickListener {

    final PaymentDetailsFragment fragment;

    PhoneVerifyClickListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View v) {

        // A missing preference counts as unverified.
        boolean isPhoneVerified = fragment.prefs.getBoolean("is_phone_verified", false);

        if (isPhoneVerified) {
            fragment.proceed();
        } else {
            Intent webIntent = new Intent(fragment.activity, PhoneVerificationActivity.class);
            Bundle webBundle = new Bundle();

            // Country id and ISD code are copied only when the fragment has arguments; a missing
            // argument key gives 0.
            if (fragment.arguments != null) {
                webBundle.putInt("country_id", fragment.arguments.getInt("country_id"));
                webBundle.putInt("country_isd_code", fragment.arguments.getInt("country_isd_code"));
            }

            webBundle.putBoolean("PhoneVerificationFragment", true);
            webBundle.putInt("res_id", fragment.restaurantId);
            webBundle.putBoolean("display_phone_no", true);

            webIntent.putExtras(webBundle);
            // Started from the fragment, so the result arrives in the fragment's onActivityResult
            // with PHONE_VERIFICATION_REQUEST as the request code.
            fragment.startActivityForResult(webIntent, fragment.PHONE_VERIFICATION_REQUEST);
        }
    }
}
