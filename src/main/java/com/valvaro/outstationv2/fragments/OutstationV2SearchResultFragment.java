/*
 * Shows destination autocomplete results in a CityRecyclerAdapter list. onResult converts each
 * OutstationV2GenericLocationModelWrapper into a list of Location objects with
 * searchRepository.toLocationList and shows it. Under the "destination_auto_complete" category, an
 * empty list or a failure sends an analytics error event tagged with the screen name from the
 * arguments. A chosen result goes to onLocationSelected. The injected fields are filled from
 * OutstationV2Component at the start of onCreate.
 */
package com.valvaro.outstationv2.fragments;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityRecyclerAdapter;
import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper;

import java.util.List;

import javax.inject.Inject;

public class OutstationV2SearchResultFragment extends BaseSearchResultFragment<OutstationV2GenericLocationModelWrapper> {

    @Inject public OutstationV2Api analyticsTracker;

    @Inject public OutstationV2SearchHelper searchRepository;

    @Inject public OutstationV2TrackingHelper tracker;

    private String screenName;

    /**
     * The "screen_name" argument set here is read back in onCreate and labels every tracked error
     * event.
     */
    public static OutstationV2SearchResultFragment newInstance(String screenName) {
        OutstationV2SearchResultFragment fragment = new OutstationV2SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("screen_name", screenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected helpers are set before base-class
        // setup runs.
        injectDependencies();

        super.onCreate(savedInstanceState);
        screenName = getArguments().getString("screen_name");
    }

    private void injectDependencies() {
        OutstationV2Component component =
                ZalretoApplication.getInstance().injector.get(OutstationV2Component.class);
        component.inject(this);
    }

    @Override protected CityRecyclerAdapter createAdapter() {
        return new CityRecyclerAdapter(getContext());
    }

    @Override protected void onResult(OutstationV2GenericLocationModelWrapper data) {
        // Passes 2 as the first argument, where the suggested-cities screen passes 1; keep the
        // value when changing this call.
        List<CalendarRequest.Location> results = searchRepository.toLocationList(2, data);
        showResults(results);
        // Results are shown even when the list is empty; the empty case is only reported
        // afterwards.
        if (StringUtils.isEmptyList(results)) {
            trackError("destination_auto_complete", "No destination search results found");
        }
    }

    @Override protected void onFailure(Throwable throwable) {
        // The event label is the exception message, which can be null.
        trackError("destination_auto_complete", throwable.getMessage());
    }

    @Override protected void onResultSelected(CalendarRequest.Location item) {
        onLocationSelected(item);
    }

    /**
     * Builds one event per call: the title comes from the tz_os_error string, and category and
     * label come from the caller.
     */
    private void trackError(String category, String label) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.screenName = screenName;
        analyticsEvent.title = getString(R.string.tz_os_error);
        analyticsEvent.category = category;
        analyticsEvent.label = label;
        tracker.sendEvent(analyticsEvent);
    }
}
