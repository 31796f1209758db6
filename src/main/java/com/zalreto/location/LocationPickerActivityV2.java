/*
 * Lets the user pick a place by typed search, the recent-address list, a saved home or work
 * address, or the device's current position, and hands it back to the caller. onCreate wires the
 * views, then reads the launch extras, which decide whether the auto-detect row is shown and
 * whether saved home and work addresses are fetched. Those addresses are resolved on an IO thread,
 * with missing coordinates geocoded and saved back, before the rows are drawn on the main thread.
 * Typing two or more characters swaps the address list for a suggestion fragment, and auto-detect
 * runs a chain of permission, location settings, GPS fix and reverse geocode. The pick paths here
 * all end in returnLocationResult, and Rx work is held in subscriptions and locationSubscription,
 * both released in onDestroy.
 */
package com.zalreto.location;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.components.rx.LocationProvider;
import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.location.data.CategoryAddressesResponse;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.permissions.PermissionUtils;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PermissionChecker;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.google.android.gms.location.LocationRequest;
import com.jakewharton.rxbinding.widget.RxTextView;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.rx.ObservableFactory;
import modularity.cabs.LocationUtils;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Handles clicks on the home and work rows and their edit icons itself; the auto-detect row gets a
 * separate lambda listener.
 */
public class LocationPickerActivityV2 extends AppBaseActivity implements View.OnClickListener {

    private static final String TAG20 = LocationPickerActivityV2.class.getSimpleName();

    private EditText searchBar;
    private LinearLayout addressContainer;
    private LinearLayout suggestionFragmentContainer;
    private LinearLayout preferredLocationsContainer;
    private RelativeLayout autoDetectLocationLayout;
    private RelativeLayout homeLocationLayout;
    private RelativeLayout workLocationLayout;
    private TextView homeLocationTitle;
    private TextView workLocationTitle;
    private TextView homeAddressView;
    private TextView workAddressView;
    private ImageView editHomeIcon;
    private ImageView editWorkIcon;
    /**
     * Saved home address, written on the IO thread by resolveHomeWorkLocations and on the main
     * thread by onActivityResult; null when none is known or geocoding failed. Its id is what the
     * home edit icon sends to the editor.
     */
    private UserLocation homeLocation;
    private UserLocation workLocation;
    /**
     * Set only by updateHomeView, true when the shown home location has address text; onClick uses
     * it to choose between returning the address and opening the editor.
     */
    private boolean hasHomeAddress;
    private boolean hasWorkAddress;

    public static final String SUGGESTION_FRAGMENT_TAG = "suggestion_fragment";
    public static final String RECENT_FRAGMENT_TAG = "recent_fragment";
    public static final String AUTO_LOCATION_FRAGMENT_TAG = "auto_location_fragment";

    /**
     * Extra keys shared with callers and UpdateAddressActivity; ADDRESS_ID_KEY is read both from
     * this screen's launch intent and from the editor's result.
     */
    public static final String ADDRESS_ID_KEY = "addressId";
    public static final String SELECTED_PLACE_ID_KEY = "selected_place_id";
    public static final String CURRENT_LOCATION_OPTION_KEY = "current_location_option";
    public static final String FETCH_HOME_WORK_ADDRESS_KEY = "fetch_home_work_address";
    public static final String TAG_OPTION_NO_KEY = "tag_option_no";
    public static final String RETURN_RESULT_KEY = "return_result";
    public static final String PICKER_PLACE_KEY = "picker_place";
    public static final String LOCATION_TAG_KEY = "location_tag";
    public static final String SHOW_GPS_OPTION_KEY = "show_gps_option";
    public static final String ACCURACY_KEY = "accuracy";

    public static final int SETTINGS_REQUEST_CODE = 9090;
    /**
     * Request codes for UpdateAddressActivity; onActivityResult matches them to decide whether
     * homeLocation or workLocation is overwritten.
     */
    public static final int HOME_REQUEST_CODE = 7040;
    public static final int WORK_REQUEST_CODE = 7041;
    /**
     * When a result with this code arrives and fine location is granted, onActivityResult starts
     * current-location detection again.
     */
    public static final int GPS_SETTINGS_REQUEST_CODE = 9091;

    /**
     * Settings checker taken from the latest settings event in detectCurrentLocation; once set,
     * onActivityResult forwards every activity result to it.
     */
    LocationSettingsChecker activityResultHandler;

    private static final int MAX_ATTEMPTS = 2;

    /**
     * Only PRIORITY_HIGH_ACCURACY changes behaviour: it selects the high-accuracy settings check
     * in detectCurrentLocation, while any other value uses the default check.
     */
    private int accuracy = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

    // Receives the user's answer when location settings had to be enabled first
    rx.subjects.PublishSubject<Boolean> gpsEnabledSubject = rx.subjects.PublishSubject.create();

    /**
     * When true, the auto-detect row is shown and clickable, and the text watcher brings it back
     * when the query drops below two characters.
     */
    private boolean currentLocationOption;
    private String category;
    private String company;
    private boolean fetchHomeWorkAddress;

    /**
     * Holds the network and location-detection subscriptions so onDestroy can release them
     * together.
     */
    private CompositeSubscription subscriptions;
    /**
     * Search-text subscription, kept apart from subscriptions so refreshSuggestions can replace it
     * with a fresh one.
     */
    private Subscription locationSubscription;

    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_location_picker_v2);

        setupToolbar(true, "", false);

        Logger.debug(TAG20, "location V2 onCreate Called");

        apiService = ZalretoApplication.getInstance()
                .component()
                .apiService();

        subscriptions = new CompositeSubscription();

        searchBar = (EditText) findViewById(R.id.search_bar);
        searchBar.setHint(getString(R.string.tz_location_search_default));
        addressContainer = (LinearLayout) findViewById(R.id.ll_address_container);
        suggestionFragmentContainer = (LinearLayout) findViewById(R.id.ll_location_suggestion_fragment);
        preferredLocationsContainer = (LinearLayout) findViewById(R.id.ll_preferred_locations);
        // Hidden until the home/work fetch answers; when no fetch is made it stays hidden.
        preferredLocationsContainer.setVisibility(View.GONE);
        autoDetectLocationLayout = (RelativeLayout) findViewById(R.id.rl_auto_detect_location);
        homeLocationLayout = (RelativeLayout) findViewById(R.id.rl_home_location);
        workLocationLayout = (RelativeLayout) findViewById(R.id.rl_work_location);
        homeLocationTitle = (TextView) findViewById(R.id.tv_home_location_title);
        workLocationTitle = (TextView) findViewById(R.id.tv_work_location_title);
        homeAddressView = (TextView) findViewById(R.id.tv_home_address);
        workAddressView = (TextView) findViewById(R.id.tv_work_address);
        editHomeIcon = (ImageView) findViewById(R.id.iv_edit_home_icon);
        editWorkIcon = (ImageView) findViewById(R.id.iv_edit_work_icon);
        // Edit icons start hidden; updateHomeView and updateWorkView show them only once a
        // location with address text is known.
        editHomeIcon.setVisibility(View.GONE);
        editWorkIcon.setVisibility(View.GONE);

        homeLocationLayout.setOnClickListener(this);
        workLocationLayout.setOnClickListener(this);
        editHomeIcon.setOnClickListener(this);
        editWorkIcon.setOnClickListener(this);

        setupEnterKeySearch();

        initialize();

    }

    /**
     * readIntentExtras runs before the text watcher is set up because the watcher's callback reads
     * currentLocationOption, which the extras set.
     */
    private void initialize() {

        readIntentExtras();

        setupSearchTextWatcher();

        showRecentAddresses();

    }

    /**
     * A missing bundle shows an error toast and calls finish(), which does not return here, so the
     * rest still runs with defaults: currentLocationOption and fetchHomeWorkAddress stay false,
     * hiding auto-detect and skipping the fetch.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_toast_some_error_occurred));
            Logger.debug(TAG20, "Bundle data is null");
            finish();
        } else {
            if (bundle.containsKey(CURRENT_LOCATION_OPTION_KEY)) {
                currentLocationOption = bundle.getBoolean(CURRENT_LOCATION_OPTION_KEY);
            }
            // An absent accuracy extra falls back to balanced power, the same value as the field's
            // initial one.
            accuracy = bundle.getInt(ACCURACY_KEY, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            category = bundle.getString("category");
            company = bundle.getString("company");
            fetchHomeWorkAddress = bundle.getBoolean(FETCH_HOME_WORK_ADDRESS_KEY);
        }

        if (currentLocationOption) {
            autoDetectLocationLayout.setVisibility(View.VISIBLE);
            bindAutoDetectClick();
        } else {
            autoDetectLocationLayout.setVisibility(View.GONE);
        }

        if (fetchHomeWorkAddress) {
            fetchHomeWorkLocations(category, company);
        }
    }

    /**
     * Builds the payload from the non-blank company and category only, so when both are blank an
     * empty map is sent.
     */
    private void fetchHomeWorkLocations(String category, String company) {
        HashMap<String, Object> payloadMap = new HashMap<>();
        if (!StringUtils.isBlank(company)) {
            payloadMap.put("company", company);
        }
        if (!StringUtils.isBlank(category)) {
            payloadMap.put("category", category);
        }

        // doOnNext sits between subscribeOn and observeOn, so resolveHomeWorkLocations, including
        // any geocoding and address updates, runs on the IO thread and finishes before onNext
        // reads homeLocation and workLocation on the main thread.
        Subscription receiveSubscription = apiService
                .getCategoryAddresses(payloadMap)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> resolveHomeWorkLocations(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CategoryAddressesResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug(TAG20, "comepleted getting home work location");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG20, "error while getting home work location : " + e);
                        // On failure the preferred-locations container stays hidden, so neither
                        // the home nor the work row appears.
                        preferredLocationsContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(CategoryAddressesResponse categoryAddressesResponse) {
                        // A non-empty list shows the container and draws the rows for the tags
                        // found; an empty one still shows the container with both edit icons
                        // hidden, leaving the rows as the layout defines them.
                        if (categoryAddressesResponse != null &&
                                categoryAddressesResponse.categoryAddresses.size() > 0) {
                            preferredLocationsContainer.setVisibility(View.VISIBLE);
                            showHomeWorkLocations(categoryAddressesResponse);
                        } else {
                            preferredLocationsContainer.setVisibility(View.VISIBLE);
                            editWorkIcon.setVisibility(View.GONE);
                            editHomeIcon.setVisibility(View.GONE);
                        }
                    }
                });
        subscriptions.add(receiveSubscription);
    }

    /**
     * Redraws only the tags present in the response, once per matching entry, and skips entries
     * whose tag is empty or neither home nor work. For each, the edit icon is first set from a
     * non-zero id, then updateHomeView or updateWorkView sets it again from the address text, so
     * their choice is what remains.
     */
    private void showHomeWorkLocations(CategoryAddressesResponse categoryAddressesResponse) {

        for (CategoryAddressesResponse.CategoryAddress address : categoryAddressesResponse.categoryAddresses) {
            if (!TextUtils.isEmpty(address.tag)) {
                switch (address.tag) {
                    case "home": {
                        if (homeLocation != null && homeLocation.id != 0) {
                            editHomeIcon.setVisibility(View.VISIBLE);
                        } else {
                            editHomeIcon.setVisibility(View.GONE);
                        }
                        updateHomeView(homeLocation);
                    }
                    break;

                    case "work": {
                        if (workLocation != null && workLocation.id != 0) {
                            editWorkIcon.setVisibility(View.VISIBLE);
                        } else {
                            editWorkIcon.setVisibility(View.GONE);
                        }
                        updateWorkView(workLocation);
                    }
                    break;
                }
            }
        }

    }

    /**
     * Builds the home and work locations off the main thread, since addresses without stored
     * coordinates are geocoded. If a tag appears twice, the last entry wins.
     */
    private void resolveHomeWorkLocations(CategoryAddressesResponse response) {
        // A null response or list leaves homeLocation and workLocation as they were.
        if (response == null || response.categoryAddresses == null) {
            return;
        }
        for (CategoryAddressesResponse.CategoryAddress address : response.categoryAddresses) {
            if ("home".equals(address.tag)) {
                homeLocation = createUserLocation(address, "home");
            } else if ("work".equals(address.tag)) {
                workLocation = createUserLocation(address, "work");
            }
        }
    }

    /**
     * Keeps the stored coordinates only when both are non-zero: latitude 12.9 with longitude 0.0
     * counts as missing and goes to the geocoder. A failed geocode returns null for the whole
     * location, so the row later shows the add prompt; a success takes lat, lon and the address
     * text from the geocoder and sends them back through updateAddress under the same address id.
     */
    private UserLocation createUserLocation(CategoryAddressesResponse.CategoryAddress categoryAddress, String tag) {
        UserLocation userLocation = new UserLocation();
        userLocation.id = categoryAddress.addressId;
        userLocation.formattedAddress = categoryAddress.address;

        if (categoryAddress.latitude != 0.0 && categoryAddress.longitude != 0.0) {
            userLocation.lat = categoryAddress.latitude;
            userLocation.lon = categoryAddress.longitude;
        } else {
            // No coordinates stored: geocode the address and save the result back
            UserLocation tempLocation = geocodeAddress(categoryAddress.address);
            if (tempLocation == null) {
                userLocation = null;
            } else {
                userLocation.lat = tempLocation.lat;
                userLocation.lon = tempLocation.lon;
                userLocation.formattedAddress = tempLocation.formattedAddress;
                updateAddress(categoryAddress.addressId,
                        LocationUtils.buildLocationMap(tempLocation, tag, categoryAddress.addressId));
            }
        }
        return userLocation;
    }

    /**
     * Results are only logged; the subscription goes into subscriptions so onDestroy cancels the
     * request if it is still running.
     */
    private void updateAddress(Integer id, HashMap<String, Object> payload) {
        Subscription updateLocationSubscription = apiService
                .updateAddress(id, payload)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.errorTransformer())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug(TAG20, "onCompleted: updating user address");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG20, "onError: while updating user address without lat lon : " + e);
                    }

                    @Override
                    public void onNext(Object o) {
                        Logger.debug(TAG20, "onNext: updating user address");
                    }
                });
        subscriptions.add(updateLocationSubscription);
    }

    /**
     * Synchronous lookup, reached only from createUserLocation, which runs on the IO thread.
     */
    private UserLocation geocodeAddress(String address) {
        return LocationGeocoder.getLocationFromAddress(address);
    }

    /**
     * Bound only when currentLocationOption is true, so the row reacts to taps only then.
     */
    private void bindAutoDetectClick() {
        autoDetectLocationLayout.setOnClickListener(view -> requestLocationPermission());
    }

    /**
     * Asks for fine and coarse location, then acts on the fine-location result alone: 0 shows the
     * loader and starts detectCurrentLocation, -2 shows a dialog with the location permission
     * message, and any other value does nothing.
     */
    final void requestLocationPermission() {
        PermissionHandler
                .request(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                })
                .setListener(permissions -> {
                    switch ((Integer) permissions.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        case -2:
                            PermissionUtils.showDialog(this, R.string.tz_app_permission,
                                    R.string.tz_ask_for_location_permission);
                            break;
                        case 0:
                            showLoader();
                            detectCurrentLocation();
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Each subscription starts updates from the Play Services provider with the NAVIGATION
     * parameters and emits every fix; updates stop when the subscriber unsubscribes, which first()
     * in detectCurrentLocation does.
     */
    final Observable<Location> getLocationObservable() {
        return ObservableFactory.from(SmartLocation.with(this)
                .location(new io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider()).config(io.nlopez.smartlocation.location.config.LocationParams.NAVIGATION));
    }

    /**
     * Emits one reverse-geocoded address, possibly null, on the IO scheduler and never completes;
     * the first() in detectCurrentLocation ends it.
     */
    Observable<UserLocation> toUserLocationObservable(final Location location) {
        return Observable.create(new Observable.OnSubscribe<UserLocation>() {
            @Override
            public void call(Subscriber<? super UserLocation> subscriber) {
                subscriber.onNext(LocationGeocoder.getAddressFromLocation(location));
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Checks location settings for the chosen accuracy, waits for them to be on, then takes the
     * first reverse-geocoded fix. When settings are already on, true is emitted at once; otherwise
     * the loader is hidden and the user's answer arrives through gpsEnabledSubject. first() takes
     * one address and unsubscribes the whole chain.
     */
    final void detectCurrentLocation() {
        Observable<LocationSettingsChecker.RxEvent> observable;
        if (accuracy == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            observable = LocationProvider.checkHighAccuracySettings(this);
        } else {
            observable = LocationProvider.checkSettings(this);
        }

        subscriptions.add(observable
                .flatMap(event -> {
                    // Stored here so onActivityResult can hand the settings dialog's result to
                    // this same checker.
                    activityResultHandler = event.provider;
                    Observable<Boolean> enabled;
                    if (event.status == LocationSettingsChecker.LocationStatus.ENABLED) {
                        enabled = Observable.just(true);
                    } else {
                        // Wait until the user has answered the location settings request
                        hideLoader();
                        activityResultHandler.requestLocationSettings(gpsEnabledSubject);
                        enabled = gpsEnabledSubject;
                    }
                    return enabled;
                })
                .filter(isEnabled -> {
                    if (isEnabled) {
                        showLoader();
                    } else {
                        hideLoader();
                    }
                    // A false answer is dropped here with the loader hidden, so nothing reaches
                    // the location step. Below, switchMap drops a pending geocode whenever a newer
                    // fix arrives, so only the latest fix is turned into an address.
                    return isEnabled;
                })
                .flatMap(isEnabled -> getLocationObservable()
                        .switchMap(location -> toUserLocationObservable(location))
                        .timeout(10L, TimeUnit.SECONDS))
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLocation>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug(TAG20, "User Location received.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The 10-second timeout sits on the inner stream, so it fires when no
                        // geocoded address follows within 10 seconds of the previous emission or
                        // of subscribing, and is reported with a toast. Other errors, such as the
                        // source completing before any address so that first() fails, only hide
                        // the loader.
                        if (e instanceof TimeoutException) {
                            Logger.debug(TAG20, "Timeout: auto detect location");
                            hideLoader();
                            ZalretoApplication.getInstance().showToast(R.string.tz_auto_detect_location_timeout);
                        } else {
                            Logger.debug(TAG20, "Error while auto location : " + e);
                            hideLoader();
                        }
                    }

                    @Override
                    public void onNext(UserLocation userLocation) {
                        // The address can be null when reverse geocoding found nothing;
                        // onLocationSelected then shows the no-address state.
                        hideLoader();
                        onLocationSelected(userLocation);
                    }
                }));
    }

    /**
     * throttleFirst lets through only the first editor action in each 500 ms window, so a repeated
     * enter press starts one search. A search runs only for IME_ACTION_SEARCH with non-empty text
     * and only when a LocationSearchResultFragment is already in the suggestion container;
     * otherwise the press is ignored.
     */
    private void setupEnterKeySearch() {
        RxTextView.editorActions(searchBar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(
                new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG20, "enter key click error", e);
                    }

                    @Override
                    public void onNext(Integer id) {
                        if (id == EditorInfo.IME_ACTION_SEARCH) {
                            String searchText = searchBar.getText().toString();
                            if (!searchText.isEmpty()) {
                                Fragment fragment =
                                        getSupportFragmentManager().findFragmentById(R.id.ll_location_suggestion_fragment);
                                if (fragment != null && fragment instanceof LocationSearchResultFragment) {
                                    // The hook runs before the fragment searches; in this class
                                    // its body is empty.
                                    onSuggestionsDismissed();
                                    ((LocationSearchResultFragment) fragment).onSearch(searchText);
                                    addressContainer.setVisibility(View.GONE);
                                    autoDetectLocationLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * textChanges emits the current text on subscribe, and debounce waits for one second without
     * changes and emits off the main thread, hence observeOn before touching views. Two or more
     * characters show suggestions, reusing an existing result fragment or adding a new one; fewer
     * hide them and bring back the address list, plus the auto-detect row when
     * currentLocationOption is true. Typing "ab" and pausing loads suggestions for "ab"; deleting
     * back to "a" restores the list.
     */
    private void setupSearchTextWatcher() {
        locationSubscription = RxTextView.textChanges(searchBar)
                                         .debounce(1L, TimeUnit.SECONDS)
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(new Subscriber<CharSequence>() {
                                             @Override
                                             public void onCompleted() {
                                                 Logger.debug("Inflating suggestion fragment completed");
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 Logger.debug(TAG20, "Error while inflating suggestions fragment : " + e);
                                             }

                                             @Override
                                             public void onNext(CharSequence charSequence) {
                                                 if (charSequence.length() >= 2) {
                                                     suggestionFragmentContainer.setVisibility(View.VISIBLE);
                                                     Fragment fragment =
                                                             getSupportFragmentManager().findFragmentById(R.id.ll_location_suggestion_fragment);
                                                     if (fragment != null && fragment instanceof LocationSearchResultFragment) {
                                                         ((LocationSearchResultFragment) fragment).loadSuggestions(charSequence.toString());
                                                         addressContainer.setVisibility(View.GONE);
                                                         autoDetectLocationLayout.setVisibility(View.GONE);
                                                     } else {
                                                         LocationSearchResultFragment suggestionFragment = LocationSearchResultFragment.newInstance(charSequence.toString());
                                                         showFragment(suggestionFragment, R.id.ll_location_suggestion_fragment, SUGGESTION_FRAGMENT_TAG);
                                                         addressContainer.setVisibility(View.GONE);
                                                         autoDetectLocationLayout.setVisibility(View.GONE);
                                                     }
                                                 } else {
                                                     suggestionFragmentContainer.setVisibility(View.GONE);
                                                     addressContainer.setVisibility(View.VISIBLE);
                                                     if (currentLocationOption) {
                                                         autoDetectLocationLayout.setVisibility(View.VISIBLE);
                                                     }
                                                 }
                                             }
                                         });
    }

    /**
     * Subscribes the text watcher again and stores the new subscription in locationSubscription;
     * because textChanges emits the current text on subscribe, the present query is evaluated
     * again after the one-second debounce.
     */
    public void refreshSuggestions() {
        setupSearchTextWatcher();
    }

    /**
     * Empty in this class; setupEnterKeySearch calls it just before each search.
     */
    public void onSuggestionsDismissed() {
    }

    /**
     * Puts the recent-address list, type 0, into its container under RECENT_FRAGMENT_TAG,
     * replacing any fragment already there.
     */
    private void showRecentAddresses() {
        showFragment(createRecentAddressFragment(0, RECENT_FRAGMENT_TAG), R.id.ll_recent_address_fragment, RECENT_FRAGMENT_TAG);
    }

    /**
     * Being protected, a subclass can override it to supply a different recent-address fragment
     * for the same container.
     */
    protected RecentAddressFragment createRecentAddressFragment(int type, String tag) {
        return RecentAddressFragment.newInstance(type, tag);
    }


    /**
     * null shows the no-address state and keeps the screen open; otherwise the address text, when
     * present, is put into the search bar before the result is returned.
     */
    public void onLocationSelected(UserLocation location) {
        if (location == null) {
            showNoAddressFound();
        } else {
            if (!TextUtils.isEmpty(location.formattedAddress)) {
                searchBar.setText(location.formattedAddress);
            }
            returnLocationResult(location);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping a row returns its saved address when hasHomeAddress or hasWorkAddress is set;
        // otherwise it opens the editor with id 0 and logs an analytics click tagged home or work.
        // The edit icons open the editor with the stored location's id.
        int id = view.getId();
        if (id == R.id.rl_home_location) {
            if (hasHomeAddress) {
                showHomeAddress();
            } else {
                openUpdateAddress(HOME_REQUEST_CODE, "home", 0);
                ClickEvents.sendBasicClick(new EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_add_home_work_clicked)
                        .setDesc1("home"));
            }
        } else if (id == R.id.rl_work_location) {
            if (hasWorkAddress) {
                showWorkAddress();
            } else {
                openUpdateAddress(WORK_REQUEST_CODE, "work", 0);
                ClickEvents.sendBasicClick(new EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_add_home_work_clicked)
                        .setDesc1("work"));
            }
        } else if (id == R.id.iv_edit_home_icon) {
            openUpdateAddress(HOME_REQUEST_CODE, "home", homeLocation.id);
        } else if (id == R.id.iv_edit_work_icon) {
            openUpdateAddress(WORK_REQUEST_CODE, "work", workLocation.id);
        }
    }


    /**
     * Reached from onClick only while hasHomeAddress is true, which updateHomeView sets only for a
     * non-null location with address text; the row is refreshed just before the result is
     * returned.
     */
    private void showHomeAddress() {
        homeLocationLayout.setVisibility(View.VISIBLE);
        homeLocationTitle.setText(getString(R.string.tz_tag_home));
        if (!TextUtils.isEmpty(homeLocation.formattedAddress)) {
            homeAddressView.setVisibility(View.VISIBLE);
            homeAddressView.setText(homeLocation.formattedAddress);
        }
        returnLocationResult(homeLocation);
    }

    /**
     * Same as showHomeAddress for the work row, reached only while hasWorkAddress is true.
     */
    private void showWorkAddress() {
        workLocationLayout.setVisibility(View.VISIBLE);
        workLocationTitle.setText(getString(R.string.tz_tag_work));
        if (!TextUtils.isEmpty(workLocation.formattedAddress)) {
            workAddressView.setVisibility(View.VISIBLE);
            workAddressView.setText(workLocation.formattedAddress);
        }
        returnLocationResult(workLocation);
    }

    /**
     * Posts PLACE_PICKER on the app event bus, then returns the location under PICKER_PLACE_KEY
     * with RESULT_OK and closes after hiding the keyboard and a 600 ms delay.
     */
    private void returnLocationResult(UserLocation userLocation) {
        ZalretoApplication.getInstance()
                .component()
                .eventBus()
                .post(EventType.PLACE_PICKER, PICKER_PLACE_KEY);

        Intent returnIntent = new Intent();
        returnIntent.putExtra(PICKER_PLACE_KEY, userLocation);
        setResult(RESULT_OK, returnIntent);

        finishWithDelay();
    }

    /**
     * The address id from this screen's launch intent takes priority, and the addressId argument
     * is only the fallback when that extra is absent. Launched with id 42, tapping the home edit
     * icon for a stored id of 7 still sends 42; launched without it, 7 is sent. The
     * current-location option is likewise copied from the launch intent, not from the field.
     */
    private void openUpdateAddress(int requestCode, String tag, int addressId) {
        Intent intent = new Intent(this, UpdateAddressActivity.class);
        intent.putExtra(LOCATION_TAG_KEY, tag);
        intent.putExtra("category", category);
        intent.putExtra("company", company);
        intent.putExtra(CURRENT_LOCATION_OPTION_KEY, getIntent().getBooleanExtra(CURRENT_LOCATION_OPTION_KEY, false));
        intent.putExtra(ADDRESS_ID_KEY, getIntent().getIntExtra(ADDRESS_ID_KEY, addressId));
        startActivityForResult(intent, requestCode);
    }

    /**
     * A RESULT_OK from the editor replaces homeLocation or workLocation with the returned extra,
     * takes its id from ADDRESS_ID_KEY, 0 when absent, and redraws the row. Every result, whatever
     * its code, is then forwarded to the stored settings checker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HOME_REQUEST_CODE: {
                    // A RESULT_OK for this code must carry a location under "home", since the id
                    // is written onto it straight away.
                    homeLocation = (UserLocation) data.getSerializableExtra("home");
                    homeLocation.id = data.getIntExtra(ADDRESS_ID_KEY, 0);
                    updateHomeView(homeLocation);
                    ClickEvents.sendBasicClick(new EventBuilder(ZalretoApplication.getInstanceContext())
                            .setEventCategory("cabs")
                            .setEventDescFromResource(R.string.tz_cabs_add_home_work_set)
                            .setDesc1("home"));
                }
                break;
                case WORK_REQUEST_CODE: {
                    // A RESULT_OK for this code must carry a location under "work", since the id
                    // is written onto it straight away.
                    workLocation = (UserLocation) data.getSerializableExtra("work");
                    workLocation.id = data.getIntExtra(ADDRESS_ID_KEY, 0);
                    updateWorkView(workLocation);
                    ClickEvents.sendBasicClick(new EventBuilder(ZalretoApplication.getInstanceContext())
                            .setEventCategory("cabs")
                            .setEventDescFromResource(R.string.tz_cabs_add_home_work_set)
                            .setDesc1("work"));
                }
                break;
            }
        }

        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }

        // Independently of the forwarding above, detection is started again here, but only when
        // fine location is already granted.
        if (requestCode == GPS_SETTINGS_REQUEST_CODE) {
            Logger.debug(TAG20, "got result: " + resultCode);
            if (PermissionChecker.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLoader();
                detectCurrentLocation();
            }
        }
    }

    /**
     * Three outcomes: a location with address text shows the address and edit icon and sets
     * hasHomeAddress; a location without text, or null, shows the add-home title with no address
     * or icon and clears the flag.
     */
    private void updateHomeView(UserLocation location) {
        if (location != null) {
            homeLocationLayout.setVisibility(View.VISIBLE);
            homeLocationTitle.setText(getString(R.string.tz_tag_home));
            homeAddressView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(location.formattedAddress)) {
                homeAddressView.setText(location.formattedAddress);
                editHomeIcon.setVisibility(View.VISIBLE);
                hasHomeAddress = true;
            } else {
                homeLocationLayout.setVisibility(View.VISIBLE);
                homeLocationTitle.setText(getString(R.string.tz_add_home));
                homeAddressView.setVisibility(View.GONE);
                editHomeIcon.setVisibility(View.GONE);
                hasHomeAddress = false;
            }
        } else {
            homeLocationLayout.setVisibility(View.VISIBLE);
            homeLocationTitle.setText(getString(R.string.tz_add_home));
            homeAddressView.setVisibility(View.GONE);
            editHomeIcon.setVisibility(View.GONE);
            hasHomeAddress = false;
        }
    }

    /**
     * Same three outcomes as updateHomeView, applied to the work row and hasWorkAddress.
     */
    private void updateWorkView(UserLocation location) {
        if (location != null) {
            workLocationLayout.setVisibility(View.VISIBLE);
            workLocationTitle.setText(getString(R.string.tz_tag_work));
            workAddressView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(location.formattedAddress)) {
                workAddressView.setText(location.formattedAddress);
                editWorkIcon.setVisibility(View.VISIBLE);
                hasWorkAddress = true;
            } else {
                workLocationLayout.setVisibility(View.VISIBLE);
                workLocationTitle.setText(getString(R.string.tz_add_work));
                workAddressView.setVisibility(View.GONE);
                editWorkIcon.setVisibility(View.GONE);
                hasWorkAddress = false;
            }
        } else {
            workLocationLayout.setVisibility(View.VISIBLE);
            workLocationTitle.setText(getString(R.string.tz_add_work));
            workAddressView.setVisibility(View.GONE);
            editWorkIcon.setVisibility(View.GONE);
            hasWorkAddress = false;
        }
    }

    /**
     * The 600 ms timer emits off the main thread, so observeOn moves finish() back onto it; the
     * caller has already set the result before this runs.
     */
    private void finishWithDelay() {
        AppUtils.hideKeyboard(this);
        Observable.timer(600L, TimeUnit.MILLISECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<Long>() {
                      @Override
                      public void onCompleted() {
                      }

                      @Override
                      public void onError(Throwable e) {
                      }

                      @Override
                      public void onNext(Long monkey) {
                          finish();
                      }
                  });
    }

    /**
     * Back is delayed by the same 600 ms after hiding the keyboard; the timer calls the superclass
     * handler directly, because calling this override again would only start another timer.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        Observable.timer(600L, TimeUnit.MILLISECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<Long>() {
                      @Override
                      public void onCompleted() {
                      }

                      @Override
                      public void onError(Throwable e) {
                      }

                      @Override
                      public void onNext(Long monkey) {
                          LocationPickerActivityV2.super.onBackPressed();
                      }
                  });
    }


    /**
     * Restores the address list and auto-detect row, clears the query, which the text watcher also
     * receives after its debounce, and shows the no-address dialog.
     */
    private void showNoAddressFound() {
        suggestionFragmentContainer.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);
        autoDetectLocationLayout.setVisibility(View.VISIBLE);
        searchBar.setText("");
        NoAddressFoundDialog.newInstance().show(getSupportFragmentManager().beginTransaction(), "no_address");
    }

    /**
     * replace drops whatever fragment sits in the container; commitAllowingStateLoss lets the
     * commit proceed even after the activity state has been saved, at the cost of that change not
     * being restored.
     */
    private void showFragment(Fragment fragment, int resId, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(resId, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Releases the composite, which holds the network and detection chains, and then the text
     * watcher subscription if it is still active.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.disposeSubscription(subscriptions);
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }
}
