/*
 * Lets the user pick a bus trip location from typed search results, suggested cities, recent
 * searches or the device's current position, and returns the updated CalendarRequest to the caller
 * as the activity result. The request comes from the intent, and its category chooses the search
 * endpoint, the hint and the category given to each fragment. A list pick is checked with
 * BusHelper.isValidLocationForCategory and stored as a recent search when valid. It is then
 * written into source or destination according to locationRequestType, and the activity finishes
 * with RESULT_OK. A device position is resolved to a city by the API and handled in
 * handleLandingResult.
 */
package com.valvaro.bus.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.calendar.model.CalendarRequest.Location;
import com.zalreto.controller.UserManager;
import com.zalreto.location.component.database.LocationStore;
import com.zalreto.location.component.callbacks.LocationSearchActivity;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.zalreto.location.component.model.LocationSourceType;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.api.BusApi;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.location.models.BusLocationResultData;
import com.valvaro.bus.location.models.LocationQuery;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.models.landing.BusLandingCity;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class BusLocationComponentActivity extends LocationSearchActivity<BusLocationResultData, List<Location>, BusLocationResultData> {

    private static final String TAG = LocationSourceType.class.getSimpleName();

    private static final int SEARCH_TYPE = 2;
    /**
     * Read from the intent in loadCalendarRequest. The hint, the search, the fragments and the
     * selection handlers all read or update it, and it goes back whole as the activity result
     * under the same "calendar_request" key.
     */
    private CalendarRequest calendarRequest;
    /**
     * Latest save started by saveLocation, kept so that a new save can cancel one still running.
     */
    private Subscription saveSubscription;
    /**
     * API client from BusModule, used for text search in subscribeSearch and for the
     * coordinate-to-city lookup in searchNearbyLocation.
     */
    private BusApi locationService;

    @Override
    protected BaseSearchResultFragment createSearchResultFragment() {
        return buildSearchResultFragment();
    }

    @Override
    protected BaseSuggestedCitiesFragment createSuggestedCitiesFragment() {
        return buildSuggestedCitiesFragment();
    }

    @Override
    protected BaseRecentSearchesFragment createRecentSearchesFragment() {
        return buildRecentSearchesFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so they are ready for any of this class's
        // overrides that the base class calls during its own setup.
        loadCalendarRequest();
        locationService = BusModule.getInstance().component().getApi();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpMyLocationRow() {
        locationRightIcon.setVisibility(View.GONE);
        locationLeftIcon.setVisibility(View.VISIBLE);
        locationTitle.setText(getString(AppResources.StringRes.tz_my_location));
    }

    @Override
    protected int getMinQueryLength() {
        return 0;
    }

    @Override
    protected void onUserLocationFetched(UserLocation userLocation) {
        // The fetched position is turned into a city by the API and ends in handleLandingResult.
        searchNearbyLocation(userLocation);
    }

    @Override
    protected void onUserLocationError(Throwable error) {
    }

    @Override
    protected String getSearchHint() {
        final String hint;
        // Category 6 gets the source hint and every other category gets the destination hint; the
        // same split picks the endpoint in subscribeSearch.
        switch (calendarRequest.category) {
            case 6:
                hint = getString(AppResources.StringRes.tz_bus_source_location_picker_hint);
                break;
            default:
                hint = getString(AppResources.StringRes.tz_bus_destination_location_picker_hint);
                break;
        }
        return hint;
    }

    protected BusSearchResultFragment buildSearchResultFragment() {
        return BusSearchResultFragment.newInstance(calendarRequest.category);
    }

    @Override
    protected int getSearchThreshold() {
        return 2;
    }

    @Override
    protected Observable<BusLocationResultData> subscribeSearch(String term) {
        final Observable<BusLocationResultData> results;
        // Category 6 searches with getHiddenTrips and all other categories with getDestinations.
        // Both send the typed term plus the user's last known coordinates and route failures
        // through the shared network error transformer.
        switch (calendarRequest.category) {
            case 6:
                results = locationService.getHiddenTrips(buildLocationRequest(term)).compose(NetworkModule.<BusLocationResultData>errorTransformer());
                break;
            default:
                results = locationService.getDestinations(buildLocationRequest(term)).compose(NetworkModule.<BusLocationResultData>errorTransformer());
                break;
        }
        return results;
    }

    @Override
    protected void onSearchResultSelected(Location location, String term) {
        // A pick that passes the category check is tagged with how it was chosen. It is given type
        // 3, the value BusRecentSearchesFragment loads, and stored. finishWithSelection repeats
        // the check, so an invalid pick is neither stored nor returned, and the error message is
        // shown instead.
        if (BusHelper.isValidLocationForCategory(calendarRequest, location.id)) {
            calendarRequest.triggerPoint = "manual";
            location.type = 3;
            saveLocation(location, 0);
        }
        finishWithSelection(location);
    }

    @Override
    protected void onSearchResultError(Throwable e, String term) {

    }

    protected BusSuggestedCitiesFragment buildSuggestedCitiesFragment() {
        return BusSuggestedCitiesFragment.newInstance(calendarRequest.category);
    }

    @Override
    protected void onSuggestedCitySelected(Location location, String term) {
        // Same flow as onSearchResultSelected, with trigger point "suggested".
        if (BusHelper.isValidLocationForCategory(calendarRequest, location.id)) {
            calendarRequest.triggerPoint = "suggested";
            location.type = 3;
            saveLocation(location, 0);
        }
        finishWithSelection(location);
    }

    @Override
    protected void onSuggestedCityError(Throwable e, String term) {

    }

    protected BusRecentSearchesFragment buildRecentSearchesFragment() {
        return BusRecentSearchesFragment.newInstance(calendarRequest.category);
    }

    @Override
    protected void onRecentSearchSelected(Location location, String term) {
        // Same flow as onSearchResultSelected, with trigger point "recent_searches".
        if (BusHelper.isValidLocationForCategory(calendarRequest, location.id)) {
            calendarRequest.triggerPoint = "recent_searches";
            location.type = 3;
            saveLocation(location, 0);
        }
        finishWithSelection(location);
    }

    @Override
    protected void onRecentSearchError(Throwable e, String term) {
    }

    private void loadCalendarRequest() {
        // finish() is called only when the key is present but holds null; when the intent, its
        // extras or the key are missing, calendarRequest is left unset.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("calendar_request")) {
            calendarRequest = (CalendarRequest) getIntent().getExtras().getSerializable("calendar_request");
            if (calendarRequest == null) {
                finish();
            }
        }
    }

    /**
     * Sends 0,0 when UserManager knows no position. For example, with no location and term "abc"
     * the query carries latitude 0, longitude 0 and searchText "abc".
     */
    private LocationQuery buildLocationRequest(String query) {
        double latitude = 0;
        double longitude = 0;
        UserLocation location = UserManager.getInstance().getLocation();
        LocationQuery pickupLocationRequest = new LocationQuery();
        if (location != null) {
            latitude = location.lat;
            longitude = location.lon;
        }
        pickupLocationRequest.latitude = latitude;
        pickupLocationRequest.longitude = longitude;
        pickupLocationRequest.searchText = query;
        return pickupLocationRequest;
    }

    private void searchNearbyLocation(UserLocation userLocation) {
        // Joins the coordinates as "lat,lon" for getCityLatLong; lat 12.5 and lon 77.25 give
        // "12.5,77.25". The city comes back through LocationSelectionAction into
        // handleLandingResult, and failures go through ErrorLogAction to logError.
        StringBuilder latLon = new StringBuilder();
        latLon.append(userLocation.lat)
                .append(",")
                .append(userLocation.lon);
        // The lookup runs on the Schedulers.io() scheduler and the result is handled on AndroidSchedulers.mainThread(); the
        // subscription is kept in subscriptions.
        subscriptions.add(
                locationService.getCityLatLong(latLon.toString())
                        .compose(NetworkModule.<BusLandingCity>errorTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LocationSelectionAction.create(this),
                                ErrorLogAction.getInstance())
        );
    }

    /**
     * Package-private static hook so ErrorLogAction can log lookup failures under this class's
     * TAG.
     */
    static void logError(Throwable e) {
        Logger.logTaggedException(TAG, e);
    }

    /**
     * The city is checked and written into source only when locationRequestType is 1, and source
     * is created first if it is null; for any other type the request is returned unchanged. A null
     * result, a blank city name or an invalid city id sends an analytics event, shows the error
     * and leaves the activity open.
     */
    void handleLandingResult(BusLandingCity result) {
        if (calendarRequest.locationRequestType == 1) {
            if (result == null || StringUtils.isBlank(result.cityName) || !BusHelper.isValidLocationForCategory(calendarRequest, result.cityId)) {
                BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_errors_source_destination_same_shown, "bus_landing", "", "", ""));
                showError(AppResources.StringRes.tz_bus_location_error_msg);
                return;
            }
            if (calendarRequest.source == null) {
                calendarRequest.source = new Location();
            }
            calendarRequest.source.cityName = result.cityName;
            calendarRequest.source.id = result.cityId;
            calendarRequest.triggerPoint = "my_location";
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar_request", calendarRequest);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void finishWithSelection(Location location) {
        // An invalid location sends an analytics event with its city name, shows the error and
        // returns without a result, so the user can pick again.
        if (!BusHelper.isValidLocationForCategory(calendarRequest, location.id)) {
            BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_errors_source_destination_same_shown, "bus_landing", "", location.cityName, location.cityName));
            showError(AppResources.StringRes.tz_bus_location_error_msg);
            return;
        }
        setSelectedLocation(location);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar_request", calendarRequest);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Type 1 replaces source and type 2 replaces destination. Any other value changes neither, yet
     * finishWithSelection still returns RESULT_OK.
     */
    private void setSelectedLocation(Location result) {
        if (calendarRequest.locationRequestType == 1) {
            calendarRequest.source = result;
        } else if (calendarRequest.locationRequestType == 2) {
            calendarRequest.destination = result;
        }
    }

    private void saveLocation(Location location, int category) {
        // Locations without a city name are not stored. An earlier save that is still running is
        // unsubscribed first, so at most one save from this activity is in flight, and the new one
        // is also added to subscriptions.
        if (location != null && !StringUtils.isBlank(location.cityName)) {
            LocationStore locationStore = new LocationStore();
            if (saveSubscription != null && !saveSubscription.isUnsubscribed())
                saveSubscription.unsubscribe();
            // Passes the request's category and the caller's category argument, which is 0 at
            // every call site here. A save error is only logged, and the boolean result is
            // ignored.
            subscriptions.add(saveSubscription = locationStore.saveLocationAsync(location, calendarRequest.category, category)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logException(e);
                        }

                        @Override
                        public void onNext(Boolean isSaved) {
                        }
                    }));
        }
    }
}
