package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.data.LocalitySuggestion;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Locality search of the home screen. args[0] is the query and args[1] "true" for the default
 * suggestions: an empty query loads the nearby localities, any other query the matching ones.
 */
class LocalityFetchTask extends AsyncTask<String, Void, Boolean> {

    final ZomatoOrderingHome home;
    String query = "";
    ArrayList<LocalitySuggestion> searchResults;

    LocalityFetchTask(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try {
            query = args[0] == null ? "" : args[0];
            String url = OrderSDK.getInstance().getApi_server() + "order/location_search.xml?uuid=" + home.preferences.getString("app_id", "")
                    + "&browser_id=" + home.preferences.getInt("uid", 0)
                    + "&latitude=" + home.orderSdk.lat + "&longitude=" + home.orderSdk.lon
                    + "&lat=" + home.orderSdk.lat + "&lon=" + home.orderSdk.lon
                    + "&exclude_cities=1&only_subzones=1&oo_only=1" + OrderUtils.getLanguageQuery(home.getApplicationContext());
            if (query.length() > 0) {
                url = url + "&q=" + URLEncoder.encode(query, "UTF-8");
            }
            OrderUtils.logMessage("url", url);
            ArrayList<CartEntry> entries = (ArrayList<CartEntry>) RequestWrapper.loadResponse(url, "SEARCH_LOCATION_SUGGESTIONS", -1);
            if (entries == null || entries.isEmpty()) {
                return false;
            }
            ArrayList<LocalitySuggestion> results = new ArrayList<>();
            for (CartEntry entry : entries) {
                results.add(new LocalitySuggestion(entry.getId(), entry.getHint()));
            }
            if (query.length() > 0) {
                searchResults = results;
            } else {
                home.localityListItems = results;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean found) {
        if (home.destroyed || !found) {
            return;
        }
        if (query.length() > 0) {
            home.filterLocalities(searchResults, query);
        } else {
            home.showNearbyLocations(home.localityListItems);
        }
    }
}
