package com.valvaro.outstationv2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.callbacks.LocationSearchActivity;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.utilities.Logger;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.constants.ApiParamKeys;
import com.valvaro.outstationv2.fragments.OutstationV2RecentSearchesFragment;
import com.valvaro.outstationv2.fragments.OutstationV2SearchResultFragment;
import com.valvaro.outstationv2.fragments.OutstationV2SuggestedCitiesFragment;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Picks the pickup (request category 10) or destination (11) city of an outstation search and
 * returns the CalendarRequest, with that location set, as "calendar_request".
 */
public class OutstationV2LocationComponentActivity extends LocationSearchActivity<OutstationV2GenericLocationModelWrapper,
        List<CalendarRequest.Location>, OutstationV2GenericLocationModelWrapper> {

    private static final String TAG = OutstationV2LocationComponentActivity.class.getSimpleName();
    private static final int PICKUP_CATEGORY = 10;

    public OutstationV2Api api;
    public OutstationV2SearchHelper searchHelper;
    public OutstationV2TrackingHelper trackingHelper;

    private CalendarRequest calendarRequest;
    private String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        calendarRequest = extras == null ? null : (CalendarRequest) extras.getSerializable("calendar_request");
        if (calendarRequest == null) {
            calendarRequest = new CalendarRequest();
            calendarRequest.category = PICKUP_CATEGORY;
        }
        screenName = extras == null ? null : extras.getString("screen_name");
        OutstationV2Components.get().inject(this);
        super.onCreate(savedInstanceState);
    }

    private boolean isPickup() {
        return calendarRequest.category == PICKUP_CATEGORY;
    }

    @Override
    protected BaseSearchResultFragment<OutstationV2GenericLocationModelWrapper> createSearchResultFragment() {
        return OutstationV2SearchResultFragment.newInstance(screenName);
    }

    @Override
    protected BaseSuggestedCitiesFragment<OutstationV2GenericLocationModelWrapper> createSuggestedCitiesFragment() {
        return OutstationV2SuggestedCitiesFragment.newInstance(screenName, calendarRequest);
    }

    @Override
    protected BaseRecentSearchesFragment<List<CalendarRequest.Location>> createRecentSearchesFragment() {
        return OutstationV2RecentSearchesFragment.newInstance(calendarRequest.category, screenName);
    }

    @Override
    protected void setUpMyLocationRow() {
        locationRightIcon.setVisibility(View.GONE);
        locationLeftIcon.setVisibility(View.VISIBLE);
        locationTitle.setText(getString(R.string.tz_my_location));
    }

    @Override
    protected int getMinQueryLength() {
        return 300;
    }

    @Override
    protected int getSearchThreshold() {
        return 2;
    }

    @Override
    protected String getSearchHint() {
        return getString(isPickup() ? R.string.tz_outstation_v2_pickup_hint : R.string.tz_outstation_v2_destination_hint);
    }

    @Override
    protected Observable<OutstationV2GenericLocationModelWrapper> subscribeSearch(String query) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ApiParamKeys.SEARCH_TEXT, query);
        return api.searchCities(params).compose(NetworkModule.<OutstationV2GenericLocationModelWrapper>errorTransformer());
    }

    @Override
    protected void onSearchResultSelected(CalendarRequest.Location location, String query) {
        finishWithSelection(location);
    }

    @Override
    protected void onSearchResultError(Throwable throwable, String query) {
        Logger.log(TAG, throwable);
    }

    @Override
    protected void onSuggestedCitySelected(CalendarRequest.Location location, String query) {
        finishWithSelection(location);
    }

    @Override
    protected void onSuggestedCityError(Throwable throwable, String query) {
        Logger.log(TAG, throwable);
    }

    @Override
    protected void onRecentSearchSelected(CalendarRequest.Location location, String query) {
        finishWithSelection(location);
    }

    @Override
    protected void onRecentSearchError(Throwable throwable, String query) {
        Logger.log(TAG, throwable);
    }

    /**
     * The user's position becomes the pickup, or the destination, as a location without a city id;
     * the search screen resolves the city from its coordinates.
     */
    @Override
    protected void onUserLocationFetched(UserLocation userLocation) {
        if (userLocation == null) {
            showError(R.string.tz_outstation_v2_location_error);
            return;
        }
        CalendarRequest.Location location = new CalendarRequest.Location();
        location.cityName = getString(R.string.tz_my_location);
        location.lat = userLocation.lat;
        location.lon = userLocation.lon;
        finishWithSelection(location);
    }

    @Override
    protected void onUserLocationError(Throwable throwable) {
        Logger.log(TAG, throwable);
        showError(R.string.tz_outstation_v2_location_error);
    }

    private void finishWithSelection(CalendarRequest.Location location) {
        if (isPickup()) {
            calendarRequest.source = location;
        } else {
            // The destination may not be the pickup city.
            if (calendarRequest.source != null && calendarRequest.source.id > 0 && calendarRequest.source.id == location.id) {
                showError(R.string.tz_outstation_v2_same_city_error);
                return;
            }
            calendarRequest.destination = location;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar_request", calendarRequest);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
