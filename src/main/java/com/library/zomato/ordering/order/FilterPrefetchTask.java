/*
 * Reloads the delivery search filters for the current city in the background, using the same URL
 * and cache key as FilterLoadTask. The response is discarded, so only the effects of
 * RequestWrapper.getOrLoad count.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

class FilterPrefetchTask extends
		AsyncTask<Void, Void, Boolean> {
	final SearchFilterFragment fragment;

	FilterPrefetchTask(SearchFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return prefetchFilters(params);
	}

	/**
	 * Always returns false, whether the request succeeds or not.
	 */
	protected Boolean prefetchFilters(Void... params) {
		try {
			final String url = OrderSDK.getInstance().getApi_server()
					+ "order/delivery_search_filters.json?city_id="
					+ fragment.orderSdk.city_id + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
			RequestWrapper.getOrLoad(url, "FILTER_CATEGORY",
					-1);
		} catch (Exception ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		return false;
	}

}
