/*
 * Typed airport search screen built on the shared search-result fragment. Airport suggestion
 * responses are turned into locations and shown, and a picked location goes back through
 * onLocationSelected. The calendar request and screen name arrive as arguments and are read in
 * onCreate. When the fragment is destroyed it sends one analytics event, whose name depends on the
 * request's category and which carries the screen name and the search source set from outside.
 */
package com.valvaro.flightsv2.fragment;

import android.os.Bundle;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityRecyclerAdapter;
import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.valvaro.flights.R;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.LocationSuggestionRecyclerAdapter;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightsAirportSuggestions;

public class FlightsSearchResultFragment extends BaseSearchResultFragment<FlightsAirportSuggestions> {

    private static final String TAG = FlightsSearchResultFragment.class.getSimpleName();
    private static final String CALENDAR_REQUEST_KEY = "calendar_request";
    private static final String SCREEN_NAME_KEY = "screen_name";
    private CalendarRequest calendarRequest;
    private String searchSource;
    private String screenName;
    private FlightsAnalyticsTracker tracker;

    /**
     * Use this factory instead of the constructor so both values go into the arguments Bundle;
     * onCreate reads them back under the same two keys.
     */
    public static FlightsSearchResultFragment newInstance(CalendarRequest calendarRequest, String screenName) {
        FlightsSearchResultFragment fragment = new FlightsSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CALENDAR_REQUEST_KEY, calendarRequest);
        bundle.putString(SCREEN_NAME_KEY, screenName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request comes back from the Bundle rather than a field so it survives the fragment
        // being recreated. A null request makes the category check in trackCitySearched
        // throw.
        calendarRequest = (CalendarRequest) getArguments().getSerializable(CALENDAR_REQUEST_KEY);
        screenName = getArguments().getString(SCREEN_NAME_KEY);
        // Gets the analytics tracker from a ReviewModule subcomponent of the application graph; it
        // must be set before onDestroy, which uses it.
        tracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).helper();
    }

    /**
     * Stored only to be reported in the destroy-time event; if it is never called, the event
     * carries null in that slot.
     */
    public void setSearchSource(String searchSource) {
        this.searchSource = searchSource;
    }

    @Override
    protected CityRecyclerAdapter createAdapter() {
        return new LocationSuggestionRecyclerAdapter(getContext());
    }

    @Override
    protected void onResult(FlightsAirportSuggestions response) {
        // FlightUtils maps the suggestion response to the location type that the base fragment's
        // list shows.
        showResults(FlightUtils.toLocationsFromSuggestions(response));
    }

    @Override
    protected void onFailure(Throwable throwable) {
    }

    @Override
    protected void onResultSelected(CalendarRequest.Location location) {
        // Hands the tapped row on to the base class's onLocationSelected, which does the shared
        // selection handling.
        onLocationSelected(location);
    }

    /**
     * Any category other than 8 reports the destination event; for example, category 8 gives the
     * source string and category 3 gives the destination string.
     */
    private void trackCitySearched() {
        // category 8 is the source-city picker
        int textOfSearchedLocationSelected = calendarRequest.category == 8 ? R.string.tz_flights_source_city_searched : R.string.tz_flights_destination_city_searched;

        // The slots are screen name, an empty string, the search source and five more empty
        // strings, all sent as one event.
        tracker.trackEvent(getString(textOfSearchedLocationSelected),
                screenName,
                "",
                searchSource,
                "",
                "",
                "",
                "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the event is sent once for each fragment instance whether
        // or not a location was picked.
        trackCitySearched();
    }
}
