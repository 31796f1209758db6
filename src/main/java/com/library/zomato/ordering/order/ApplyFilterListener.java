/*
 * Applies the filter selection on click: it hands the fragment's selected filters to its filter
 * listener, logs them as one analytics event, then closes the filters page.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.utils.AnalyticsTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class ApplyFilterListener implements View.OnClickListener {
    final SearchFilterFragment fragment;

    ApplyFilterListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.filterListener.onResponse(fragment.selectedFilters, 0);

        // Builds one query-style string in map order, e.g. {sort=popular, veg=1} becomes
        // "&sort=popular&veg=1"; an empty map gives "".
        String filtersString = "";
        Iterator<Map.Entry<String, String>> iterator = fragment.selectedFilters.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            filtersString += "&" + entry.getKey() + "=" + entry.getValue();
        }

        HashMap<String, Object> trackingDataMap = new HashMap<>();
        trackingDataMap.put("filters", filtersString);
        AnalyticsTracker.trackEvent("filterApplied", "clickStream", trackingDataMap);

        fragment.toggleFiltersPage();
    }
}
