/*
 * Provides flight-specific pieces for a generic recent-searches screen. onCreate gets the search
 * store from the DI component. The overridden hooks then supply the row adapter, a one-shot
 * Observable of the stored recent searches, and the conversion of those searches into locations
 * for display. createDataSource reads the store, so it only works after onCreate has run.
 */
package com.valvaro.flightsv2.fragment;

import android.os.Bundle;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityAdapter;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.LocationSuggestionAdapter;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.Airport;
import com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlightsRecentSearchesFragment extends BaseRecentSearchesFragment<LocPickRecentSearchesWrapper> {

    private static final String KEY_CALENDAR_REQUEST = "calendar_request";

    private FlightSearchStore repository;

    public static FlightsRecentSearchesFragment newInstance(CalendarRequest request) {
        FlightsRecentSearchesFragment fragment = new FlightsRecentSearchesFragment();
        Bundle bundle = new Bundle();
        // The CalendarRequest is stored as a Serializable under KEY_CALENDAR_REQUEST.
        bundle.putSerializable(KEY_CALENDAR_REQUEST, request);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = FlightsApplication.getInstance().component().plus(new ReviewModule()).flightHelperProvider();
    }

    @Override
    protected CityAdapter createAdapter() {
        return new LocationSuggestionAdapter(getContext());
    }

    @Override
    protected rx.Observable<LocPickRecentSearchesWrapper> createDataSource() {
        // Observable.just reads the store immediately when createDataSource is called, not when
        // the Observable is subscribed to.
        return rx.Observable.just(repository.getRecentSearches());
    }

    @Override
    protected void onResult(LocPickRecentSearchesWrapper recentSearches) {
        // The wrapper's airports are turned into locations before they reach the shared
        // showSearches.
        showSearches(toLocations(recentSearches));
    }

    @Override
    protected void onFailure(Throwable throwable) {

    }

    @Override
    protected void onRecentSearchSelected(CalendarRequest.Location location) {
        // A recent entry is forwarded through onLocationSelected.
        onLocationSelected(location);
    }

    /**
     * Map keys are ignored, and each Airport value goes through FlightUtils.toLocation. The list
     * is then reversed, so entries that iterate as A, B, C are shown as C, B, A.
     */
    private List<CalendarRequest.Location> toLocations(LocPickRecentSearchesWrapper searches) {
        List<CalendarRequest.Location> result = new ArrayList<>();
        for (Map.Entry<String, Airport> next : searches.recentSearchMap.entrySet()) {
            result.add(FlightUtils.toLocation(next.getValue()));
        }
        Collections.reverse(result);
        return result;
    }
}
