/*
 * Base for fragments that need a Google API client with Places and fused location, plus a stream
 * of high-accuracy fixes. A subclass calls setUpLocation once an activity exists; this builds and
 * connects the client and creates the LocationRequest. onConnected starts updates and, if no fix
 * is held yet, tries the last known location. Each fix is stored in currentLocation and passed to
 * onLocationReceived. Updates and the connection stop in onPause and are restored in onResume.
 */
package com.zalreto.placepicker;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.permissions.PermissionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;

import java.text.DateFormat;
import java.util.Date;

public abstract class BaseLocationFragment extends BaseFragment implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    private static final String LOG_TAG = "BaseLocationFragment";

    /**
     * Shared with subclasses, which also pass it to other components such as the suggestions
     * adapter.
     */
    public GoogleApiClient googleApiClient;

    protected LocationRequest locationRequest;

    protected Location currentLocation;

    /**
     * Both intervals are in milliseconds: updates are asked for every 10 s and accepted no faster
     * than every 5 s.
     */
    public static final long UPDATE_INTERVAL_MS = 10000;
    public static final long FASTEST_INTERVAL_MS = 5000;
    protected String lastUpdateTime;

    protected abstract void onLocationReceived(Location location);

    protected boolean isGoogleApiConnected() {
        return googleApiClient != null ? googleApiClient.isConnected() : false;
    }

    protected void setUpLocation() {
        buildGoogleApiClient();
        createLocationRequest();
    }

    /**
     * Built only once. connect() is asynchronous, so the client is normally not yet connected
     * right after it; updates then start from onConnected.
     */
    protected void buildGoogleApiClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(LocationServices.API)
                    .build();
            if(googleApiClient != null && !googleApiClient.isConnecting() && !googleApiClient.isConnected())
            {
                googleApiClient.connect();
            }
            if (googleApiClient != null && googleApiClient.isConnected()) {
                startLocationUpdates();
            }
        }
    }

    /**
     * setUpLocation calls this right after connect(). Because connecting is asynchronous, the
     * request exists before onConnected uses it.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL_MS);
        locationRequest.setFastestInterval(FASTEST_INTERVAL_MS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reconnects the client that onPause disconnected; before the first setUpLocation the
        // client is null and nothing happens.
        if(googleApiClient != null && !googleApiClient.isConnecting() && !googleApiClient.isConnected())
        {
            googleApiClient.connect();
        }
        if (googleApiClient != null && googleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are removed while the client is still connected, before the disconnect below.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
        if(googleApiClient != null && (googleApiClient.isConnected() || googleApiClient.isConnecting()))
            googleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(LOG_TAG, "Connected to GoogleApiClient");
        startLocationUpdates();
        // Only when no fix is held yet, and only with fine-location permission. getLastLocation
        // can return null, in which case the subclass is not called.
        if (currentLocation == null) {
            if(PermissionUtils.isGranted(getContext(), "android.permission.ACCESS_FINE_LOCATION")) {
                currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                if(currentLocation != null) {
                    lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                    onLocationReceived(currentLocation);
                }
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
        lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        onLocationReceived(currentLocation);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i(LOG_TAG, "Connection failed: ConnectionResult.getErrorCode() = " +
                result.getErrorCode());
    }

    protected void startLocationUpdates() {
        // Without fine-location permission, no updates are requested and nothing is reported.
        if(PermissionUtils.isGranted(getContext(), "android.permission.ACCESS_FINE_LOCATION")) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {

                        }
                    }
            );
        }
    }

    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {

                    }
                }
        );
    }
}
