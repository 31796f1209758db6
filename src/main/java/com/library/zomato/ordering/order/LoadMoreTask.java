/*
 * Fetches the next page of restaurants for the fragment's list or search results and appends it.
 * onPreExecute marks the list as at its end and shows the footer spinner. doInBackground fetches
 * the page URL. onPostExecute merges the page into the fragment's search results and restaurant
 * map, and appendResults advances the matching offset and sets the footer. isEndOfList stays true
 * from the start until appendResults runs on an attached fragment.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderingPage;
import com.library.zomato.ordering.data.Section;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

class LoadMoreTask extends AsyncTask<Void, Void, ArrayList<Section>> {

    OrderingPage response;
    String url;
    int section;
    final RestaurantSearchFragment fragment;

    /**
     * The language query is appended to the given page URL once, here, so the stored url is the
     * full request.
     */
    public LoadMoreTask(RestaurantSearchFragment fragment, int section, String url) {
        super();
        response = new OrderingPage();
        this.url = "";
        this.fragment = fragment;
        this.section = section;
        this.url = url;
        this.url += OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
    }

    @Override
    protected void onPreExecute() {

        if (fragment.isAdded()) {
            fragment.isEndOfList = true;
            fragment.footerView.setVisibility(View.VISIBLE);
            fragment.footerView.findViewById(R.id.footer_retry_text).setVisibility(View.GONE);
            fragment.footerView.findViewById(R.id.footer_progress_bar_small).setVisibility(View.VISIBLE);
        }

        super.onPreExecute();
    }

    @Override
    protected ArrayList<Section> doInBackground(Void... params) {
        try {
            OrderUtils.logMessage("url", url);
            // If the fetch throws, response keeps the empty page made in the constructor; if it
            // returns null, response becomes null and no merge happens.
            response = (OrderingPage) RequestWrapper.fetchAndParse(url, "ORDERING_SUGGESTIONS", 86400);


        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        // The returned list is the fragment's current sections; onPostExecute replaces it with the
        // merged list when the merge succeeds.
        return fragment.listSections;
    }

    @Override
    protected void onPostExecute(ArrayList<Section> result) {
        if (response != null) {
            try {
                // This merge mutates the fragment's shared results on the UI thread, and
                // the id map is used to combine restaurants with those already loaded.
                fragment.searchResults.mergeSections(response, fragment.restaurantsById);

                fragment.listSections = fragment.searchResults.getSections();
                fragment.extraText = response.getMessage();
                result = fragment.listSections;
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        appendResults(result);
    }

    protected void appendResults(ArrayList<Section> result) {
        try {
            if (!fragment.isAdded() || fragment.isDestroyed) {
                return;
            }
            fragment.isEndOfList = false;
            // Offsets move only when the response's first section has a restaurant list; an empty
            // or failed page goes to the footer branch below.
            if (response != null && result != null && !result.isEmpty() &&
                    response.getSections() != null && response.getSections().size() > 0 && response.getSections().get(0).getRestaurants() != null) {

                // The offset to advance is picked by the section type passed to the constructor.
                // For example, searchOffset 20 plus a page of 10 restaurants becomes 30.
                if (section == fragment.searchRequestType)
                    fragment.searchOffset += response.getSections().get(0).getRestaurants().size();
                else
                    fragment.listOffset += response.getSections().get(0).getRestaurants().size();


                if (response.getExpanded()) {
                    fragment.footerView.setVisibility(View.VISIBLE);
                } else {
                    fragment.footerView.setVisibility(View.GONE);
                }
                fragment.restaurantListAdapter.notifyDataSetChanged();

            } else {
                // When offline the footer stays visible with the retry text instead of the
                // spinner; when online it is hidden.
                if (!OrderUtils.isNetworkConnected(fragment.activity.getApplicationContext())) {

                    if (fragment.footerView.getVisibility() != View.VISIBLE) {
                        fragment.footerView.setVisibility(View.VISIBLE);
                    }
                    fragment.footerView.findViewById(R.id.footer_retry_text).setVisibility(View.VISIBLE);
                    fragment.footerView.findViewById(R.id.footer_progress_bar_small).setVisibility(View.GONE);

                } else {
                    fragment.footerView.setVisibility(View.GONE);

                }
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

}
