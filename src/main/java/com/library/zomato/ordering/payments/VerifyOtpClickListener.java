package com.library.zomato.ordering.payments;

import android.os.AsyncTask;
import android.view.View;

import com.library.zomato.ordering.utils.OrderUtils;

/**
 * The verify button of the wallet OTP screen: links the wallet with the typed OTP once one was
 * sent and a code was entered.
 */
class VerifyOtpClickListener implements View.OnClickListener {

    final CreateWalletFragment fragment;

    VerifyOtpClickListener(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.otpField.getText().toString().trim().length() == 0) {
            fragment.otpField.setError("*");
            return;
        }
        if (fragment.otpSent) {
            OrderUtils.hideKeyboard(fragment.activity, fragment.rootView);
            new LinkWalletTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
