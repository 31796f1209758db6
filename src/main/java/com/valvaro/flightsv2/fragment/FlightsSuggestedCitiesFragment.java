/*
 * Suggested-cities screen that loads airport suggestions from the flights API and lists them in a
 * trending-city adapter. Whether source or destination suggestions are fetched depends on the
 * calendar request's category, and the request's chosen places and the user's position go along as
 * query parameters. A successful response sets a title from the first suggestion and fills the
 * list. A failed one is logged and reported as an analytics screen-error event. A tapped city is
 * passed to the base class's onLocationSelected.
 */
package com.valvaro.flightsv2.fragment;

import android.os.Bundle;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.controller.UserManager;
import com.zalreto.location.component.adapters.TrendingCityAdapter;
import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.valvaro.flights.R;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightsAirportSuggestions;
import com.valvaro.flightsv2.network.FlightsApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightsSuggestedCitiesFragment extends BaseSuggestedCitiesFragment<FlightsAirportSuggestions> {

    /**
     * Class.toString gives the fully qualified name with a leading "class ", not the simple name
     * that other fragments use as their tag.
     */
    private static final String TAG = FlightsSuggestedCitiesFragment.class.toString();
    private static final String CALENDAR_REQUEST_KEY = "calendar_request";
    private static final String SCREEN_NAME_KEY = "screen_name";
    private CalendarRequest calendarRequest;
    private String screenName;
    private FlightsApi suggestionsRepository;
    private FlightsAnalyticsTracker tracker;

    /**
     * Both values go into the arguments Bundle, which onCreate reads back under the same keys.
     */
    public static FlightsSuggestedCitiesFragment newInstance(CalendarRequest calendarRequest, String screenName) {
        FlightsSuggestedCitiesFragment fragment = new FlightsSuggestedCitiesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SCREEN_NAME_KEY, screenName);
        bundle.putSerializable(CALENDAR_REQUEST_KEY, calendarRequest);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendarRequest = (CalendarRequest) getArguments().getSerializable(CALENDAR_REQUEST_KEY);
        screenName = getArguments().getString(SCREEN_NAME_KEY);
        // Both dependencies come from the application component, so onCreate must have run before
        // createDataSource or onFailure use them.
        suggestionsRepository = FlightsApplication.getInstance().component().flightsApi();
        tracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).helper();
    }

    @Override
    protected TrendingCityAdapter createAdapter() {
        return new TrendingCityAdapter(getContext());
    }

    /**
     * Both branches go through the same errorTransformer from NetworkModule, and the parameter map
     * is built when this method runs, from whatever the request and user location hold at that
     * moment.
     */
    @Override
    protected rx.Observable<FlightsAirportSuggestions> createDataSource() {
        // category 8 is the source-city picker
        return calendarRequest.category == 8 ?
                suggestionsRepository.getSourceSuggestions(buildSuggestionParams())
                        .compose(NetworkModule.<FlightsAirportSuggestions>errorTransformer()) :
                suggestionsRepository
                        .getDestinationSuggestions(buildSuggestionParams())
                        .compose(NetworkModule.<FlightsAirportSuggestions>errorTransformer());
    }

    /**
     * Builds a new map on each call; src and des are added only when the place and its placeId are
     * both non-null, while lat and lon are always present.
     */
    private Map<String, String> buildSuggestionParams() {
        Map<String, String> params = new HashMap<>();
        if (calendarRequest.source != null && calendarRequest.source.placeId != null) {
            params.put("src", calendarRequest.source.placeId);
        }

        if (calendarRequest.destination != null && calendarRequest.destination.placeId != null) {
            params.put("des", calendarRequest.destination.placeId);
        }

        // With a known location, both coordinates are written with Double.toString, so a latitude
        // of 12.5 becomes "12.5".
        UserLocation location = UserManager.getInstance().getLocation();

        if (location != null) {
            params.put("lat", Double.toString(location.lat));
            params.put("lon", Double.toString(location.lon));
        } else {
            // With no user location, these fixed coordinates are sent so the request always
            // carries lat and lon; for example, a request with only a source placeId gives the
            // keys src, lat and lon.
            params.put("lat", "12.932862");
            params.put("lon", "77.603557");
        }

        return params;
    }


    @Override
    protected void renderCities(List<CalendarRequest.Location> cities) {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected void onResult(FlightsAirportSuggestions response) {
        // FlightUtils converts the API response to the same location type the list adapter shows.
        List<CalendarRequest.Location> suggestions = FlightUtils.toLocationsFromSuggestions(response);
        // No suggestions.
        if (StringUtils.isEmptyList(suggestions)) return;
        ((TextView) getView().findViewById(R.id.tv_suggested_title)).setText(suggestions.get(0).dl);
        // The title comes from the dl field of the first suggestion, and the whole list, the first
        // one included, is shown.
        showCities(suggestions);
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // Logged under the TAG defined above, then reported so that loading failures show up in
        // analytics.
        Logger.log(TAG, throwable);
        // Uses the same category 8 test as createDataSource, so the label matches the request that
        // failed: source lookups report suggested_cities and every other category reports
        // popular_cities.
        String locationSelection = calendarRequest.category == 8 ? "suggested_cities" : "popular_cities";
        // AppUtils.errorType puts the throwable into an error kind that fills the fifth slot; the
        // other slots are the screen name, the label and empty strings.
        tracker.trackEvent(getString(R.string.tz_flights_screen_errors),
                screenName,
                "",
                locationSelection,
                AppUtils.errorType(throwable),
                "",
                "",
                "");
    }

    @Override
    protected void onCitySelected(CalendarRequest.Location location) {
        // Hands the tapped city on to the base class's onLocationSelected, as the search-result
        // fragment does for its rows.
        onLocationSelected(location);
    }
}
