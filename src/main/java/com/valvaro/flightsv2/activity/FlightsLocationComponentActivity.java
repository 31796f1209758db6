package com.valvaro.flightsv2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.callbacks.LocationSearchActivity;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.fragment.FlightsRecentSearchesFragment;
import com.valvaro.flightsv2.fragment.FlightsSearchResultFragment;
import com.valvaro.flightsv2.fragment.FlightsSuggestedCitiesFragment;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.Airport;
import com.valvaro.flightsv2.model.FlightsAirportSuggestions;
import com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper;
import com.valvaro.flightsv2.network.FlightsApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import shared.res.flights.R;

/**
 * Airport picker for the source or destination of a CalendarRequest; the updated request is
 * returned as the activity result.
 */
public class FlightsLocationComponentActivity extends LocationSearchActivity<FlightsAirportSuggestions, LocPickRecentSearchesWrapper, FlightsAirportSuggestions> {

    private static final String TAG = FlightsLocationComponentActivity.class.getSimpleName();
    private static final String CALENDAR_REQUEST_KEY = "calendar_request";
    public static final String SCREEN_NAME_KEY = "screen_name";

    private String screenName;
    private CalendarRequest calendarRequest;
    private FlightsApi suggestionsService;
    private FlightSearchStore recentSearchStore;
    private FlightsAnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras and dependencies are read before super.onCreate, since the base class may build
        // fragments or call the search hint, which need calendarRequest and the services.
        findViews();
        recentSearchStore = FlightsApplication.getInstance().component().plus(new ReviewModule()).flightHelperProvider();
        tracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).helper();
        suggestionsService = FlightsApplication.getInstance().component().flightsApi();
        super.onCreate(savedInstanceState);
    }

    private void findViews() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            screenName = getIntent().getExtras().getString(SCREEN_NAME_KEY);
            if (getIntent().getExtras().containsKey(CALENDAR_REQUEST_KEY)) {
                calendarRequest = (CalendarRequest) getIntent().getExtras().getSerializable(CALENDAR_REQUEST_KEY);
                screenName = getIntent().getExtras().getString(SCREEN_NAME_KEY);
                // A calendar request key whose value is null finishes the screen at once, because
                // later code dereferences calendarRequest.
                if (calendarRequest == null) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void setUpMyLocationRow() {
        locationRightIcon.setVisibility(View.GONE);
        locationLeftIcon.setVisibility(View.VISIBLE);
        locationTitle.setText(getString(R.string.tz_my_location));
    }

    @Override
    protected int getMinQueryLength() {
        return 102;
    }

    @Override
    protected void onUserLocationFetched(UserLocation result) {
        fetchSuggestionsForLocation(result);
    }

    @Override
    protected void onUserLocationError(Throwable throwable) {
        if (throwable instanceof TimeoutException) {
            logAndTrackError(throwable, getString(R.string.tz_auto_detect_location_timeout));
        } else {
            logAndTrackError(throwable, "");
        }
    }

    @Override
    protected String getSearchHint() {
        // Category 8 is the source pick; any other category shows the destination hint.
        return calendarRequest.category == 8 ? getString(R.string.tz_flights_enter_departure) : getString(R.string.tz_flights_enter_destination);
    }

    @Override
    protected BaseSearchResultFragment<FlightsAirportSuggestions> createSearchResultFragment() {
        return FlightsSearchResultFragment.newInstance(calendarRequest, screenName);
    }

    @Override
    protected int getSearchThreshold() {
        return 1;
    }

    @Override
    protected rx.Observable<FlightsAirportSuggestions> subscribeSearch(String queryText) {
        ((FlightsSearchResultFragment) searchResultFragment).setSearchSource(queryText);
        return suggestionsService.searchAirports(buildSearchParams(queryText)).compose(NetworkModule.errorTransformer());
    }

    @Override
    protected void onSearchResultSelected(CalendarRequest.Location result, String flowID) {
        handleSelectedAirports(locationToUserLocation(result), "search_results");
    }

    @Override
    protected void onSearchResultError(Throwable throwable, String flowID) {
        Logger.logError(TAG, flowID, throwable);
    }

    @Override
    protected BaseSuggestedCitiesFragment<FlightsAirportSuggestions> createSuggestedCitiesFragment() {
        return FlightsSuggestedCitiesFragment.newInstance(calendarRequest, screenName);
    }

    @Override
    protected void onSuggestedCitySelected(CalendarRequest.Location result, String flowID) {
        handleSelectedAirports(locationToUserLocation(result), "suggested");
    }

    @Override
    protected void onSuggestedCityError(Throwable throwable, String flowID) {
        Logger.logError(TAG, flowID, throwable);
    }

    @Override
    protected BaseRecentSearchesFragment<LocPickRecentSearchesWrapper> createRecentSearchesFragment() {
        return FlightsRecentSearchesFragment.newInstance(calendarRequest);
    }

    @Override
    protected void onRecentSearchSelected(CalendarRequest.Location result, String flowID) {
        handleSelectedAirports(locationToUserLocation(result), "recent_search");
    }

    @Override
    protected void onRecentSearchError(Throwable throwable, String flowID) {
        Logger.logError(TAG, flowID, throwable);
    }

    private Map<String, String> buildSearchParams(String queryText) {
        Map<String, String> params = new HashMap<>();
        params.put("text", queryText);
        return params;
    }

    private List<Airport> locationToUserLocation(CalendarRequest.Location location) {
        List<Airport> airports = new ArrayList<>();
        Airport airport = new Airport();
        airport.city = location.cityName;
        airport.code = location.placeId;
        airport.name = location.subTitle;
        airport.countryCode = location.countryCode;
        airports.add(0, airport);
        return airports;
    }

    private void handleSelectedAirports(List<Airport> result, String flowID) {
        // A null list or first element skips the update, yet the request is still returned with
        // RESULT_OK below.
        if (result != null && result.get(0) != null) {
            Airport airport = result.get(0);
            if (airport.name == null || airport.code == null || airport.city == null) {
                return;
            }
            // The same airport cannot be both source and destination; picking it shows an error
            // and keeps the screen open.
            if (!isDifferentPlace(airport.code)) {
                showError(R.string.tz_flights_location_picker_error);
                return;
            }
            recentSearchStore.addRecentAirport(airport);

            switch (calendarRequest.category) {
                case 8:
                    trackSourceAdded(airport, flowID);
                    calendarRequest.source = toCalendarLocation(airport);
                    break;
                case 9:
                    trackDestinationAdded(airport, flowID);
                    calendarRequest.destination = toCalendarLocation(airport);
                    break;
            }
        }
        Intent calendarIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CALENDAR_REQUEST_KEY, calendarRequest);
        calendarIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, calendarIntent);
        finish();
    }

    /**
     * Compares the chosen code case-insensitively against the opposite end of the trip; with no
     * opposite end set, or a category other than 8 or 9, any place is allowed.
     */
    private boolean isDifferentPlace(String text) {
        boolean result = true;
        switch (calendarRequest.category) {
            case 8:
                if (calendarRequest.destination == null || (!calendarRequest.destination.placeId.equalsIgnoreCase(text))) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            case 9:
                if (calendarRequest.source == null || (!calendarRequest.source.placeId.equalsIgnoreCase(text))) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            default:
                result = true;
                break;
        }
        return result;
    }

    private CalendarRequest.Location toCalendarLocation(Airport airport) {
        CalendarRequest.Location location = new CalendarRequest.Location();
        location.cityName = airport.city;
        location.placeId = airport.code;
        location.subTitle = airport.name;
        location.countryCode = airport.countryCode;
        return location;
    }

    private void fetchSuggestionsForLocation(final UserLocation location) {
        Map<String, String> params = new HashMap<>();
        params.put("lat", Double.toString(location.lat));
        params.put("lon", Double.toString(location.lon));

        // Known ends are sent along with the coordinates so the nearby lookup can take them into
        // account.
        if (calendarRequest.source != null) {
            params.put("src", calendarRequest.source.placeId);
        }

        if (calendarRequest.destination != null) {
            params.put("des", calendarRequest.destination.placeId);
        }

        subscriptions.add(suggestionsService.getNearbyAirports(params).compose(NetworkModule.errorTransformer())
                .throttleFirst(1L, TimeUnit.SECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(airports -> handleSelectedAirports(airports, "gps"), throwable -> logAndTrackError(throwable, "")));
    }

    private void trackSourceAdded(final Airport airport, String flowID) {
        if (airport.city != null && airport.code != null) {
            // Re-picking the airport already set is tracked as "default" instead of the actual
            // flow.
            if (calendarRequest.source != null && airport.code.equalsIgnoreCase(calendarRequest.source.placeId)) {
                flowID = "default";
            }
            tracker.trackEvent(getString(R.string.tz_flights_source_city_added), screenName, "", flowID, airport.city, "", "", "");
        }
    }

    private void trackDestinationAdded(final Airport airport, String flowID) {
        if (airport.city != null && airport.code != null) {
            // The "suggested" flow is reported as "popular" for destinations only.
            if (flowID.equalsIgnoreCase("suggested")) {
                flowID = "popular";
            }
            if (calendarRequest.destination != null && airport.code.equalsIgnoreCase(calendarRequest.destination.placeId)) {
                flowID = "default";
            }
            tracker.trackEvent(getString(R.string.tz_flights_destination_city_added), screenName, "", flowID, airport.city, "", "", "");
        }
    }

    final void logAndTrackError(Throwable throwable, String failureMessage) {
        Logger.log(TAG, throwable);
        final String errorType = AppUtils.errorType(throwable);
        tracker.trackEvent(getString(R.string.tz_flights_screen_errors), screenName, "", "nearby_airport", errorType, failureMessage, "", "");
    }
}
