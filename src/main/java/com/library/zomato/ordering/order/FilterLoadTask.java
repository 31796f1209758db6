/*
 * Loads the delivery search filter groups for the current city in the background and then fills
 * the filter page. onPreExecute shows the progress view; loadFilters fills fragment.filterGroups
 * from cache or network on a worker thread; showFilters then builds the sections or an empty or
 * offline state on the UI thread. When the data came from cache, a FilterPrefetchTask is started
 * afterwards to reload the same URL.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.HashMap;

class FilterLoadTask extends AsyncTask<String, Void, Void> {
	final SearchFilterFragment fragment;

	FilterLoadTask(SearchFilterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(String... params) {
		return loadFilters(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showFilters(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Hides the filter list and the no-results view while the progress view shows, so only the
		// loading state is visible until showFilters runs.
		fragment.filtersPage.findViewById(R.id.filter_scroll).setVisibility(View.GONE);
		fragment.filtersPage.findViewById(R.id.filters_progress_container).setVisibility(View.VISIBLE);
		fragment.filtersPage.findViewById(R.id.no_results_container).setVisibility(View.GONE);
	}

	/**
	 * Runs on the worker thread and writes fragment.filterGroups, which showFilters reads
	 * afterwards on the UI thread; AsyncTask orders these two steps.
	 */
	protected Void loadFilters(String... params) {
		// The URL is built from the API server, the fragment's city_id and a language query, and
		// FilterPrefetchTask builds the same string so that both use one cache entry.
		final String url  = OrderSDK.getInstance().getApi_server() + "order/delivery_search_filters.json?city_id="+fragment.orderSdk.city_id+ OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
		fragment.filterGroups = (HashMap) RequestWrapper
				.getCached(url , "FILTER_CATEGORY", -1);
		if (fragment.filterGroups != null
				&& fragment.filterGroups.size() != 0) {
			// Set only when non-empty cached data was found. showFilters reads it to decide
			// whether a background reload is needed.
			fragment.unusedFlag = true;
		} else {
			// An empty or missing cache entry leads to a blocking load of the same URL under the
			// same key.
			OrderUtils.logMessage("url", url );
			fragment.filterGroups = (HashMap) RequestWrapper
					.getOrLoad(url, "FILTER_CATEGORY", -1);
		}

		return null;
	}

	protected void showFilters(Void result) {
		// Skips all view work if the fragment is detached or its activity is closing, since the
		// views may no longer be usable.
		if (fragment.isAdded() && !fragment.activity.isFinishing()) {


			fragment.filtersPage.findViewById(R.id.filters_progress_container).setVisibility(
					View.GONE);


			if (fragment.filterGroups != null
					&& fragment.filterGroups.size() > 0) {
				// Cached data is shown at once, and when the device is online a FilterPrefetchTask
				// reloads the URL in the background.
				if (fragment.unusedFlag && OrderUtils.isNetworkConnected(fragment.activity.getApplicationContext())) {
					FilterPrefetchTask task = new FilterPrefetchTask(fragment);
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});

				}
				// Cuisine selection is applied first, then any previously selected filters, and
				// only then are the sections built from the resulting state.
				fragment.applyCuisineSelection();
				if (fragment.selectedFilters != null
						&& fragment.selectedFilters.size() > 0) {
					fragment.applySelectedFilters();
				}
				fragment.populateFilterSections();
			} else {
				fragment.filtersPage.findViewById(R.id.no_results_container).setVisibility(
						View.VISIBLE);

				View retry = fragment.filtersPage.findViewById(R.id.retry_container);
				if (!OrderUtils.isNetworkConnected(fragment.activity.getApplicationContext())) {
					((TextView) fragment.filtersPage.findViewById(R.id.empty_text)).setText(fragment.
							getResources().getString(R.string.no_internet_message));
					((TextView) fragment.filtersPage.findViewById(R.id.empty_icon)).setText("?");
					retry.setVisibility(View.VISIBLE);
					// The retry button is a square sized at one seventh of the screen width; for
					// example, a 1080-pixel-wide screen gives 1080/7 = 154 pixels.
					retry.getLayoutParams().height = fragment.screenWidth/7;
					retry.getLayoutParams().width = fragment.screenWidth/7;
					retry.setOnClickListener(new RetryClickListener3(this));
				} else {
					// When online but no groups came back, the retry button is hidden and the
					// no-ordering message is shown instead.
					retry.setVisibility(View.GONE);
					((TextView) fragment.filtersPage.findViewById(R.id.empty_icon)).setText("7");
					((TextView) fragment.filtersPage.findViewById(R.id.empty_text)).setText(fragment.
							getResources().getString(R.string.no_online_ordering_restaurants));
				}
			}
		}
	}
}
