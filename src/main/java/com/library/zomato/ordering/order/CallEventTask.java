/*
 * Background task that reports a call action to the server's call_event.xml endpoint and ignores
 * the response. params[0] is the action and params[1] the restaurant id; user, city and
 * coordinates come from the fragment.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

class CallEventTask extends AsyncTask<String, Void, Void> {
    final TabDetailsFragment fragment;
    CallEventTask(TabDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(String... params) {
        return sendCallEvent(params);
    }

    /**
     * Runs on the AsyncTask worker thread. Any exception while building or fetching the URL is
     * swallowed and null is returned, so a failed report has no visible effect.
     */
    protected Void sendCallEvent(String... params) {

        try {
            // user_id falls back to 0 when no "uid" is stored in the fragment's preferences.
            String API_URL = OrderSDK.getInstance().getApi_server() +
                    "call_event.xml?res_id=" + params[1] +
                    "&user_id=" + fragment.preferences.getInt("uid", 0) + "&action=" + params[0] +
                    "&city_id=" + fragment.zomatoApp.city_id + "&lat=" + fragment.zomatoApp.lat + "&lon=" + fragment.zomatoApp.lon +
                    OrderUtils.getLanguageQuery(this.fragment.activity.getApplicationContext());
            OrderUtils.logMessage("url",API_URL);
            RequestWrapper.fetchUrl(API_URL);
        } catch(Exception ex) {

        }

        return null;
    }
}
