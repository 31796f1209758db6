/*
 * Runs a typed search and shows its results in the fragment's list. onPreExecute shows the search
 * spinner, and doInBackground builds the suggestions URL from the query and fragment state and
 * fetches it. onPostExecute copies the sections into searchSections, and showSuggestions lays out
 * the list, the empty view or the offline message. Results are dropped when usingCachedList has
 * been set by RestaurantListLoadTask or when the box no longer holds the query; searchOffset set
 * here is where LoadMoreTask continues.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderingPage;
import com.library.zomato.ordering.data.Section;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class SearchSuggestionsTask extends AsyncTask<String, Void, Boolean> {

    ArrayList<Section> suggestions;
    String query;
    final RestaurantSearchFragment fragment;

    SearchSuggestionsTask(RestaurantSearchFragment fragment) {
        super();
        this.query = "";
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(String... params) {

        // isLoadingMore is set on the worker thread and cleared in showSuggestions, which returns
        // early for a detached fragment or cached list and then leaves it true.
        fragment.isLoadingMore = true;
        String url = "";

        String queryParams = "";
        // A stored uid above 0 adds a user_id parameter; otherwise none is sent.
        if (fragment.prefs.getInt("uid", 0) > 0)
            queryParams = "&user_id=" + fragment.prefs.getInt("uid", 0);

        try {
            if (!params[0].equals("")) {
                query = params[0];
                // The query is URL-encoded as UTF-8, so "pizza hut" is sent as q=pizza+hut; a
                // positive subzone id adds delivery_subzone_id.
                if (fragment.subzoneId > 0) {
                    url = OrderSDK.getInstance().getApi_server() + "order/suggestions.xml?delivery_subzone_id=" + fragment.subzoneId + "&q=" + URLEncoder.encode(params[0], "UTF-8") + "&lat=" + fragment.orderSdk.lat + "&lon=" + fragment.orderSdk.lon + "&uuid=" + fragment.prefs.getString("app_id", "") + queryParams;
                } else {
                    url = OrderSDK.getInstance().getApi_server() + "order/suggestions.xml?q=" + URLEncoder.encode(params[0], "UTF-8") + "&lat=" + fragment.orderSdk.lat + "&lon=" + fragment.orderSdk.lon + "&uuid=" + fragment.prefs.getString("app_id", "") + queryParams;
                }

                // As in RestaurantListLoadTask, the mode parameter is sent only while
                // deliveryModeCode is 1.
                if (fragment.deliveryModeCode == 1)
                    url += "&mode=" + (fragment.isPickupMode ? "delivery" : "pickup");

                String filterQuery = "";
                if (fragment.filterParams != null) {
                    for (Map.Entry<String, String> filters : fragment.filterParams.entrySet()) {
                        filterQuery += "&" + filters.getKey() + "=" + filters.getValue();
                    }
                    url += filterQuery;
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        if (fragment.resIdsArg != null && fragment.resIdsArg.trim().length() > 0) {
            url += "&res_ids=" + fragment.resIdsArg;
        }
        // currentUrl is stored without the language query, matching how the list task stores its
        // URLs.
        fragment.currentUrl = url;
        url += OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
        OrderUtils.logMessage("url", url);
        OrderingPage result = (OrderingPage) RequestWrapper.getOrLoad(url, "ORDERING_SUGGESTIONS", 86400);
        suggestions = null;
        if (result != null) {
            fragment.listResults = result;

            suggestions = result.getSections();
            fragment.extraText = fragment.listResults.getMessage();
        }

        // Even a non-null result returns false when the device is offline, which sends
        // showSuggestions to the offline message.
        if (suggestions != null && OrderUtils.isNetworkConnected(fragment.activity.getApplicationContext())) {
            return true;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // searchSections is replaced only on success; on failure it keeps the previous search's
        // sections.
        if (result) {
            fragment.searchSections.clear();

            for (int i = 0; i < suggestions.size(); i++) {
                fragment.searchSections.add(suggestions.get(i));
            }
        }
        showSuggestions(result);
    }

    protected void showSuggestions(Boolean result) {

        // This early return also skips hiding the progress bars.
        if (fragment.usingCachedList || !fragment.isAdded()) {
            return;
        }
        // Analytics failures, including Errors, are printed and do not stop the layout below.
        try {
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("searchQuery", query);
            AnalyticsTracker.trackEvent("search", "clickStream", attributes);
        } catch (Exception | Error e) {
            ThrowableExtension.printStackTrace(e);
        }

        fragment.isLoadingMore = false;

        if (result && fragment.isAdded()) {

            fragment.removeSearchHeader();
            fragment.updateFilterButton();

            // An empty section list resets searchOffset to 0 and shows the no-results view.
            if (fragment.searchSections == null || fragment.searchSections.isEmpty()) {
                fragment.searchOffset = 0;
                fragment.contentView.findViewById(R.id.restaurant_list_layout).setVisibility(View.GONE);
                fragment.contentView.findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);

            } else if (query.equalsIgnoreCase(fragment.searchEditText.getText().toString())) {
                if (fragment.listResults.getExpanded()) {
                    fragment.footerView.setVisibility(View.VISIBLE);
                } else {
                    fragment.footerView.setVisibility(View.GONE);
                }

                // searchOffset becomes the first section's restaurant count, for example 15, which
                // LoadMoreTask then advances for search pages.
                if (fragment.searchSections.size() > 0 && fragment.searchSections.get(0).getRestaurants() != null)
                    fragment.searchOffset = fragment.searchSections.get(0).getRestaurants().size();

                // suggestions is non-null here because result is true only when it is.
                fragment.populateList(suggestions);

                fragment.contentView.findViewById(R.id.restaurant_list_layout).setVisibility(View.VISIBLE);
                fragment.contentView.findViewById(R.id.no_results_container).setVisibility(View.GONE);
            }
        } else {
            fragment.contentView.findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);
            fragment.contentView.findViewById(R.id.restaurant_list_layout).setVisibility(View.GONE);

            View retryContainer = fragment.contentView.findViewById(R.id.retry_container);

            // Offline shows the no-internet text; online hides the retry view and only changes the
            // icon, leaving the empty text as it was.
            if (!OrderUtils.isNetworkConnected(fragment.activity.getApplicationContext())) {
                ((TextView) fragment.contentView.findViewById(R.id.empty_text)).setText(fragment.getResources().getString(R.string.no_internet_message));
                ((TextView) fragment.contentView.findViewById(R.id.empty_icon)).setText("?");
            } else {
                retryContainer.setVisibility(View.GONE);
                ((TextView) fragment.contentView.findViewById(R.id.empty_icon)).setText("7");
            }
        }

        // Spinners are hidden on every path that gets past the early return.
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
        fragment.contentView.findViewById(R.id.progress_container).setVisibility(View.GONE);
        fragment.contentView.findViewById(R.id.searchProgressBar).setVisibility(View.GONE);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.contentView.findViewById(R.id.searchProgressBar).setVisibility(View.VISIBLE);
    }
}
