/*
 * Shows a map whose centre marks the place being picked. When the map is ready, it centres on the
 * given coordinates or on a fallback area, then moves again on one device location fix. Each
 * camera change not made during a touch goes to the camera listeners. This fragment is one of
 * them: it reverse-geocodes the centre and passes the resulting location and the selected place id
 * to every picker listener, usually the host activity. Touch callbacks from the map fragment set
 * cameraMoveSuppressed, and onPause stops location updates.
 */
package com.zalreto.placepicker;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.UserLocationObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import rx.Subscriber;
import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PlacePickerFragment extends BaseFragment implements PlacePickerListener,
        CameraChangeListener, TouchFrameLayout.TouchListener, GoogleMap.OnCameraChangeListener,
        OnMapReadyCallback {

    public static final String LOG_TAG = PlacePickerFragment.class.getSimpleName();

    private BaseMapFragment mapFragment;

    private GoogleMap map;
    /**
     * True between onTouchDown and onTouchUp; while it is set, camera changes are not reported.
     */
    private boolean cameraMoveSuppressed;
    private LatLng currentLatLng;
    private UserLocation currentUserLocation;
    private double latitude, longitude;
    private String selectedPlaceId;

    private CameraUpdate cameraUpdate;

    /**
     * Receive each geocoded location. The host activity is added in onCreateView when it
     * implements PlacePickerListener.
     */
    private List<PlacePickerListener> pickerListeners = new ArrayList<>();
    private List<CameraChangeListener> cameraListeners = new ArrayList<>();

    private ReverseGeocodeReceiver geocodeReceiver;
    /**
     * Set while the fallback centre waits for its first geocode, and cleared when a geocoded
     * location arrives.
     */
    private boolean reverseGeocodingInProgress = false;

    private static final String FEATURE_TAG = "Feature";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment is its own camera listener, so every reported camera change is
        // reverse-geocoded.
        cameraListeners.add(this);
        View rootView = inflater.inflate(AppResources.LayoutRes.tz_map_fragment_layout, container,
                false);
        ImageView crosshair = (ImageView) rootView.findViewById(AppResources.IdRes.crosshair);

        if (getActivity() instanceof PlacePickerListener) {
            addPickerListener((PlacePickerListener) getActivity());
        }
        // Created on the main thread, so results sent to this receiver are delivered on it.
        geocodeReceiver = new ReverseGeocodeReceiver(new Handler());
        Bundle arguments = getArguments();
        // Requires arguments to be set, as onShowPlacePicker does. The place id was stored as a
        // String, so getString reads it back.
        currentUserLocation = (UserLocation) arguments.getSerializable(PlacePickerActivity.EXTRA_PICKER_PLACE);
        selectedPlaceId = arguments.getString(PlacePickerActivity.EXTRA_SELECTED_PLACE_ID);
        readArguments(arguments);

        return rootView;
    }

    /**
     * Reuses the map fragment restored in the child manager after recreation and adds a new one
     * only when none exists. Either way, getMapAsync leads to onMapReady once the map is
     * available.
     */
    private void readArguments(Bundle arguments) {
        latitude = arguments.getDouble(PlacePickerActivity.EXTRA_LATITUDE);
        longitude  = arguments.getDouble(PlacePickerActivity.EXTRA_LONGITUDE);

        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.findFragmentById(AppResources.IdRes.map_fragment) instanceof BaseMapFragment) {
            mapFragment = (BaseMapFragment)childFragmentManager.findFragmentById(AppResources.IdRes.map_fragment);
        }
        if(mapFragment == null) {
            mapFragment = new BaseMapFragment();
            childFragmentManager.beginTransaction()
                    .add(AppResources.IdRes.map_fragment, mapFragment)
                    .commitAllowingStateLoss();
        }
        mapFragment.getMapAsync(this);
        // Initialises the Maps SDK so CameraUpdateFactory can be used.
        MapsInitializer.initialize(getActivity());
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        // Both coordinates must differ from -1.0 to be used. A -1.0 in either one selects the
        // fixed fallback centre at zoom 5 and marks geocoding as in progress. Arguments without
        // coordinates read as 0.0 and so take the first branch. Exceptions here are printed and
        // swallowed, leaving the map partly set up.
        try {
            mapFragment.setMapTouchListener(this);
            this.map = map;
            LatLng latLng = map.getCameraPosition().target;
            MarkerOptions markerOpts = new MarkerOptions().position(latLng);
            map.setOnCameraChangeListener(this);

            if (this.longitude != -1.0 && this.latitude != -1.0) {
                currentLatLng = new LatLng(this.latitude, this.longitude);

                // setMyLocationEnabled throws SecurityException without location permission, and
                // the catch below absorbs it.
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);

                cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, 15);
                // The camera jumps to the point, and the animateCamera call below then targets the
                // same update.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15));
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            } else {
                latitude  = 22.855929;
                longitude = 78.881836;
                currentLatLng = new LatLng(latitude, longitude);
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, 5);
                reverseGeocodingInProgress = true;
            }

            // Animates to whichever update was chosen; a later location fix replaces it with a
            // jump at zoom 15.
            map.animateCamera(cameraUpdate);
            startLocationUpdates();
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Does nothing when location services are off; the one fix recentres the map at zoom 15.
     */
    private void startLocationUpdates() {
        if (AppUtils.isLocationEnabled()) {
            SmartLocation.with(getActivity())
                    .location()
                    .oneFix()
                    .start(new OnLocationUpdatedListener() {
                        @Override
                        public void onLocationUpdated(Location location) {
                            // Location may have been switched off before the fix arrived. map is
                            // already set, because onMapReady assigns it before calling
                            // startLocationUpdates.
                            if(AppUtils.isLocationEnabled()) {
                                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, 15);
                                map.moveCamera(cameraUpdate);
                            }
                        }
                    });
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Changes that arrive while a finger is down are dropped, so dragging does not start a
        // geocode for every camera step.
        if (!cameraMoveSuppressed && cameraListeners != null) {
            for (CameraChangeListener listener : cameraListeners) {
                listener.onVisibleRegionChanged(cameraPosition,
                        map.getProjection().getVisibleRegion().latLngBounds);
            }
        }
    }

    /**
     * Geocodes the location through UserLocationObservables. Errors are ignored, leaving the
     * current location and the in-progress flag as they were.
     */
    protected void reverseGeocode(Location location, String originalText, ResultReceiver internalResultReceiver) {
        UserLocationObservables.fromLocation(location)
                .subscribe(new Subscriber<UserLocation>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(UserLocation userLocation) {
                        currentUserLocation = userLocation;
                        if (pickerListeners != null) {
                            for (PlacePickerListener listener : pickerListeners) {
                                // Each listener gets onLocationFound and then onLocationSelected.
                                // The host activity puts the address in its search bar and stores
                                // the pair for saving.
                                listener.onLocationFound(userLocation);
                                // Passes the location just geocoded, with the place id from the
                                // arguments.
                                listener.onLocationSelected(currentUserLocation, selectedPlaceId);
                            }
                        }

                        reverseGeocodingInProgress = false;
                    }
                });
    }

    @Override
    public void onVisibleRegionChanged(CameraPosition cameraPosition, LatLngBounds latLngBounds) {
        // Only the camera target is geocoded; the visible bounds are not used.
        LatLng latLng = cameraPosition.target;
        Location loc = new Location("");
        loc.setLatitude(latLng.latitude);
        loc.setLongitude(latLng.longitude);
        reverseGeocode(loc, null, geocodeReceiver);
    }

    @Override
    public void onTouchDown() {
        cameraMoveSuppressed = true;
    }

    @Override
    public void onTouchUp() {
        cameraMoveSuppressed = false;
    }

    @Override
    public void onTouchMove() {
    }

    @Override
    public void onLocationFound(UserLocation location) {
        // Moves the map to the location at zoom 15. This needs onMapReady to have run, since map
        // is null before that.
        LatLng latLng = new LatLng(location.lat, location.lon);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    public void onLocationSelected(UserLocation userLocation, String placeId) {
    }

    /**
     * Listeners are notified in the order they were added, and one added twice is notified twice.
     */
    public void addPickerListener(PlacePickerListener listener) {
        pickerListeners.add(listener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping can throw when the location client is not connected; the error is logged and
        // the pause continues.
        try {
            SmartLocation.with(getActivity()).location().stop();
        } catch (Exception e) {
            Logger.logException(LOG_TAG, "GoogleApiClient not connected: Smart location", e);
        }
    }

    /**
     * Handles results delivered through a ResultReceiver. Code 0 with a UserLocation under the
     * result key notifies listeners the same way the Rx path does. Other codes and null data are
     * ignored, and nothing is sent once the fragment is detached from its activity.
     */
    private class ReverseGeocodeReceiver extends ResultReceiver {

        public ReverseGeocodeReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if(resultData == null) {
                return;
            }

            if (resultCode == 0) {
                UserLocation userLocation = (UserLocation)resultData.getSerializable("com.zalreto.RESULT_DATA_KEY");
                currentUserLocation = userLocation;
                if (getActivity() != null) {
                    if (pickerListeners != null) {
                        for (PlacePickerListener listener : pickerListeners) {
                            listener.onLocationFound(userLocation);
                            listener.onLocationSelected(currentUserLocation, selectedPlaceId);
                        }
                    }

                    reverseGeocodingInProgress = false;
                }
            }
        }
    }
}
