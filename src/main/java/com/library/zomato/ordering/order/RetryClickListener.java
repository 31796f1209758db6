package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;

/**
 * Retry button of the address selection screen: loads the user data again.
 */
class RetryClickListener implements View.OnClickListener {

    final AddressSelectionFragment fragment;

    RetryClickListener(AddressSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new LoadUserDataTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
