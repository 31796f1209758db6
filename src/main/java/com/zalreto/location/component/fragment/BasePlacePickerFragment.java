/*
 * Provides a base fragment that shows a map and a search field, and lets the user settle on a
 * place in one of three ways: by detecting the device location, by opening
 * LocationPickerActivityV2 from the search field, or by reading the camera centre. Inflating the
 * view binds the widgets, adds or reuses a child RxMapFragment, and subscribes to its map-ready
 * stream. Once the map arrives, the camera moves and a location permission request turns on the
 * my-location layer. Detection checks the location settings, may prompt the user to enable
 * location, then takes a location fix, reverse-geocodes it and shows the result on the map. The
 * map field stays null until the map is ready, so several methods check it first. Subclasses
 * supply the starting camera, the accuracy option and the pick-button behaviour.
 */
package com.zalreto.location.component.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.components.rx.LocationProvider;
import com.zalreto.components.rx.RxMapFragment;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.permissions.PermissionUtils;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.permissions.PermissionState;
import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Abstract fragment to with support to pick a place either from current location or map fragment
 * <p>
 * Note: Make sure to check for map to be not null (!= null) else methods of this class will throw
 * null ptr exception.
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class BasePlacePickerFragment extends BaseFragment {

    // Fallback camera target, used at zoom 5 when getCameraUpdate returns null in onMapReady.
    protected static final double DEFAULT_LATITUDE = 22.855929, DEFAULT_LONGITUDE = 78.881836;
    // Request code for LocationPickerActivityV2; onActivityResult matches on it to read the picked
    // place.
    private static final int PLACE_PICKER_REQUEST_CODE = 1003;
    private static final String TAG = BasePlacePickerFragment.class.getSimpleName();

    // Child map fragment hosted in picker_map_container; setupMapFragment reuses an existing one,
    // for example after re-creation, instead of adding a second.
    private RxMapFragment mapFragment;
    // Null until onMapReady stores the ready map.
    protected GoogleMap map;
    private TextView searchText;
    private Button pickLocationButton;

    // Settings checker taken from the latest RxEvent; onActivityResult forwards
    // REQUEST_CHECK_SETTINGS results to it so the enable-location prompt can report back.
    @SuppressWarnings("WeakerAccess")
    LocationSettingsChecker locationSubscription;

    //To detect whether user has enabled location or not
    rx.subjects.PublishSubject<Boolean> enabledSubject = rx.subjects.PublishSubject.create();

    //Event bus to notify that a location has selected
    private rx.subjects.PublishSubject<UserLocation> pickedLocation = rx.subjects.PublishSubject.create();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews needs the inflated view, and it starts the map setup and both click streams
        // before the view is returned.
        View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_food_place_picker, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Both widgets must be bound before the click streams subscribe to them.
    private void bindViews(View view) {
        searchText = (TextView) view.findViewById(AppResources.IdRes.tz_tv_search_location);
        pickLocationButton = (Button) view.findViewById(AppResources.IdRes.pick_location_button);

        setupMapFragment();
        observeSearchText();
        observeButtonClicks();
    }

    private void setupMapFragment() {
        FragmentManager fm = getChildFragmentManager();
        // The instanceof check also rejects null, so a fresh RxMapFragment is added whenever the
        // container holds no map fragment.
        if (fm.findFragmentById(AppResources.IdRes.picker_map_container) instanceof RxMapFragment) {
            mapFragment = (RxMapFragment) fm.findFragmentById(AppResources.IdRes.picker_map_container);
        } else {
            mapFragment = new RxMapFragment();
            // commitAllowingStateLoss lets the add go through even after the fragment's state has
            // been saved.
            fm.beginTransaction().add(AppResources.IdRes.picker_map_container, mapFragment).commitAllowingStateLoss();
        }

        // The subscription is kept in the inherited subscriptions set.
        subscriptions.add(mapFragment.getMapReadyObservable()
                .subscribe(PlacePickerMapReadyAction.create(this)));
    }

    // Stores the map first, because the permission result, the camera move and the my-location
    // listener all use it. The permission request passes true, so a grant here only enables the
    // my-location layer and does not start detection.
    private void onMapReady(GoogleMap map) {
        this.map = map;

        requestLocationPermission(true);

        // Example: a subclass that returns null here gets the camera at 22.855929, 78.881836 with
        // zoom 5.
        CameraUpdate cameraUpdate = getCameraUpdate();
        if (cameraUpdate != null) {
            map.animateCamera(cameraUpdate);
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE), 5f));
        }

        setupMyLocationButton();
    }

    private void setupMyLocationButton() {
        map.setOnMyLocationButtonClickListener(PlacePickerMyLocationClickListener.create(this));
    }

    // A click on the my-location button starts detecting the current location
    static boolean onMyLocationClick(BasePlacePickerFragment fragment) {
        fragment.requestLocationPermission(false);
        return true;
    }

    @SuppressWarnings("ConstantConditions")
    private void requestLocationPermission(boolean bypassVerification) {
        PermissionHandler.request(getContext(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
                .setListener(PlacePickerPermissionAction.create(this, bypassVerification));
    }

    // Handles the result of the location permission request
    static void onLocationPermissionResult(BasePlacePickerFragment fragment, boolean bypassVerification, HashMap results) {
        // Only the fine-location entry decides the outcome, and unboxing throws
        // NullPointerException if results lacks that key. Denied shows the permission dialog.
        // Granted with bypassVerification true only enables the my-location layer, and only once
        // the map exists; granted with false shows progress and starts detection. Any other state
        // does nothing.
        switch ((Integer) results.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
            case PermissionState.STATE_DENIED:
                PermissionUtils.showDialog(fragment.getContext(), AppResources.StringRes.tz_app_permission,
                        AppResources.StringRes.tz_ask_for_location_permission);
                break;
            case PermissionState.STATE_GRANTED:
                if (bypassVerification) {
                    if (fragment.map != null) {
                        fragment.enableMyLocation();
                    }
                    break;
                }
                fragment.showProgress();
                fragment.detectCurrentLocation();
                break;
            default:
                break;
        }
    }

    // Uses map without a check; the permission-result path tests map for null before calling this.
    final void enableMyLocation() {
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);

        // Moves the map's my-location button to the bottom
        if (this.mapFragment.getView() != null) {
            View fullScreen = mapFragment.getView().findViewById(Integer.parseInt("1"));
            View mylocationbutton = (View) fullScreen.getParent();
            RelativeLayout.LayoutParams mylocationButtonParams = (RelativeLayout.LayoutParams) mylocationbutton.findViewById(Integer.parseInt("2")).getLayoutParams();
            // ALIGN_PARENT_TOP is cleared (0) before ALIGN_PARENT_BOTTOM is set, so the two rules
            // do not conflict; the margins are 30 pixels from the right and bottom edges.
            mylocationButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            mylocationButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            mylocationButtonParams.setMargins(0, 0, 30, 30);
        }
    }

    final void detectCurrentLocation() {
        // Example: an option of 100 or 0 runs checkHighAccuracySettings, while 102 runs
        // checkSettings.
        int option = getLocationOption();
        // A non-positive option falls back to 100
        //noinspection ConstantConditions
        rx.Observable<LocationSettingsChecker.RxEvent> currentLocation = option <= 0 ? LocationProvider.checkHighAccuracySettings(getContext())
                : option == 100 ? LocationProvider.checkHighAccuracySettings(getContext())
                : LocationProvider.checkSettings(getContext());

        // first() takes one UserLocation, then unsubscribes upstream; if the stream completes
        // empty it signals an error, which lands in onError with the timeout toast. Work runs on
        // the io scheduler and results arrive on the main thread, where the views are changed.
        subscriptions.add(currentLocation
                .flatMap(PlacePickerRxResultMapper.create(this))
                .filter(PlacePickerPermissionMapper.create(this))
                .flatMap(PlacePickerBooleanMapper.create(this))
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UserLocation>() {

                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure logs, clears progress and shows the same toast.
                        Logger.logError(TAG, e);
                        hideProgress();
                        ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_auto_detect_location_timeout);
                    }

                    @Override
                    public void onNext(UserLocation userLocation) {
                        hideProgress();
                        // A UserLocation that StringUtils.hasLocation rejects counts as a failed
                        // detection.
                        if (StringUtils.hasLocation(userLocation)) {
                            showLocation(userLocation);
                        } else {
                            ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_auto_detect_location_timeout);
                        }
                    }
                })
        );
    }

    // Asks the user to turn on location when the settings report it as off
    static rx.Observable askToEnableLocation(BasePlacePickerFragment fragment, LocationSettingsChecker.RxEvent event) {
        // Keeps the event's checker so onActivityResult can forward the settings answer. ENABLED
        // yields a single true at once. Otherwise progress is hidden while the prompt shows, and
        // the returned enabledSubject emits whatever the checker later pushes into it.
        fragment.locationSubscription = event.provider;
        rx.Observable result;
        if (event.status == LocationSettingsChecker.LocationStatus.ENABLED) {
            result = rx.Observable.just(Boolean.valueOf(true));
        } else {
            fragment.hideProgress();
            fragment.locationSubscription.requestLocationSettings(fragment.enabledSubject);
            result = fragment.enabledSubject;
        }
        return result;
    }

    // Returns the flag unchanged, after showing progress for true and hiding it for false; a null
    // flag throws when unboxed.
    static Boolean showProgressIfEnabled(BasePlacePickerFragment fragment, Boolean enabled) {
        if (enabled) {
            fragment.showProgress();
        } else {
            fragment.hideProgress();
        }
        return enabled;
    }

    static rx.Observable locateAndGeocode(BasePlacePickerFragment fragment, Boolean enabled) {
        // Geocodes each new fix, dropping any geocode still in flight; the stream errors if 10
        // seconds pass without an item. The enabled flag is not read.
        return fragment.getSmartLocation().switchMap(PlacePickerLocationMapper.create(fragment)).timeout(10L, TimeUnit.SECONDS);
    }

    final rx.Observable<Location> getSmartLocation() {
        // Builds a SmartLocation request that uses the Google Play services provider with
        // NAVIGATION parameters, exposed as an Observable<Location>.
        return io.nlopez.smartlocation.rx.ObservableFactory.from(io.nlopez.smartlocation.SmartLocation.with(getContext())
                .location(new io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider())
                .config(io.nlopez.smartlocation.location.config.LocationParams.NAVIGATION));
    }

    private rx.Observable<UserLocation> reverseGeocode(Location location) {
        // Geocoding is moved to the io scheduler, off the main thread.
        return rx.Observable.create(PlacePickerLocationAction.create(location))
                .subscribeOn(Schedulers.io());
    }

    // Emits exactly one geocoded address and does not complete the subscriber.
    static void emitAddress(Location location, rx.Subscriber subscriber) {
        subscriber.onNext(LocationGeocoder.getAddressFromLocation(location));
    }

    private void observeSearchText() {
        subscriptions.add(ViewObservables.throttledClicks(searchText)
                .subscribe(PlacePickerCompletionA.create(this)));
    }

    // Opens LocationPickerActivityV2 with request code 1003; the click payload is ignored.
    static void onSearchTextClicked(BasePlacePickerFragment fragment, Void ignored) {
        fragment.startPicker(PLACE_PICKER_REQUEST_CODE);
    }

    // Asks the picker to offer the current-location option and not to fetch home or work
    // addresses.
    private void startPicker(int requestCode) {
        Intent intent = new Intent(getContext(), LocationPickerActivityV2.class);
        intent.putExtra("current_location_option", true);
        intent.putExtra("fetch_home_work_address", false);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a missing picker_place extra leaves the map unchanged; super is
        // called only for request codes not handled here.
        switch (requestCode) {
            case PLACE_PICKER_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null
                        && data.getSerializableExtra("picker_place") != null) {
                    showLocation((UserLocation) data.getSerializableExtra("picker_place"));
                }
                break;
            case LocationSettingsChecker.REQUEST_CHECK_SETTINGS:
                // locationSubscription is null until a settings event has arrived, and the result
                // is dropped in that case.
                if (locationSubscription != null) locationSubscription.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void observeButtonClicks() {
        subscriptions.add(ViewObservables.throttledClicks(pickLocationButton)
                .subscribe(PlacePickerCompletionB.create(this)));
    }

    static void onPickLocationClicked(BasePlacePickerFragment fragment, Void ignored) {
        fragment.onPickButtonClicked();
    }

    // Reads the current camera target, geocodes it on the calling thread and pushes the address to
    // pickedLocation; before the map is ready, nothing is emitted. The Location's provider name
    // comes from a string resource.
    public void emitCameraCenter() {
        if (map != null) {
            Location cameraCenter = new Location(getString(AppResources.StringRes.tz_food_camera_center));
            cameraCenter.setLatitude(map.getCameraPosition().target.latitude);
            cameraCenter.setLongitude(map.getCameraPosition().target.longitude);
            pickedLocation.onNext(LocationGeocoder.getAddressFromLocation(cameraCenter));
        }
    }

    // Zoom 15 is much closer than the zoom 5 used before any location is known; before the map is
    // ready, the address is not shown either.
    private void showLocation(UserLocation userLocation) {
        if (map != null) {
            searchText.setText(userLocation.formattedAddress);

            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(userLocation.lat, userLocation.lon), 15f);
            map.animateCamera(update);
        }
    }

    // Returns the stream fed by emitCameraCenter.
    public rx.subjects.PublishSubject<UserLocation> getPickedLocationSubject() {
        return pickedLocation;
    }

    static rx.Observable geocodeLocation(BasePlacePickerFragment fragment, Location location) {
        return fragment.reverseGeocode(location);
    }

    // Routes the ready map into onMapReady.
    static void handleMapReady(BasePlacePickerFragment fragment, GoogleMap map) {
        fragment.onMapReady(map);
    }

    /**
     * Implement these methods for controlling user actions like confirm button selection and location detection
     */

    protected abstract void onPickButtonClicked();

    // Returning null makes onMapReady fall back to the default target at zoom 5.
    protected abstract CameraUpdate getCameraUpdate();

    // 100, or any value at or below 0, selects the high-accuracy settings check; any other value
    // uses the plain check.
    protected abstract int getLocationOption();
}
