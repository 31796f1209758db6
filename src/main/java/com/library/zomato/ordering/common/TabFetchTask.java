package com.library.zomato.ordering.common;

import android.os.AsyncTask;

import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.listeners.MainAppCommunicator;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

/**
 * Loads one order (tab) for the host app (OrderSDK.getTab) and hands it to the host's
 * MainAppCommunicator.zomatoGetTab; a failed load hands over null.
 */
class TabFetchTask extends AsyncTask<Void, Void, ZTab> {

    private final OrderSDK sdk;
    private final String tabId;

    TabFetchTask(OrderSDK sdk, String tabId) {
        this.sdk = sdk;
        this.tabId = tabId;
    }

    @Override
    protected ZTab doInBackground(Void... params) {
        try {
            String url = sdk.getApi_server() + "order/tab.xml/" + tabId + "?"
                    + OrderUtils.getLanguageQuery(sdk.getMainApplicationContext());
            return (ZTab) RequestWrapper.fetchAndParse(url, "TAB_INFO", 24 * 60 * 60);
        } catch (Exception e) {
            OrderUtils.logMessage("TabFetchTask", String.valueOf(e));
            return null;
        }
    }

    @Override
    protected void onPostExecute(ZTab tab) {
        MainAppCommunicator host = sdk.getMainApplicationCallback();
        if (host != null) {
            host.zomatoGetTab(tab);
        }
    }
}
