/*
 * Lets the user pick a place by moving a map, then turns the map centre into an address for the
 * host activity. The map lives in a child RxMapFragment. Once the map is ready, the camera jumps
 * to the user's stored location or a fixed default, and location permission is requested. Tapping
 * the pick button builds a Location from the camera target, resolves it through
 * UserLocationObservables, and pushes the result into the host's LocationAddressProvider stream.
 * All Rx subscriptions share one CompositeSubscription that is created in onCreateView and
 * disposed in onDestroyView.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.components.rx.RxMapFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.permissions.PermissionState;
import com.zalreto.permissions.PermissionUtils;
import com.zalreto.utilities.AnalyticsUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.UserLocationObservables;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.valvaro.homeservices.homeservices.provider.LocationAddressProvider;
import com.valvaro.homeservices.homeservices.utils.HomeServicesHelper;
import com.valvaro.resources.R;

import java.util.HashMap;

import rx.subscriptions.CompositeSubscription;

public class HomeServicesPlacePickerFragment extends BaseFragment {
    /**
     * Fallback camera target, used only when UserManager has no stored location.
     */
    private static final double DEFAULT_LATITUDE = 22.855929;
    private static final double DEFAULT_LONGITUDE = 78.881836;

    /**
     * Set in onMapReady and null until then; reportPickedLocation does nothing while it is null.
     */
    GoogleMap map;
    private RxMapFragment mapFragment;
    private Button pickButton;
    private LocationAddressProvider listener;
    private CompositeSubscription subscriptions;

    public static HomeServicesPlacePickerFragment newInstance() {
        Bundle args = new Bundle();
        HomeServicesPlacePickerFragment fragment = new HomeServicesPlacePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a LocationAddressProvider is logged, listener stays null, and
            // picking a location then fails and is logged.
            listener = (LocationAddressProvider) getActivity();
        } catch (ClassCastException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_hs_place_picker, container, false);
        // Created before bindViews, which adds the click and map-ready subscriptions to it; a new
        // set per view matches its disposal in onDestroyView.
        subscriptions = new CompositeSubscription();
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void bindViews(View view) {
        pickButton = (Button) view.findViewById(R.id.pick_location_button);
        setupMapFragment();

        subscribeToPickClicks();
    }

    private void subscribeToPickClicks() {
        subscriptions.add(ViewObservables.throttledClicks(pickButton)
                .subscribe(v -> onPickLocationClicked()));
    }

    /**
     * The analytics click is sent only when tracking is enabled, and only after the pick has
     * started.
     */
    private void onPickLocationClicked() {
        showProgress();
        reportPickedLocation();
        if (AppUtils.isTrackingEnabled()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
            eventBuilder.setEventCategory("food").setScreen("food_address_screen").setSessionId(AnalyticsUtils.getSessionId())
                    .setEventDescFromResource(R.string.tz_food_checkout_page_add_address_pick_location);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    /**
     * Progress is hidden at once and again when an address arrives, so a failed lookup does not
     * leave it showing.
     */
    final void reportPickedLocation() {
        hideProgress();
        if (map != null) {
            try {
                // The camera target is the point under the map centre; the Location's provider
                // name comes from a string resource.
                Location location = new Location(getString(R.string.tz_food_camera_center));
                location.setLatitude(map.getCameraPosition().target.latitude);
                location.setLongitude(map.getCameraPosition().target.longitude);
                // Geocoding runs on a background thread; the address reaches the host on the main
                // thread.
                subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(UserLocationObservables.fromLocation(location))
                        .subscribe(userLocation -> {
                            listener.getUserLocation().onNext(userLocation);
                            hideProgress();
                        }, throwable -> Logger.logException(throwable)));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    private void setupMapFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // After recreation, the map fragment already in the container is reused instead of adding
        // a second one; commitAllowingStateLoss lets the add go through even after state has been
        // saved.
        if (fragmentManager.findFragmentById(R.id.picker_map_container) == null) {
            mapFragment = new RxMapFragment();
            fragmentManager.beginTransaction().add(R.id.picker_map_container, mapFragment).commitAllowingStateLoss();
        } else if (fragmentManager.findFragmentById(R.id.picker_map_container) instanceof RxMapFragment) {
            mapFragment = (RxMapFragment) fragmentManager.findFragmentById(R.id.picker_map_container);
        }

        // onMapReady runs when the map fragment emits its GoogleMap.
        subscriptions.add(mapFragment.getMapReadyObservable().subscribe(googleMap -> onMapReady(googleMap)));
    }

    private void onMapReady(GoogleMap map) {
        this.map = map;

        // Permission is requested only after the map exists, so the grant branch can enable
        // my-location right away.
        requestLocationPermission();

        this.map.setOnMyLocationButtonClickListener(() -> onMyLocationButtonClick());

        double latitude = DEFAULT_LATITUDE;
        double longitude = DEFAULT_LONGITUDE;
        UserLocation resultLocation = UserManager.getInstance().getLocation();
        if (resultLocation != null) {
            latitude = resultLocation.lat;
            longitude = resultLocation.lon;
        }
        // Zooms to level 15 on the stored lat/lon, or on the default pair when none is stored.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f));
    }

    // Offers the location settings when GPS is off; never consumes the click.
    private boolean onMyLocationButtonClick() {
        if (!HomeServicesHelper.isGpsEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.tz_food_gps_setting));
            builder.setMessage(getString(R.string.tz_food_gps_not_enabled));
            builder.setPositiveButton(getString(R.string.tz_food_settings), (dialog, which) -> {
                // The positive button opens the system location-source settings screen through its
                // intent action.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                getActivity().startActivity(intent);
            });
            builder.setNegativeButton(getString(R.string.tz_food_cancel), (dialog, which) -> dialog.cancel());
            builder.show();
        }
        return false;
    }

    private void requestLocationPermission() {
        // Asks for fine and coarse location together; the answer comes back as a map from
        // permission name to state.
        PermissionHandler.request(getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION})
                .setListener(results -> onLocationPermissionResult(results));
    }

    private void onLocationPermissionResult(HashMap results) {
        // Only the fine-location result decides: a denial leads to the settings prompt and a grant
        // enables my-location. A missing entry would fail when the null is unboxed.
        switch ((Integer) results.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
            case PermissionState.STATE_DENIED:
                PermissionUtils.showDialog(getContext(), com.zalreto.R.string.tz_app_permission,
                        com.zalreto.R.string.tz_ask_for_location_permission);
                break;
            case PermissionState.STATE_GRANTED:
                // permission granted
                if (map != null) {
                    enableMyLocation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requires map to be non-null and location permission to be granted; the only caller checks
     * map and runs in the granted branch.
     */
    final void enableMyLocation() {
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);

        // The button is adjusted only when the map fragment has a view, and it is found by view
        // ids inside that view.
        if (mapFragment.getView() != null) {

            View locationButton = ((View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));

            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // Clearing the top-align rule and setting bottom-align moves the button to the bottom,
            // 30 pixels from the right and bottom edges.
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            rlParams.setMargins(0, 0, 30, 30);

        }
    }

}
