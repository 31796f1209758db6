package com.library.zomato.ordering.common;

import android.os.AsyncTask;

import com.library.zomato.ordering.data.TabGroup;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.listeners.MainAppCommunicator;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

/**
 * Fetches the user's active order tabs and hands them to the host app's callback (an empty list
 * when the request fails).
 */
class AllTabsFetchTask extends AsyncTask<Void, Void, ArrayList<ZTab>> {

    private final OrderSDK sdk;

    AllTabsFetchTask(OrderSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    protected ArrayList<ZTab> doInBackground(Void... params) {
        try {
            String url = sdk.getApi_server() + "order/active_tabs.xml?"
                    + OrderUtils.getLanguageQuery(sdk.getMainApplicationContext());
            OrderUtils.logMessage("url", url);
            TabGroup group = (TabGroup) RequestWrapper.loadResponse(url, "ACTIVE_TABS_COLLECTION", -1);
            if (group != null && group.getTabs() != null) {
                return group.getTabs();
            }
        } catch (Exception e) {
            OrderUtils.logMessage("AllTabsFetchTask", String.valueOf(e));
        }
        return new ArrayList<>();
    }

    @Override
    protected void onPostExecute(ArrayList<ZTab> tabs) {
        MainAppCommunicator host = sdk.getMainApplicationCallback();
        if (host != null) {
            host.zomatoGetAllActiveTabs(tabs);
        }
    }
}
