package com.library.zomato.ordering.payments;

import android.os.AsyncTask;
import android.view.View;

/**
 * Click handler that starts a FetchBanksTask to load the bank list.
 */
class NetBankingRetryListener implements View.OnClickListener {

    final NetBankingFragment fragment;

    NetBankingRetryListener(NetBankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each click starts a new task on the thread pool, so repeated clicks can run several
        // fetches at once.
        new FetchBanksTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
