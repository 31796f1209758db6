/*
 * Shows suggested cities with a TrendingCityAdapter and fetches them from the injected
 * OutstationV2Api. createDataSource picks either the suggestions for the request's source city or
 * the general ones; both streams go through NetworkModule.errorTransformer. onResult converts the
 * response with toLocationList, shows it with showCities, and tracks an empty list under
 * "suggested_cities", as onFailure does with errors. The screen name and the CalendarRequest come
 * from the arguments in onCreate, after dependency injection.
 */
package com.valvaro.outstationv2.fragments;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.TrendingCityAdapter;
import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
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

public class OutstationV2SuggestedCitiesFragment extends BaseSuggestedCitiesFragment<OutstationV2GenericLocationModelWrapper> {

    private static final String  TAG =  OutstationV2SuggestedCitiesFragment.class.getSimpleName();

    @Inject public OutstationV2Api locationRepository;
    @Inject public OutstationV2SearchHelper searchRepository;
    @Inject public OutstationV2TrackingHelper tracker;

    private String screenName;
    private CalendarRequest request;

    /**
     * CalendarRequest is stored with putSerializable and cast back in onCreate; createDataSource
     * relies on it being present.
     */
    public static OutstationV2SuggestedCitiesFragment newInstance(String screenName, CalendarRequest request) {
        OutstationV2SuggestedCitiesFragment fragment = new OutstationV2SuggestedCitiesFragment();
        Bundle args = new Bundle();
        args.putString("screen_name", screenName);
        args.putSerializable("calendar_request", request);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injected fields are filled before super.onCreate, so they are set before base-class
        // setup runs.
        injectDependencies();

        super.onCreate(savedInstanceState);
        screenName = getArguments().getString("screen_name");
        request = (CalendarRequest) getArguments().getSerializable("calendar_request");
    }

    private void injectDependencies() {
        OutstationV2Component component =
                ZalretoApplication.getInstance().injector.get(OutstationV2Component.class);
        component.inject(this);
    }

    @Override protected TrendingCityAdapter createAdapter() {
        return new TrendingCityAdapter(getContext());
    }

    @Override
    protected rx.Observable<OutstationV2GenericLocationModelWrapper> createDataSource() {
        // Source-city suggestions are used only when both conditions hold. For example, category
        // 11 with source id 42 calls getSourceCitySuggestions(42), while category 11 with id 0, or
        // any other category, takes the general list. Because && short-circuits, request.source is
        // read only when the category is 11, but request itself must not be null.
        if(request.category == 11 && request.source.id > 0){
            return locationRepository.getSourceCitySuggestions(request.source.id)
                    .compose(NetworkModule.errorTransformer());
        }else {
            return locationRepository.getCitySuggestions()
                    .compose(NetworkModule.errorTransformer());
        }
    }

    @Override protected void onResult(OutstationV2GenericLocationModelWrapper wrapper) {
        // Passes 1 as the first argument, where the search-result screen passes 2.
        List<CalendarRequest.Location> locations = searchRepository.toLocationList(1,
                wrapper);
        showCities(locations);
        // The list is shown first, then an empty result is reported as an error event.
        if (StringUtils.isEmptyList(locations)) {
            trackError("suggested_cities", "No suggested cities found");
        }
    }

    @Override protected void onFailure(Throwable throwable) {
        // The label is the exception message, which may be null.
        trackError("suggested_cities", throwable.getMessage());
    }

    @Override
    protected void renderCities(List<CalendarRequest.Location> cities) {
        // Only logs here; the list is shown by onResult through showCities.
        Logger.log(TAG, "Recent searches response received");
    }

    /**
     * Title text comes from the tz_suggested_cities_title string resource.
     */
    @Override public String getTitle() {
        return getString(R.string.tz_suggested_cities_title);
    }

    @Override protected void onCitySelected(CalendarRequest.Location item) {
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
