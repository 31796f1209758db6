/*
 * Lists the three most recent locations stored for one cab category, loaded through LocationStore
 * and shown with a CityAdapter. onResult passes the loaded list to showRecentSearches, which
 * blanks any subtitle that only repeats the city name before showing the list. An empty list, or a
 * failure reported to onFailure, sends an analytics error event tagged with the screen name from
 * the arguments. A picked item goes to onLocationSelected.
 */
package com.valvaro.outstationv2.fragments;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityAdapter;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.zalreto.location.component.database.LocationStore;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;

import java.util.List;

import javax.inject.Inject;

public class OutstationV2RecentSearchesFragment extends BaseRecentSearchesFragment {

    /**
     * Passed as the count to loadLocationsAsync, so at most this many recent locations are
     * requested.
     */
    private static final int RECENT_COUNT = 3;

    @Inject
    public OutstationV2TrackingHelper tracker;

    private String screenName;

    @Override
    protected void onResult(Object data) {
        // Raw cast: the list is assumed to hold CalendarRequest.Location items emitted by
        // createDataSource.
        showRecentSearches((List) data);
    }

    /**
     * The "category" and "screen_name" keys written here are read back by createDataSource and
     * onCreate, so the keys must stay in step.
     */
    public static OutstationV2RecentSearchesFragment newInstance(int cabCategoryId, String screenName) {
        OutstationV2RecentSearchesFragment fragment = new OutstationV2RecentSearchesFragment();
        Bundle args = new Bundle();
        args.putInt("category", cabCategoryId);
        args.putString("screen_name", screenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the tracker field is already set when base-class
        // setup starts.
        observeAdapterSelections();

        super.onCreate(savedInstanceState);
        screenName = getArguments().getString("screen_name");
    }

    private void observeAdapterSelections() {
        OutstationV2Component cabDetailsComponent = ZalretoApplication.getInstance().injector
                .get(OutstationV2Component.class);
        cabDetailsComponent.inject(this);
    }

    @Override
    protected CityAdapter createAdapter() {
        return new CityAdapter(getContext());
    }

    @Override
    protected rx.Observable<List<CalendarRequest.Location>> createDataSource() {
        int cabCategoryId = getArguments().getInt("category");
        return new LocationStore().loadLocationsAsync(RECENT_COUNT, cabCategoryId);
    }

    /**
     * The list is shown even when empty; only afterwards is the empty case reported as an error
     * event.
     */
    protected void showRecentSearches(List<CalendarRequest.Location> data) {
        showSearches(clearDuplicateSubtitles(data));
        if (StringUtils.isEmptyList(data)) {
            trackError("recent_cities_searches", "No recent searches found");
        }
    }

    /**
     * Changes the items in place and returns the same list. For example, cityName "Pune" with
     * subTitle "PUNE" ends with subTitle "", while entries with a blank name or subtitle are left
     * as they are.
     */
    private List<CalendarRequest.Location> clearDuplicateSubtitles(List<CalendarRequest.Location> data) {
        for (CalendarRequest.Location location : data) {
            if (StringUtils.isBlank(location.cityName) || StringUtils.isBlank(location.subTitle)) {
                continue;
            }
            if (location.cityName.equalsIgnoreCase(location.subTitle)) {
                location.subTitle = "";
            }
        }
        return data;
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // The label is the exception message, which can be null.
        trackError("recent_cities_searches", throwable.getMessage());
    }

    @Override
    protected void onRecentSearchSelected(CalendarRequest.Location item) {
        onLocationSelected(item);
    }

    private void trackError(String category, String label) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.screenName = screenName;
        analyticsEvent.title = getString(R.string.tz_os_error);
        analyticsEvent.category = category;
        analyticsEvent.label = label;
        tracker.sendEvent(analyticsEvent);
    }
}
