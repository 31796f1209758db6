/*
 * Location picker for hotel searches that takes a CalendarRequest from the intent, lets the user
 * choose a search result, suggested city, recent search or their current location, and writes the
 * choice into the request's source or destination. Every path that completes returns the whole
 * request with RESULT_OK and finishes. Search queries go to HotelBookingApi with the UserManager
 * location when one is known. A result of type 3 first gets coordinates from a details lookup and
 * is saved to LocationStore before it is returned. calendarRequest is the state that all these
 * paths mutate and send back.
 */
package com.valvaro.hotels.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.controller.UserManager;
import com.zalreto.location.component.callbacks.LocationSearchActivity;
import com.zalreto.location.component.database.LocationStore;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.location.model.GeoPoint;
import com.valvaro.hotels.location.model.PopularLocationResponse;
import com.valvaro.hotels.location.model.SearchLocationResponse;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class HotelLocationComponentActivity extends LocationSearchActivity<SearchLocationResponse, List<CalendarRequest.Location>, PopularLocationResponse> {
    /**
     * Handed to the base class through getSearchThreshold.
     */
    private static final int SEARCH_TYPE = 2;

    /**
     * Parameter names for the location-suggestion request built in buildSearchParams.
     */
    private static final String KEYWORD_KEY = "keyword";
    private static final String LAT_KEY = "lat";
    private static final String LON_KEY = "lon";

    /**
     * Parameter name under which fetchLocationDetails sends a result's placeId.
     */
    private static final String ID_KEY = "id";

    /**
     * Obtained from the application component in onCreate; used both for suggestions and for
     * location details.
     */
    private HotelBookingApi hotelApi;

    /**
     * Tracks the latest LocationStore save so cacheLocation can cancel a pending one before
     * starting another.
     */
    private Subscription locationSubscription;

    /**
     * Request read from the launching intent; selections are written into it, and it is sent back
     * as the result under the same "calendar_request" key.
     */
    private CalendarRequest calendarRequest;



    @Override
    protected BaseSearchResultFragment createSearchResultFragment() {
        return findViews();
    }

    @Override
    protected BaseSuggestedCitiesFragment createSuggestedCitiesFragment() {
        return setupSearchBar();
    }

    @Override
    protected BaseRecentSearchesFragment createRecentSearchesFragment() {
        return setupHint();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // calendarRequest and hotelApi are assigned before super.onCreate, so they are already set
        // if the base onCreate calls back into this class, for example into setupSearchBar, which
        // reads calendarRequest.
        readCalendarRequest();
        hotelApi = HotelsApplication.getInstance()
                .component().hotelBookingApi();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpMyLocationRow() {
        // The right icon is hidden but keeps its space (INVISIBLE, not GONE), and the row is
        // labelled with the nearby-hotels string.
        locationRightIcon.setVisibility(View.INVISIBLE);
        locationLeftIcon.setVisibility(View.VISIBLE);
        locationTitle.setText(getString(ResourceIds.StringIds.tz_near_by_hotels));
    }

    @Override
    protected int getMinQueryLength() {
        return 0;
    }

    @Override
    protected void onUserLocationFetched(UserLocation userLocation) {
        // Current-location path: applyUserLocation copies the fetched location into the request
        // and finishes.
        applyUserLocation(userLocation);
    }

    @Override
    protected void onUserLocationError(Throwable throwable) {

    }

    @Override
    protected String getSearchHint() {
        return getString(ResourceIds.StringIds.tz_hotels_search_hint);
    }

    protected HotelSearchResultFragment findViews() {
       return HotelSearchResultFragment.newInstance();
    }

    @Override
    protected int getSearchThreshold() {
        return SEARCH_TYPE;
    }

    @Override
    protected Observable<SearchLocationResponse> subscribeSearch(String query) {
        // Suggestions come from HotelBookingApi with the network module's error transformer
        // applied; no schedulers are set here.
        return hotelApi.getLocationSuggestions(buildSearchParams(query))
                .compose(NetworkModule.errorTransformer());
    }



    @Override
    protected void onSearchResultSelected(CalendarRequest.Location location, String query) {
        // These results carry no coordinates yet, so they are looked up before use
        if(location.type == 3){
            fetchLocationDetails(location);
        }else{
            // Any other type is written into the request and returned right away, without a
            // lookup.
            locationToUserLocation(location);
        }
    }


    @Override
    protected void onSearchResultError(Throwable throwable, String query) {

    }

    protected HotelSuggestedCitiesFragment setupSearchBar() {
        // Falls back to category 0 when the intent carried no request.
        return HotelSuggestedCitiesFragment.newInstance(calendarRequest == null ? 0 : calendarRequest.category);
    }

    @Override
    protected void onSuggestedCitySelected(CalendarRequest.Location location, String category) {
        // Suggested and recent picks are returned as they are, with no coordinate lookup.
        locationToUserLocation(location);
    }

    @Override
    protected void onSuggestedCityError(Throwable throwable, String category) {

    }

    protected HotelRecentSearchesFragment setupHint() {
        // Category 4 is fixed here, independent of calendarRequest.category, which is the category
        // cacheLocation saves under.
        return HotelRecentSearchesFragment.newInstance(4);
    }

    @Override
    protected void onRecentSearchSelected(CalendarRequest.Location location, String category) {
        locationToUserLocation(location);
    }

    @Override
    protected void onRecentSearchError(Throwable throwable, String category) {

    }




    /**
     * The activity finishes if the CalendarRequest extra is present but null. With no extra at all,
     * calendarRequest stays null.
     */
    private void readCalendarRequest() {
        if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("calendar_request")) {
            calendarRequest = (CalendarRequest) getIntent().getExtras().getSerializable("calendar_request");
            if (calendarRequest == null) {
                // finish() only schedules the close, so the method returns and onCreate still goes
                // on to super.onCreate with calendarRequest null.
                finish();
            }
        }
    }

    /**
     * Writes the chosen location into the request by locationRequestType, then returns the whole
     * request with RESULT_OK and closes the screen. The same Location object is stored, so later
     * changes to it show in the request.
     */
    private void locationToUserLocation(CalendarRequest.Location location) {
        setLocationSelection(location);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar_request", calendarRequest);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void applyUserLocation(UserLocation userLocation) {
        // Relies on calendarRequest being non-null, since it is dereferenced at once. Type 1 fills
        // source and type 2 fills destination, creating the Location if absent. Any other type
        // leaves the request unchanged but still returns it with RESULT_OK.
        if (calendarRequest.locationRequestType == 1) {
            if (calendarRequest.source == null) {
                calendarRequest.source = new CalendarRequest.Location();
            }
            calendarRequest.source.lat = userLocation.lat;
            calendarRequest.source.lon = userLocation.lon;
            // For category 4 the source gets locality as cityName and city as subTitle; other
            // categories use the formatted address and leave subTitle as it was.
            if(calendarRequest.category == 4){
                calendarRequest.source.cityName = userLocation.locality;
                calendarRequest.source.subTitle = userLocation.city;
            }else{
                calendarRequest.source.cityName = userLocation.formattedAddress;
            }

            // Marked type 3, the value that onSearchResultSelected treats as needing a details
            // lookup.
            calendarRequest.source.type = 3;
            calendarRequest.source.id = userLocation.id;
        } else if (calendarRequest.locationRequestType == 2) {
            if (calendarRequest.destination == null) {
                calendarRequest.destination = new CalendarRequest.Location();
            }
            calendarRequest.destination.lat = userLocation.lat;
            calendarRequest.destination.lon = userLocation.lon;
            calendarRequest.destination.type = 3;
            // The destination has no category 4 split and always takes the formatted address.
            calendarRequest.destination.cityName = userLocation.formattedAddress;
            calendarRequest.destination.id = userLocation.id;
        }
        // Same result packaging as locationToUserLocation: the full request under
        // "calendar_request".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar_request", calendarRequest);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setLocationSelection(CalendarRequest.Location location) {
        // locationRequestType 1 stores the location as source and 2 as destination; other values
        // change nothing.
        if (calendarRequest.locationRequestType == 1) {
            calendarRequest.source = location;
        } else if (calendarRequest.locationRequestType == 2) {
            calendarRequest.destination = location;
        }
    }

    private HashMap<String, Object> buildSearchParams(String term) {
        // Lat and lon are added only when UserManager has a location, while keyword is always
        // present. For example, a query "goa" with no known location yields just {keyword=goa}.
        UserLocation userLocation = UserManager.getInstance().getLocation();
        HashMap<String, Object> params = new HashMap();
        if (userLocation != null) {
            params.put(LAT_KEY, userLocation.lat);
            params.put(LON_KEY, userLocation.lon);
        }
        params.put(KEYWORD_KEY, term);
        return params;
    }

    /**
     * Looks up coordinates for a type 3 result by its placeId. A blank placeId means no request is
     * made and the screen stays open; a failed request or a null GeoPoint also leaves it open with
     * no result.
     */
    private void fetchLocationDetails(CalendarRequest.Location location) {
        HashMap<String, String> params = new HashMap();
        params.put(ID_KEY, location.placeId);
        if (!StringUtils.isBlank((CharSequence) location.placeId)) {
            // The request runs on the io scheduler and delivers on the main thread, so the result
            // handling and finish() happen on the UI thread. The subscription is added to the
            // inherited subscriptions collection.
            Subscription subscription = hotelApi.getLocationDetails(params)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GeoPoint>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(GeoPoint geoPoint) {
                    if (geoPoint != null) {
                        // Coordinates are written into the selected Location itself, which is then
                        // saved as a recent entry and returned.
                        location.lat = geoPoint.latitude;
                        location.lon = geoPoint.longitude;
                        cacheLocation(location);
                        locationToUserLocation(location);
                    }
                }
            });
            subscriptions.add(subscription);
        }
    }

    private void cacheLocation(CalendarRequest.Location location) {
        // Saves the location to LocationStore under calendarRequest.category only when it has a
        // non-blank cityName. Any save still pending from an earlier call is unsubscribed first,
        // so locationSubscription tracks one save at a time; failures are only logged.
        if (location != null && !StringUtils.isBlank((CharSequence) location.cityName)) {
            LocationStore store = new LocationStore();
            if(locationSubscription != null && !locationSubscription.isUnsubscribed()){
                locationSubscription.unsubscribe();
            }
            // The save runs on the io scheduler, and the caller does not wait for it before
            // returning the result and finishing.
            locationSubscription =store.saveLocationAsync(location, calendarRequest.category, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Logger.logException(throwable);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }
                    });
            subscriptions.add(locationSubscription);
        }
    }
}
