/*
 * Loads the net-banking bank list on a worker thread and switches the fragment's root view between
 * its progress, bank-list and no-data containers. onPreExecute shows only the progress container.
 * fetchBanks writes the parsed list straight into fragment.banks and reports whether it is
 * non-empty. updateBankList then either asks the fragment to populate the rows or fills in the
 * no-data text. fragment.banks is the same list that the bank row click handler indexes by row
 * position.
 */
package com.library.zomato.ordering.payments;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

/**
 * Background task that loads the net-banking bank list (cached for a day) and
 * then shows either the list or the no-data state.
 */
class FetchBanksTask extends AsyncTask<Void, Void, Boolean> {

    final NetBankingFragment fragment;

    FetchBanksTask(NetBankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return fetchBanks(params);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        updateBankList(aBoolean);
    }

    @Override
    protected void onPreExecute() {
        // Hides the list and no-data containers as well, so a retry started from the no-data state
        // goes back to a clean loading view.
        fragment.rootView.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        fragment.rootView.findViewById(R.id.bank_scroll_view).setVisibility(View.GONE);
        fragment.rootView.findViewById(R.id.no_data_container).setVisibility(View.GONE);
        super.onPreExecute();
    }

    protected Boolean fetchBanks(Void... params) {

        String url = OrderSDK.getInstance().getApi_server() + "order/payments/get_banks.xml?" +OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
        OrderUtils.logMessage("url", url);
        // Overwrites fragment.banks on every run, even with null; the lifetime argument works out
        // to 24 * 60 * 60 = 86400.
        fragment.banks = (ArrayList) RequestWrapper.fetchAndParse(url, "BANKS_LIST", 24 * 60 * 60);
        // A null list and an empty list are both treated as failure and lead to the no-data
        // container.
        if (fragment.banks != null && fragment.banks.size() > 0) {
            return true;
        }
        return false;
    }

    protected void updateBankList(Boolean results)
    {
        // The fragment may have been detached while the fetch ran; in that case its views and
        // resources are left untouched.
        if(fragment.isAdded()) {
            fragment.rootView.findViewById(R.id.progress_container).setVisibility(View.GONE);
            if (results) {

                fragment.rootView.findViewById(R.id.bank_scroll_view).setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.no_data_container).setVisibility(View.GONE);
                fragment.populateBanks();
            } else {

                // Only the offline case gets explanatory text; a failure while connected shows a
                // blank no-data message.
                if (!OrderUtils.isNetworkConnected(fragment.activity.getApplicationContext())) {
                    ((TextView) fragment.rootView.findViewById(R.id.no_data_text)).setText(fragment.getResources().getString(R.string.no_internet_message));
                } else {
                    ((TextView) fragment.rootView.findViewById(R.id.no_data_text)).setText("");
                }
                fragment.rootView.findViewById(R.id.bank_scroll_view).setVisibility(View.GONE);
                fragment.rootView.findViewById(R.id.no_data_container).setVisibility(View.VISIBLE);
            }
        }
    }
}
