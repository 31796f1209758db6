/*
 * Runs one location-suggestion request off the UI thread and routes the result into the fragment.
 * searchLocations builds the URL from the API server, the stored app id and uid, the SDK's
 * coordinates, the language and optionally the restaurant id. It adds the encoded query when there
 * is one and loads the parsed list. onLocationsSearched stores a non-empty list as search results
 * or nearby localities, and clears isAddressListVisible when nothing was found.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

class LocationSearchTask extends AsyncTask
{

    final LocationSelectionFragment fragment;
    /**
     * Stays empty unless the second argument supplies a value; only "true", in any case, bypasses
     * the visibility guard.
     */
    String forceSearch;
    String query;
    ArrayList locations;

    LocationSearchTask(LocationSelectionFragment locationselectionfragment)
    {
        fragment = locationselectionfragment;
        forceSearch = "";
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return searchLocations((String[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onLocationsSearched((Boolean)result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    protected Boolean searchLocations(String... args)
    {
        try
        {
            // Callers must pass at least two elements, since args[1] is read without a length
            // check; args[0] is the query.
            if (args[1] != null)
            {
                forceSearch = args[1];
            }
            // While a list is already shown, an unforced search returns false here, and
            // onLocationsSearched then clears the flag.
            if (fragment.isAddressListVisible && !forceSearch.equalsIgnoreCase("true"))
            {
                return Boolean.valueOf(false);
            }
            // The flag is set before the network call, so an unforced task started in the meantime
            // returns early.
            fragment.isAddressListVisible = true;
            query = args[0];
            String encodedQuery = URLEncoder.encode(query, "UTF-8");
            // The restaurant id is added only when fromDeliveryMenu is set and resId is positive;
            // resId 0 adds nothing. The coordinates are sent twice, as latitude/longitude and as
            // lat/lon.
            String url = (new StringBuilder()).append(OrderSDK.getInstance().getApi_server()).append("order/location_search.xml?uuid=").append(fragment.prefs.getString("app_id", "")).append("&browser_id=").append(fragment.prefs.getInt("uid", 0)).append("&latitude=").append(fragment.orderSdk.lat).append("&longitude=").append(fragment.orderSdk.lon).append("&lat=").append(fragment.orderSdk.lat).append("&lon=").append(fragment.orderSdk.lon).append("&exclude_cities=1&only_subzones=1&oo_only=1").append(OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext())).append((fragment.fromDeliveryMenu && fragment.resId > 0) ? (new StringBuilder()).append("&res_id=").append(fragment.resId).toString() : "").toString();
            // An empty query encodes to an empty string and takes the else branch; a null query
            // makes encode throw, which the catch turns into false.
            if (encodedQuery != null && encodedQuery.length() > 0)
            {
                String searchUrl = (new StringBuilder()).append(url).append("&q=").append(encodedQuery).toString();
                OrderUtils.logMessage("url", searchUrl);
                locations = (ArrayList)RequestWrapper.loadResponse(searchUrl, "SEARCH_LOCATION_SUGGESTIONS", -1);
                // An empty list counts the same as a failed load and yields false.
                if (locations != null && locations.size() > 0)
                {
                    return Boolean.valueOf(true);
                }
            } else
            {
                // Without a query the nearby localities are loaded
                locations = (ArrayList)RequestWrapper.loadResponse(url, "SEARCH_LOCATION_SUGGESTIONS", -1);
                if (locations != null && locations.size() > 0)
                {
                    return Boolean.valueOf(true);
                }
            }
            return Boolean.valueOf(false);
        }
        catch (Exception exception)
        {
            // Any exception, such as a short args array, ends as false and so also clears the
            // visibility flag.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
            return Boolean.valueOf(false);
        }
    }

    protected void onLocationsSearched(Boolean found)
    {
        if (!fragment.isDestroyed && fragment.activity != null && fragment.isAdded())
        {
            if (found.booleanValue())
            {
                // The query decides which of the two result lists the search fills.
                if (query != null && query.length() > 0)
                {
                    fragment.addressLocations = locations;
                    fragment.showSearchResults(fragment.addressLocations, query);
                } else
                {
                    fragment.localityResults = locations;
                    fragment.showNearbyLocations(fragment.localityResults);
                }
            } else
            {
                // Clearing the flag lets the next unforced search run.
                fragment.isAddressListVisible = false;
            }
        }
    }
}
