/*
 * Produces the user's current location as an Observable and coordinates the location-settings
 * dialog with the screen that hosts it. getUserLocation first asks LocationProvider for a
 * high-accuracy settings event, and OutstationV2PermissionResultFunc turns that event into a
 * single boolean, which may arrive later through onActivityResult.
 * OutstationV2PermissionGrantedFunc then either reads and geocodes a location or emits null. The
 * host must forward onActivityResult here and call release when it is finished; after release the
 * helper cannot be used again.
 */
package com.valvaro.outstationv2.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.components.rx.LocationProvider;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import rx.Observable;

import java.util.concurrent.TimeUnit;

public class OutstationV2LocationHelper {

    private Context context;

    /**
     * Set by OutstationV2PermissionResultFunc from each settings event, and released once the
     * dialog answers.
     */
    LocationSettingsChecker permissionHandler;

    /**
     * Carries the settings-dialog answer from onActivityResult into a chain that is already
     * waiting for it.
     */
    rx.subjects.PublishSubject<Boolean> locationEnabledSubject;
    private io.nlopez.smartlocation.SmartLocation.LocationControl locationProvider;
    /**
     * A location fix that takes longer than 5 seconds makes the stream fail with a timeout, which
     * is then turned into a null location.
     */
    private static final int TIMEOUT_SECONDS = 5;

    public OutstationV2LocationHelper(Context context) {
        this.context = context;
        this.locationEnabledSubject = rx.subjects.PublishSubject.create();
    }

    public Observable<UserLocation> getUserLocation() {
        // first() keeps only the first enable or disable answer, so repeated settings events or
        // dialog results cannot start more location reads.
        return LocationProvider.getHighAccuracyLocation(context)
                .flatMap(OutstationV2PermissionResultFunc.create(this))
                .first()
                .flatMap(OutstationV2PermissionGrantedFunc.create(this));

    }

    final boolean isValidLocation(UserLocation location) {
        // A zero latitude or longitude counts as invalid; for example, lat 0.0 and lon 77.2 is
        // rejected along with a null location.
        return location != null && location.lat != 0 && location.lon != 0;
    }

    @NonNull
    final Observable<UserLocation> getLocationObservable() {
        // The provider is created on first use and reused afterwards, so release can stop the same
        // instance.
        if (locationProvider == null) {
            locationProvider = io.nlopez.smartlocation.SmartLocation.with(context).location(new io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider())
                    .config(io.nlopez.smartlocation.location.config.LocationParams.BEST_EFFORT);
        }
        // Each raw fix is geocoded, only the first result is kept, and the timeout covers both the
        // fix and the geocoding.
        return io.nlopez.smartlocation.rx.ObservableFactory.from(locationProvider)
                .flatMap(OutstationV2LocationObservableFunc.getInstance())
                .first()
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }


    /**
     * Only request code LocationSettingsChecker.REQUEST_CHECK_SETTINGS, the settings dialog result,
     * is handled. Any other resultCode leaves the subject without a value.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // result of the location settings request
            case LocationSettingsChecker.REQUEST_CHECK_SETTINGS: {
                if (permissionHandler != null) {
                    switch (resultCode) {
                        case Activity.RESULT_OK: {
                            // Emitting before releasing lets the waiting chain continue before the
                            // handler is dropped.
                            locationEnabledSubject.onNext(true);
                            permissionHandler.release();
                            break;
                        }
                        case Activity.RESULT_CANCELED: {
                            locationEnabledSubject.onNext(false);
                            permissionHandler.release();
                            break;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public void release() {
        // Clearing the subject and context means the helper cannot be reused; create a new one for
        // another lookup.
        locationEnabledSubject = null;
        permissionHandler = null;
        context = null;
        if (locationProvider != null) {
            locationProvider.stop();
        }
    }

}
