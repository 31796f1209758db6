/*
 * Shows location suggestions for a typed query and turns a tapped suggestion into a location with
 * coordinates. Autocomplete, nearby-search and place-detail requests go first to the app's backend
 * while the application-wide enabled flag is true, and each backend reply rewrites that flag from
 * its upStatus. A backend error or a reply without an "ok" status falls back to the Places client,
 * the Places web endpoint or a place-id/address lookup. Autocomplete results are merged with saved
 * history entries for the same text and deduplicated by place id before display. The chosen
 * location is either emitted on a subject for the caller, or broadcast as an event, saved to
 * history and handed to the hosting picker activity. Views and the subscription container are
 * built in onCreateView, the first query loads once in onStart, and open requests are cancelled in
 * onStop and onDestroyView.
 */
package com.zalreto.location;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.controller.UserManager;
import com.zalreto.data.Place;
import com.zalreto.database.SavedLocationsStore;
import com.zalreto.location.data.AutocompleteEnvelope;
import com.zalreto.location.data.AutocompleteResponse;
import com.zalreto.location.data.AutocompleteResponse.Prediction;
import com.zalreto.location.data.NearbyEnvelope;
import com.zalreto.location.data.NearbySearchResponse;
import com.zalreto.location.data.PlaceDetailEnvelope;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.places.api.GeocodeResponse;
import com.zalreto.places.api.GeocodeResponse.AddressComponent;
import com.zalreto.placepicker.BaseLocationFragment;
import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.UserLocationObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import rx.subjects.PublishSubject;
import modularity.core.DividerDecoration;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * fragment showing the result for location search
 */
public class LocationSearchResultFragment extends BaseLocationFragment {

    private static final String CATEGORY = "category";
    /**
     * Argument keys read in onCreateView; a missing key reads as false, so the one-argument
     * newInstance leaves all three flags off.
     */
    private static final String FINAL_LOCATION_CALLBACK_REQUIRED = "is_final_location_callback_required";
    private static final String ADDRESS_LINE_ICON_REQUIRED = "is_address_line_item_icon_required";
    private static final String SEARCH_RESULT_HEADER_REQUIRED = "is_search_result_header_required";

    final String TAG = LocationSearchResultFragment.class.getName();

    /**
     * Sent as the components parameter in place of location and radius whenever no
     * current-location text is known.
     */
    private static final String COUNTRY_FILTER = "country:in";
    /**
     * Matched, ignoring case, against only the first type of each address component in
     * extractCity; the level 2 match is preferred and level 1 is the fallback.
     */
    private static final String ADMIN_AREA_LEVEL_2 = "administrative_area_level_2";
    private static final String ADMIN_AREA_LEVEL_1 = "administrative_area_level_1";

    /**
     * Default bounds for Places client autocomplete, given as southwest then northeast corner;
     * reset here on every onCreateView and replaced once onLocationReceived runs.
     */
    private static final LatLngBounds INDIA_BOUNDS = new LatLngBounds(new LatLng(8.447922, 68.642578), new LatLng(38.012394, 97.866211));
    public static final String QUERY_ARG = "location_query";
    /**
     * Sent with the location parameter to both the backend and the Places web fallback; it is
     * never sent together with the components filter.
     */
    private final String DEFAULT_RADIUS = "50000";
    private final String INPUT = "input";
    private final String KEYWORD = "keyword";
    private final String LOCATION = "location";
    private final String RADIUS = "radius";
    private final String COMPONENTS = "components";

    /**
     * Holds "lat,lon", for example "12.9,77.6"; an empty string makes every request use the
     * country components filter instead of location and radius.
     */
    private String currentLocationText;
    private LatLngBounds searchBounds;

    private MobileAppApi apiService;
    private JhampakView progressBar;
    private View resultsBody;
    private View noResultsView;
    private RecyclerView resultsList;
    private LocationResultAdapter suggestionsAdapter;
    /**
     * Shared by loadSuggestions and onSearch, so at most one list request is in flight and a new
     * one unsubscribes the old one.
     */
    private Subscription searchSubscription;
    private SavedLocationsStore searchHistoryStore;

    /**
     * Holds the place-detail lookups started by clicks; cleared in onStop and disposed in
     * onDestroyView.
     */
    CompositeSubscription subscriptions;

    /**
     * Stays true for the life of this instance, so restarting the fragment does not reload the
     * initial query over results the user already has.
     */
    private boolean hasLoaded;

    /**
     * Only the query is stored; the three display flags are absent and read as false.
     */
    public static LocationSearchResultFragment newInstance(String searchQuery) {

        LocationSearchResultFragment locationSearchResultFragment = new LocationSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(QUERY_ARG, searchQuery);
        locationSearchResultFragment.setArguments(bundle);

        return locationSearchResultFragment;

    }

    /**
     * The booleans are stored under the argument keys and copied into fields in onCreateView.
     */
    public static LocationSearchResultFragment newInstance(String searchQuery, boolean isFinalLocationCallbackRequired, boolean isAddressLineIconRequired, boolean isSearchResultHeaderRequired) {

        LocationSearchResultFragment locationSearchResultFragment = new LocationSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(QUERY_ARG, searchQuery);
        bundle.putBoolean(FINAL_LOCATION_CALLBACK_REQUIRED, isFinalLocationCallbackRequired);
        bundle.putBoolean(ADDRESS_LINE_ICON_REQUIRED, isAddressLineIconRequired);
        bundle.putBoolean(SEARCH_RESULT_HEADER_REQUIRED, isSearchResultHeaderRequired);
        locationSearchResultFragment.setArguments(bundle);

        return locationSearchResultFragment;

    }

    /**
     * Binds the views and reads the argument flags; it must run before onStart because
     * subscribeToEvents and the list requests use the adapter, views and composite created here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(AppResources.LayoutRes.tz_location_result_fragment, container, false);

        Logger.debug(TAG, "location result fragment created");

        progressBar = (JhampakView) rootView.findViewById(AppResources.IdRes.pBar);
        resultsBody = rootView.findViewById(AppResources.IdRes.rl_body);
        noResultsView = rootView.findViewById(AppResources.IdRes.location_no_results);
        resultsList = (RecyclerView) rootView.findViewById(AppResources.IdRes.rv_results);
        searchHistoryStore = new SavedLocationsStore();

        // The signed-in user's saved location seeds the location text, so the first request is
        // biased to it before any device location arrives.
        UserLocation userLocation = UserManager.getInstance().getLocation();

        searchBounds = INDIA_BOUNDS;
        currentLocationText = (userLocation == null) ? "" : userLocation.lat + "," + userLocation.lon;


        // Without arguments the three flags keep their current values, which are false on a new
        // instance.
        if (this.getArguments() != null) {
            finalLocationCallbackRequired = this.getArguments().getBoolean(FINAL_LOCATION_CALLBACK_REQUIRED);
            addressLineIconRequired = this.getArguments().getBoolean(ADDRESS_LINE_ICON_REQUIRED);
            headerRequired = this.getArguments().getBoolean(SEARCH_RESULT_HEADER_REQUIRED);
        }

        rootView.findViewById(AppResources.IdRes.tz_tv_search_result_header).setVisibility(headerRequired ? View.VISIBLE : View.GONE);

        resultsList.setHasFixedSize(true);
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultsList.addItemDecoration(new DividerDecoration(getActivity(), AppResources.DrawableRes.tz_gray_line_divider));

        // The adapter's hotel mode follows the address-line icon flag; the adapter must exist
        // before subscribeToEvents, which returns early when it is null.
        suggestionsAdapter = new LocationResultAdapter();
        suggestionsAdapter.setHotelMode(addressLineIconRequired);
        resultsList.setAdapter(suggestionsAdapter);

        apiService = ZalretoApplication.getInstance().component().mobileAppApi();

        // Created here and not in onStart, so clearing it in onStop leaves it usable for clicks
        // after a restart.
        subscriptions = new CompositeSubscription();

        return rootView;

    }

    /**
     * Runs only when the key is empty or differs from lastQuery; after onSearch("cafe") sets
     * lastQuery, loadSuggestions("cafe") leaves the nearby results in place, while
     * loadSuggestions("caf") reloads and clears lastQuery.
     */
    public void loadSuggestions(String searchKey) {
        Logger.debug(TAG, "location result initSuggestionsList");

        if (searchKey.length() <= 0 || !searchKey.equals(lastQuery)) {

                // Cancels the previous request so a slower, older response cannot overwrite the
                // results for the newer key.
                if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
                    searchSubscription.unsubscribe();
                }

                // Clearing lastQuery means the next loadSuggestions call always runs, even with
                // the key that onSearch last submitted.
                lastQuery = null;

                showLoading();

                // The history merge in the map step happens before observeOn, so only the finished
                // list reaches the main thread; a null response goes through as null.
                searchSubscription =
                    autocompleteObservable(ZalretoApplication.getInstance().enabled, searchKey)
                            .map(response -> response != null ? insertUniqueSuggestionsFromDb(response.getPredictions(), searchKey) : null)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<Prediction>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.debug(TAG, "Got an error!");
                                    // showError only hides the progress bar; the results body and
                                    // no-results view keep whatever visibility they had.
                                    showError(e);
                                }

                                @Override
                                public void onNext(List<Prediction> predictions) {
                                    // A null list, from a failed Places lookup, and an empty list
                                    // both show the no-results view.
                                    if (predictions != null && predictions.size() > 0) {
                                        showResults();
                                        Logger.debug(TAG, "no of predictions: " + predictions.size());
                                        suggestionsAdapter.setLocations(predictions);

                                    } else {
                                        showNoResults();
                                    }
                                }
                            });

        }
    }

    /**
     * Registers the click handler that resolves a tapped prediction to a location. Called from
     * onStart, so each start replaces the previous handler with a fresh one.
     */
    public void subscribeToEvents() {

        // Unsubscribing the old handler first keeps one click from starting two lookups after
        // repeated starts.
        if (clickSubscription != null && !clickSubscription.isUnsubscribed()) {
            clickSubscription.unsubscribe();
        }

        if (suggestionsAdapter != null) {
            // Each tap shows the progress view and starts its own detail lookup; taps do not
            // cancel earlier lookups.
            clickSubscription = suggestionsAdapter.resultClickSubject.subscribe(prediction -> {
                Logger.debug(TAG, "prediction clicked:" + prediction.getDescription());
                showProgress();
                final String placeId = prediction.getPlaceId();
                String description = prediction.getDescription();
                // The shared enabled flag chooses backend or fallback at the time of the tap, not
                // when the list was loaded.
                Subscription subscription = fetchPlaceDetails(ZalretoApplication.getInstance().enabled, placeId, description)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserLocation>() {
                            @Override
                            public void onCompleted() {
                                // Only paths that complete reach here; a lookup served by the
                                // already-resolved branch of resolveUserLocation emits without
                                // completing, and its progress is hidden by onLocationSelected.
                                progressView.dismiss();
                            }

                            @Override
                            public void onError(Throwable error) {
                                hideProgress();
                                Logger.error(TAG, "Error while fetching location data ", error);
                                // A failed lookup still reports a selection, with a null location,
                                // so the caller always receives an outcome; in the non-final
                                // branch the null is not saved to history.
                                onLocationSelected(null, placeId);
                            }

                            @Override
                            public void onNext(UserLocation result) {
                                // The tapped text replaces the resolved address, so history and
                                // the caller keep the wording the user saw.
                                if (result != null && !TextUtils.isEmpty(prediction.getDescription())) {
                                    result.formattedAddress = prediction.getDescription();
                                }
                                onLocationSelected(result, placeId);
                            }
                        });
                subscriptions.add(subscription);
            });
        }

    }

    /**
     * Replaced on every onStart by subscribeToEvents.
     */
    private Subscription clickSubscription;
    private boolean finalLocationCallbackRequired;
    private boolean addressLineIconRequired;
    private boolean headerRequired;
    /**
     * A PublishSubject passes on only values emitted after subscription, so a caller must
     * subscribe through getLocationSubject before the user taps a result.
     */
    private PublishSubject<UserLocation> locationSubject = PublishSubject.create();



    /**
     * True when the last character of the user's mobile number appears anywhere in the stored
     * preference string; with "024" stored, a number ending in 4 qualifies and one ending in 5
     * does not, and an absent or empty value gives false.
     */
    private static boolean isSampledUser() {
        boolean isSampledUser = false;
        PreferenceStore pref = PreferenceStore.getInstance();
        String sampledUserNumbers = pref.getString("sampled_user_number", null);
        if (!TextUtils.isEmpty(sampledUserNumbers)) {
            String mobileNumber = UserManager.getInstance().getUserInfo().getMobileNumber();
            if (sampledUserNumbers.contains("" + mobileNumber.charAt(mobileNumber.length() - 1))) {
                isSampledUser = true;
            }
        }
        return isSampledUser;
    }

    /**
     * With the final-location flag set, the result only goes to the subject returned by
     * getLocationSubject. Otherwise a location-changed event is posted, the result is saved
     * to history, and the hosting picker activity is notified.
     */
    public void onLocationSelected(@Nullable UserLocation result, String referenceId) {
        // Runs before either branch, so progress is hidden for both the subject path and the
        // broadcast path.
        hideProgress();

        if (finalLocationCallbackRequired) {
            locationSubject.onNext(result);
        } else {
                EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
                EventKey<Boolean> key21 = ZalretoApplication.getInstance().component().locationChangedEventKey();

                // The location-changed event is posted only when the component supplies a key;
                // saving and notifying the activity happen either way.
                if (key21 != null) {
                    eventBus.post(key21, true);
                }

                saveLocationToHistory(result, referenceId);

                // The activity is notified only when the host is that picker type; other hosts get
                // just the event and the history entry.
                if (getActivity() instanceof LocationPickerActivityV2) {
                    ((LocationPickerActivityV2) getActivity()).onLocationSelected(result);
                }
        }
    }

    public PublishSubject<UserLocation> getLocationSubject() {
        return locationSubject;
    }

    /**
     * Skips a null location, a null id or an empty address, so failed lookups leave history
     * unchanged.
     */
    private void saveLocationToHistory(UserLocation location, final String referenceId) {
        if(location == null || referenceId == null || TextUtils.isEmpty(location.formattedAddress)) {
            return;
        }

        final Place place = new Place();
        place.setAddress(location.formattedAddress);
        place.setLat(location.lat);
        place.setLon(location.lon);
        place.setPlaceId(referenceId);

        // A new store instance is used here instead of the field set in onCreateView.
        final SavedLocationsStore searchHistoryStore = new SavedLocationsStore();
        searchHistoryStore.save(place);
    }

    @Override
    protected void onLocationReceived(Location location) {
        // Both corners are the same point, so the bounds cover zero area and bias autocomplete
        // toward that point.
        LatLngBounds boundsWithCenterAndLatLngDistance = new LatLngBounds(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(location.getLatitude(), location.getLongitude()));
        Logger.debug(TAG, "onReceiveCurrentLocation called");
        // Later backend and web requests switch from the country filter to location plus radius.
        currentLocationText = location.getLatitude() + "," + location.getLongitude();
        searchBounds = boundsWithCenterAndLatLngDistance;
    }

    /**
     * Returns null when the Places client is absent or the call fails; the buffer is released on
     * both the failure and success paths.
     */
    private AutocompleteResponse fetchPlaceAutocomplete(CharSequence constraint) {
        if (googleApiClient == null)
            return null;

        Logger.debug(TAG, "listResults fetching geoDataApi");
        PendingResult<AutocompletePredictionBuffer> results =
                Places.GeoDataApi.getAutocompletePredictions(googleApiClient, constraint.toString(), searchBounds, null);

        // Blocks for up to 60 seconds, so this must run off the main thread; it runs when
        // resolveAutocomplete's observable is subscribed.
        AutocompletePredictionBuffer autocompletePredictions = results.await(60L, TimeUnit.SECONDS);

        Status status = autocompletePredictions.getStatus();
        if (!status.isSuccess()) {
            Log.e(TAG, "Error getting autocomplete prediction API call: " + status.toString());
            autocompletePredictions.release();
            return null;
        }
        Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
        AutocompleteResponse autocompleteResponse = new AutocompleteResponse();
        List<AutocompleteResponse.Prediction> predictions = new ArrayList<>(autocompletePredictions.getCount());
        while (iterator.hasNext()) {
            AutocompletePrediction prediction = iterator.next();
            // Each prediction keeps only its full text and place id, the same shape used for
            // backend and history suggestions.
            AutocompleteResponse.Prediction p = (new AutocompleteResponse()).new Prediction(prediction.getFullText(null).toString(), prediction.getPlaceId());
            predictions.add(p);
        }
        autocompletePredictions.release();
        autocompleteResponse.setPredictions(predictions);
        // Marking the status "OK" lets resolveAutocomplete pass this response through unchanged
        // when it reaches the flatMap in autocompleteObservable.
        autocompleteResponse.setStatus("OK");
        return autocompleteResponse;
    }


    /**
     * Backend chain: map the envelope, recover from errors by falling back, then flatMap through
     * resolveAutocomplete, which passes an "ok" body through and falls back for anything else.
     */
    private Observable<AutocompleteResponse> autocompleteObservable(boolean serverUp, final String searchKey) {
        Observable<AutocompleteResponse> autocompleteApiObservable;
        Logger.debug(TAG, "server status: "+serverUp);
        if (serverUp) {

            Map<String, Object> urlParams = new HashMap<>();
            urlParams.put(INPUT, searchKey);

            // Location and radius are sent when known; otherwise the request is limited by the
            // country components filter.
            if (!TextUtils.isEmpty(currentLocationText)) {
                urlParams.put(LOCATION, currentLocationText);
                urlParams.put(RADIUS, DEFAULT_RADIUS);
            } else {
                urlParams.put(COMPONENTS, COUNTRY_FILTER);
            }
            autocompleteApiObservable = apiService.getAutocompleteSuggestions(urlParams).map(new Func1<AutocompleteEnvelope, AutocompleteResponse>() {
                @Override
                public AutocompleteResponse call(AutocompleteEnvelope autocompleteEnvelope) {
                    // An upStatus other than 1 sets the shared flag false, so later requests in
                    // this class skip the backend until a reply sets it true again.
                    ZalretoApplication.getInstance().enabled = autocompleteEnvelope.upStatus == 1;
                    return autocompleteEnvelope.body;
                }
            })
            .onErrorResumeNext(throwable -> {
                // The fallback result also passes through the following flatMap: an "OK" result is
                // re-emitted as is, while a null one triggers one more Places lookup.
                Logger.debug(TAG, "got error" + throwable.getMessage());
                Logger.logException(throwable);
                return resolveAutocomplete(searchKey, null);
            })
            .flatMap(response -> resolveAutocomplete(searchKey, response));
        } else {
            Logger.debug(TAG, "calling places API as server status false");
            autocompleteApiObservable = resolveAutocomplete(searchKey, null);
        }

        return autocompleteApiObservable;
    }

    Observable<AutocompleteResponse> resolveAutocomplete(final String query, final AutocompleteResponse response) {
        // Status is compared ignoring case, so "OK" and "ok" both count as usable.
        Logger.debug(TAG,"getPlacesAutoCompleteObservable called");

        // if the server response is usable, there is no need to call the places api
        if (response != null && response.getStatus().equalsIgnoreCase("ok")) {
            // The usable response is re-emitted and completed without any network call.
            return Observable.create(new Observable.OnSubscribe<AutocompleteResponse>() {
                @Override
                public void call(Subscriber<? super AutocompleteResponse> subscriber) {
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }
            });
        }
        else {
            Logger.debug(TAG, "Calling Places Autocomplete API");

            return Observable.create(new Observable.OnSubscribe<AutocompleteResponse>() {

                @Override
                public void call(Subscriber<? super AutocompleteResponse> subscriber) {
                    // Observable.create defers the blocking Places call until subscription, so it
                    // runs on the subscriber's thread rather than where the chain was built.
                    subscriber.onNext(fetchPlaceAutocomplete(query));
                    subscriber.onCompleted();
                }
            });
        }
    }

    /**
     * Mutates and returns the same list; saved entries are appended after the remote ones, so on a
     * shared place id the remote prediction is kept.
     */
    private List<Prediction> insertUniqueSuggestionsFromDb(List<Prediction> predictions, String searchKey) {
        Logger.debug(TAG, "insertUniqueSuggestionsFromDB called");

        // since we are employing both google provided autocomplete as well as autocomplete locations
        // fetched from local db (the ones saved by user previously), since these two results could overlap
        // we filter them out and better not display a location twice

        addSavedSuggestions(searchKey, predictions);
        removeDuplicates(predictions);
        return predictions;
    }

    private void addSavedSuggestions(String searchKey, List<Prediction> predictions) {
        // Each place found in history for the key becomes a prediction with its saved address and
        // place id.
        List<Place> dbPlaces = searchHistoryStore.searchByAddress(searchKey);

        for (Place location : dbPlaces) {
            Prediction prediction = (new AutocompleteResponse()).new Prediction(location.getAddress(), location.getPlaceId());
            predictions.add(prediction);
        }
    }

    private void removeDuplicates(List<Prediction> predictions) {
        // keeps the first prediction for each place id
        Map<String, Boolean> seen = new HashMap<>();
        // Iterating over a copy lets matches be removed from the original list without a
        // ConcurrentModificationException.
        List<Prediction> allPrediction = new ArrayList<>();
        allPrediction.addAll(predictions);
        for(Prediction prediction : allPrediction) {
            String currentPlaceId = prediction.getPlaceId();
            // Predictions without a place id are never removed, even when their text repeats.
            if(currentPlaceId != null) {
                // For [A id1, B id2, C id1], C is removed and [A, B] remains, because the first
                // occurrence of each id is marked as seen.
                if(seen.containsKey(currentPlaceId) && seen.get(currentPlaceId)) {
                    predictions.remove(prediction);
                } else {
                    seen.put(prediction.getPlaceId(), true);
                    continue;
                }

            }
        }
    }

        /**
         * With a non-null location the observable emits it without calling onCompleted; otherwise
         * it returns a lookup chosen by isSampledUser.
         */
        private Observable<UserLocation> resolveUserLocation(final String placeId, final String address, final UserLocation userLocationCache) {

        // if cache has the data, there is no need to call the places api again

        Observable<UserLocation> placeDetailsApiObservable;

        if (userLocationCache != null) {
            return Observable.create(new Observable.OnSubscribe<UserLocation>() {

                @Override
                public void call(Subscriber<? super UserLocation> subscriber) {
                    subscriber.onNext(userLocationCache);
                }
            });
        } else {
            Logger.debug(TAG, "Calling Places UserLocation API");

            // re-route for sampled users

            if (isSampledUser()) {
                // Sampled users resolve by place id through the Places client; all others resolve
                // by the address text.
                Logger.debug(TAG, "Using place api to fetch location from place-id : " + placeId);
                placeDetailsApiObservable = LocationGeocoder.getLocationFromPlaceId(googleApiClient, placeId);
            } else {
                Logger.debug(TAG, "Using geo-coder api to fetch location : " + address);
                placeDetailsApiObservable = ObservableSchedulers.applyMainThreadSchedulers(UserLocationObservables.fromString(address));
            }
            return placeDetailsApiObservable;
        }

    }

    /**
     * Same pattern as autocompleteObservable: backend details first, errors and fallback results
     * passed on through resolveUserLocation.
     */
    private Observable<UserLocation> fetchPlaceDetails(boolean serverUp, final String placeId, final String address) {
        Observable<UserLocation> placeI18nDetailsApiObservable;

        // The backend receives only the place id; the address is used only by the fallback lookup.
        final Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("placeid", placeId);

        Logger.debug(TAG, "server status: "+serverUp);
        if (serverUp) {
            placeI18nDetailsApiObservable = apiService.getPlaceDetails(urlParams)
                    .map(new Func1<PlaceDetailEnvelope, UserLocation>() {
                        @Override
                        public UserLocation call(PlaceDetailEnvelope placeDetailEnvelope) {
                            UserLocation userLocation = new UserLocation();
                            GeocodeResponse responsei18n = placeDetailEnvelope.body;
                            // Updates the shared backend flag the same way as the autocomplete and
                            // nearby replies do.
                            ZalretoApplication.getInstance().enabled = placeDetailEnvelope.upStatus == 1;
                            // A missing result or geometry throws inside map, and the error
                            // handler below turns that into the fallback lookup.
                            userLocation.formattedAddress = responsei18n.getResult().getFormattedAddress();
                            userLocation.lat = responsei18n.getResult().getGeometry().getLocation().getLat();
                            userLocation.lon = responsei18n.getResult().getGeometry().getLocation().getLng();

                            String city = extractCity(responsei18n);

                            // A blank city is stored as an empty string rather than null.
                            userLocation.city = StringUtils.isBlank(city) ? "" : city;


                            return userLocation;

                        }
                    })
                    .onErrorResumeNext(throwable -> {
                        Logger.debug(TAG, "got error" + throwable.getMessage());
                        Logger.logException(throwable);
                        // The fallback's emission also reaches the following flatMap, which
                        // re-emits a non-null location and starts another lookup for a null one.
                        return resolveUserLocation(placeId, address, null);
                    })
            .flatMap(location -> resolveUserLocation(placeId, address, location));
        } else {
            Logger.debug(TAG, "calling places API as server status false");
            // With the backend flag off, the lookup goes straight to the Places client or address
            // path.
            placeI18nDetailsApiObservable = resolveUserLocation(placeId, address, null);
            return placeI18nDetailsApiObservable;
       }

        return placeI18nDetailsApiObservable;
    }

    /**
     * Returns null when the response or result is null, and null or blank when no component has a
     * matching first type.
     */
    private String extractCity(GeocodeResponse responsei18n) {
        String city = null;

        if(responsei18n == null || responsei18n.getResult() == null) return city;

        // For components [locality "A", administrative_area_level_2 "B",
        // administrative_area_level_1 "C"] the result is "B"; without the "B" entry it is "C".
        List<AddressComponent> addressComponentList = responsei18n.getResult().getAddressComponents();
        for (AddressComponent a : addressComponentList) {
            if (a != null && !StringUtils.isEmptyList(a.getTypes())) {
                if (ADMIN_AREA_LEVEL_2.equalsIgnoreCase(a.getTypes().get(0))) {
                    city = a.getLongName();
                    break;
                }
            }
        }

        // Level 1 is tried only when level 2 gave no name or a blank one.
        if (StringUtils.isBlank(city)) {
            for (AddressComponent a : addressComponentList) {
                if (a != null && !StringUtils.isEmptyList(a.getTypes())) {
                    if (ADMIN_AREA_LEVEL_1.equalsIgnoreCase(a.getTypes().get(0))) {
                        city = a.getLongName();
                        break;
                    }
                }
            }
        }

        return city;

    }

    public void onSearch(final String s) {
        // Recording the submitted text makes a following loadSuggestions call with the same key a
        // no-op, keeping these results.
        lastQuery = s;

        Logger.debug(TAG, "search key clicked");

        // The results body is hidden while loading, and is shown again only for a non-empty list.
        showLoading();

        if (searchSubscription != null && !searchSubscription.isUnsubscribed())
            searchSubscription.unsubscribe();

        // This subscription goes into searchSubscription, so a later search or a new key in
        // loadSuggestions cancels it.
        searchSubscription =
                nearbySearchObservable(s, ZalretoApplication.getInstance().enabled)
                        .map(this::toSuggestions)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<Prediction>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null nearby response makes toSuggestions throw, which also arrives
                        // here.
                        Logger.debug(TAG, "place search api error");
                        showError(e);
                    }

                    @Override
                    public void onNext(List<Prediction> predictions) {
                        if (predictions != null && predictions.size() > 0) {
                            showResults();
                            Logger.debug(TAG, "no of place search results: " + predictions.size());

                            suggestionsAdapter.setLocations(predictions);

                        } else {
                            showNoResults();
                        }
                    }
                });


    }

    /**
     * Same backend-then-fallback chain as autocompleteObservable, but sends the text as keyword.
     */
    private Observable<NearbySearchResponse> nearbySearchObservable(final String searchKey, boolean isServerSystemStatusUp) {
        Observable<NearbySearchResponse> placesNearbySearchApiObservable;
        Logger.debug(TAG, "server status: "+isServerSystemStatusUp);
        if (isServerSystemStatusUp) {

            Map<String, Object> urlParams = new HashMap<>();
            urlParams.put(KEYWORD, searchKey);
            if (!TextUtils.isEmpty(currentLocationText)) {
                urlParams.put(LOCATION, currentLocationText);
                urlParams.put(RADIUS, DEFAULT_RADIUS);
            } else {
                urlParams.put(COMPONENTS, COUNTRY_FILTER);

            }
            placesNearbySearchApiObservable = apiService.searchNearbyPlaces(urlParams).map(new Func1<NearbyEnvelope, NearbySearchResponse>() {
                @Override
                public NearbySearchResponse call(NearbyEnvelope nearbyEnvelope) {
                    NearbySearchResponse responseBody = nearbyEnvelope.body;
                    // An upStatus other than 1 turns the backend off for later requests in this
                    // class.
                    ZalretoApplication.getInstance().enabled = nearbyEnvelope.upStatus == 1;
                    return responseBody;
                }
            }).onErrorResumeNext(throwable -> {
                Logger.debug(TAG, "got error" + throwable.getMessage());
                Logger.logException(throwable);
                // The fallback's emission also passes through the following flatMap; an "ok" body
                // is re-emitted, anything else triggers another web request.
                return resolveNearbySearch(searchKey, null);
            })
            .flatMap(response -> resolveNearbySearch(searchKey, response));

        } else {
            Logger.debug(TAG, "calling places API as server status false");
            placesNearbySearchApiObservable = resolveNearbySearch(searchKey, null);
        }

        return placesNearbySearchApiObservable;

    }

    /**
     * A usable response is re-emitted without onCompleted; otherwise the Places nearby-search web
     * URL is built and fetched through the app's API service.
     */
    Observable<NearbySearchResponse> resolveNearbySearch(final String searchKey, final NearbySearchResponse response) {
        Observable<NearbySearchResponse> placesApiObservable;
        Logger.debug(TAG, "getGooglePlaceSearchApiObservable called");
        if (response != null && response.getStatus().equalsIgnoreCase("ok")) {
            // The status check matches resolveAutocomplete: case is ignored, and a null response
            // goes to the web request.
            placesApiObservable = Observable.create(new Observable.OnSubscribe<NearbySearchResponse>() {
                @Override
                public void call(Subscriber<? super NearbySearchResponse> subscriber) {
                    subscriber.onNext(response);
                }
            });
        } else {
            Logger.debug(TAG, "Calling Google Places Search API");
            final String PLACES_SEARCH_URI = "nearbysearch";
            final String OUTPUT_FORMAT = "json";

            // The URL carries the keyword and the Android geo key from string resources, and
            // resolving that string needs the fragment attached.
            final Uri.Builder builder = new Uri.Builder()
                    .scheme("https")
                    .authority("maps.googleapis.com")
                    .appendPath("maps")
                    .appendPath("api")
                    .appendPath("place").appendPath(PLACES_SEARCH_URI)
                    .appendPath(OUTPUT_FORMAT)
                    .appendQueryParameter(KEYWORD, searchKey)
                    .appendQueryParameter("key", getString(AppResources.StringRes.api_key_google_android_geo));

            // Uses the same location-or-country choice as the backend request, based on the
            // location text at the time the URL is built.
            if (!TextUtils.isEmpty(currentLocationText)) {
                builder.appendQueryParameter(LOCATION, currentLocationText)
                        .appendQueryParameter(RADIUS, DEFAULT_RADIUS);
            } else {
                builder.appendQueryParameter(COMPONENTS, COUNTRY_FILTER);
            }

            // The full URL is passed to the API service rather than a path relative to its base.
            placesApiObservable = apiService.searchNearbyPlacesByUrl(builder.build().toString());
        }
        return placesApiObservable;
    }

    /**
     * Each nearby place becomes a prediction whose text is "name, vicinity"; name "Cafe" with
     * vicinity "MG Road" gives "Cafe, MG Road".
     */
    public List<AutocompleteResponse.Prediction> toSuggestions(NearbySearchResponse nearbySearchResponse) {
        final List<AutocompleteResponse.Prediction> predictions = new ArrayList<>();
        for (NearbySearchResponse.NearbyPlace nearbyPlace : nearbySearchResponse.getResults()) {

            String description = nearbyPlace.getName() + ", " + nearbyPlace.getVicinity();
            AutocompleteResponse.Prediction prediction = (new AutocompleteResponse()).new Prediction(description, nearbyPlace.getPlaceId());
            predictions.add(prediction);
        }
        return predictions;
    }

    /**
     * Each of these three helpers makes exactly one of progress bar, results body and no-results
     * view visible.
     */
    private void showResults() {
        progressBar.setVisibility(View.GONE);
        resultsBody.setVisibility(View.VISIBLE);
        noResultsView.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        resultsBody.setVisibility(View.GONE);
        noResultsView.setVisibility(View.GONE);
    }

    private void showNoResults() {
        progressBar.setVisibility(View.GONE);
        resultsBody.setVisibility(View.GONE);
        noResultsView.setVisibility(View.VISIBLE);
    }

    private void showError(final Throwable error) {
        Logger.logException(error);

        // Only the progress bar changes here, so after an error during loading both result areas
        // stay hidden.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs after onCreateView, so the adapter, views and composite used below already exist.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The click handler is registered before the first load, so results shown by that load are
        // already clickable.
        subscribeToEvents();
        setUpLocation();

        if (!hasLoaded) {
            hasLoaded = true;
            // Only the first start loads the query from the arguments; later starts keep the list
            // the user last saw.
            loadSuggestions(getArguments().getString(QUERY_ARG));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels every tracked request when the fragment stops, so no callback touches the views
        // while it is not visible; the composite stays usable for lookups after a restart.
        subscriptions.clear();

        // The list request is cancelled too, since it is not held in the composite.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The composite is disposed together with the view; onCreateView builds a new one when the
        // view is created again.
        NetworkUtils.disposeSubscription(subscriptions);
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
    }

    /**
     * Null until onSearch runs, and reset to null by each loadSuggestions request that goes
     * through.
     */
    private String lastQuery;
}
