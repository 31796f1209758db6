package com.library.zomato.ordering.payments;

import android.os.AsyncTask;
import android.view.View;

/**
 * The resend button of the wallet OTP screen: requests a new OTP.
 */
class AddWalletClickListener implements View.OnClickListener {

    final CreateWalletFragment fragment;

    AddWalletClickListener(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new AddWalletTask(fragment, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
