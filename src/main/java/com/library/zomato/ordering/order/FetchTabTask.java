/*
 * Loads the tab for the fragment's tabId on a worker thread, then on the UI thread either shows
 * the no-results view or hands the parsed ZTab to the fragment. The tab field carries the result
 * between the two steps, so onTabLoaded ignores its parameter.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

class FetchTabTask extends AsyncTask<Void, Void, Void> {
    ZTab tab;
    final TabDetailsFragment fragment;
    FetchTabTask(TabDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchTab(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onTabLoaded(result);
    }

    protected Void fetchTab(Void... params) {
        try {
            String API_URL = OrderSDK.getInstance().getApi_server() + "order/tab.xml/" + this.fragment.tabId + "?" + OrderUtils.getLanguageQuery(this.fragment.activity.getApplicationContext());
            OrderUtils.logMessage("url",API_URL);
            // "TAB_INFO" and 24 * 60 * 60 = 86400 are passed through to fetchAndParse. A failure
            // or a result of another type leaves tab null, which onTabLoaded shows as an error.
            this.tab = (ZTab) RequestWrapper.fetchAndParse(API_URL, "TAB_INFO", 24 * 60 * 60);
        } catch(Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return null;
    }

    /**
     * The task can finish after the fragment is detached. Returning early then keeps it from
     * touching rootView or the fragment's state.
     */
    protected void onTabLoaded(Void param) {
        // if fragment has been detached, cancel
        if(!this.fragment.isAdded())
            return;

        // if tab is null or some undesirable response, show error
        if(this.tab == null || this.tab.getId() == null || this.tab.getId().trim().length() <= 0) {
            // A null tab, or an id that is null, empty or only whitespace, hides the loader and
            // shows the no-results container.
            this.fragment.rootView.findViewById(R.id.tab_details_loader).setVisibility(View.GONE);
            this.fragment.rootView.findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);
            return;
        }

        // Stored before populateOrder and updateOrderStatus so the fragment's tab field already
        // holds the new tab when they run.
        this.fragment.tab = this.tab;

        this.fragment.populateOrder();
        this.fragment.updateOrderStatus();
    }


}
