package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Subzone search of the add-address form. args[0] is the query (empty for the neighborhoods
 * around the current location) and args[1] "true" to force it; the results are handed to the
 * form's filterSubzones.
 */
class SubzoneFetchTask extends AsyncTask<String, Void, ArrayList<CartEntry>> {

    final AddUserAddressFragment fragment;
    String query = "";

    SubzoneFetchTask(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ArrayList<CartEntry> doInBackground(String... args) {
        try {
            query = args[0] == null ? "" : args[0];
            OrderSDK sdk = OrderSDK.getInstance();
            String url = sdk.getApi_server() + "order/location_search.xml?uuid=" + fragment.preferences.getString("app_id", "")
                    + "&browser_id=" + fragment.userId
                    + "&latitude=" + sdk.lat + "&longitude=" + sdk.lon + "&lat=" + sdk.lat + "&lon=" + sdk.lon
                    + "&exclude_cities=1&only_subzones=1&oo_only=1"
                    + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext())
                    + (fragment.resId > 0 ? "&res_id=" + fragment.resId : "");
            if (query.length() > 0) {
                url = url + "&q=" + URLEncoder.encode(query, "UTF-8");
            }
            OrderUtils.logMessage("url", url);
            return (ArrayList<CartEntry>) RequestWrapper.loadResponse(url, "SEARCH_LOCATION_SUGGESTIONS", -1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<CartEntry> results) {
        fragment.isLoading = false;
        if (results == null || !fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        if (query.length() == 0) {
            fragment.neighborhoodsLoaded = true;
        }
        AddUserAddressFragment.onSubzonesFetched(fragment, results, query);
    }
}
