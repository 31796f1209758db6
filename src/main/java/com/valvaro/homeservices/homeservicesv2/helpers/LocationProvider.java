/*
 * Obtains a user location as RxJava 1 observables, either from the device through the
 * smart-location library or from a location picker screen. The host must forward its
 * onActivityResult here, because the picker result and the settings-dialog answer arrive there.
 * They are pushed into locationSubject and enabledSubject, which the waiting observable chains
 * subscribe to. The context must be an Activity because the picker is started with
 * startActivityForResult. release belongs last, since it nulls the subjects and stops device
 * updates.
 */
package com.valvaro.homeservices.homeservicesv2.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.AppConfig2;
import com.zalreto.controller.UserManager;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import java.util.concurrent.TimeUnit;

public class LocationProvider {

    public final static String TAG = LocationProvider.class.getSimpleName();
    /**
     * Limit on waiting for the first geocoded fix in getSmartLocationUpdates.
     */
    private final static int TIMEOUT_SECONDS = 10;
    public static long UPDATE_INTERVAL_MS = 1000L;
    /**
     * Receives the picked location from onActivityResult, or null when nothing was picked. As a
     * PublishSubject it emits only to observers that are already subscribed.
     */
    rx.subjects.PublishSubject<UserLocation> locationSubject;
    /**
     * Receives true or false from onActivityResult once the user answers the location-settings
     * dialog.
     */
    rx.subjects.PublishSubject<Boolean> enabledSubject;
    private Context context;
    private String source;
    private io.nlopez.smartlocation.SmartLocation.LocationControl locationProvider;
    private rx.Observable<Integer> retrySubject;
    LocationSettingsChecker permissionHelper;


    public LocationProvider(Context context) {
        this.context = context;
        this.source = "";
        locationSubject = rx.subjects.PublishSubject.create();
        enabledSubject = rx.subjects.PublishSubject.create();
        // Emits a single value, so each subscription to getLocationOrRetry launches the picker
        // exactly once.
        retrySubject = rx.Observable.just(1);
    }

    /**
     * Launches the picker on subscription and then relays locationSubject. The subject is
     * subscribed within the same flatMap step, before the picker can return a result.
     */
    public rx.Observable<UserLocation> getLocationOrRetry() {
        return retrySubject.flatMap(success -> {
            launchLocationPicker(20005);
            return locationSubject;
        });
    }


    /**
     * Checks location settings, asks the user to enable them when needed, and then reads one
     * device fix; only the first settings answer is used. A fix with coordinates is saved. If the
     * read errors, for example on the ten-second timeout, or if the user declines the settings,
     * the picker is launched and its result is relayed instead.
     */
    public rx.Observable<UserLocation> getLocationWhenEnabled() {
        return com.zalreto.components.rx.LocationProvider.getHighAccuracyLocation(context)
                .flatMap(rxEvent -> {
                    // Kept so that onActivityResult can release the settings checker once the
                    // dialog has been answered.
                    permissionHelper = rxEvent.provider;
                    if (rxEvent.status == LocationSettingsChecker.LocationStatus.ENABLED) {
                        return rx.Observable.just(true);
                    } else {
                        // The answer comes back later through onActivityResult, which pushes it
                        // into enabledSubject.
                        permissionHelper.requestLocationSettings(enabledSubject);
                        return enabledSubject;
                    }
                })
                .first()
                .flatMap(success -> {
                    if (success) {
                        return getSmartLocationUpdates()
                                .doOnNext(location -> {
                                    if (location != null && StringUtils.hasLocation(location)) {
                                        saveLocation(location);
                                        UserManager.getInstance().saveLocation(location);
                                    }
                                }).onErrorResumeNext(throwable -> {
                                    Logger.log(TAG, "Timeout, fetching again.");
                                    launchLocationPicker(20005);
                                    return locationSubject;
                                });
                    } else {
                        launchLocationPicker(20005);
                        return locationSubject;
                    }
                });
    }

    /**
     * Emits null when location settings are not enabled or the location cannot be fetched.
     */
    public rx.Observable<UserLocation> getLocationWithPermissionCheck() {
        return com.zalreto.components.rx.LocationProvider.getHighAccuracyLocation(context)
                .flatMap(rxEvent -> {
                    permissionHelper = rxEvent.provider;
                    if (rxEvent.status == LocationSettingsChecker.LocationStatus.ENABLED) {
                        return rx.Observable.just(true);
                    } else {
                        // Unlike getLocationWhenEnabled, this method neither asks the user to
                        // enable disabled settings nor launches the picker.
                        return rx.Observable.just(false);
                    }
                })
                .first()
                .flatMap(success -> {
                    if (success) {
                        return getSmartLocationUpdates()
                                .onErrorResumeNext(throwable -> rx.Observable.just((UserLocation) null));
                    } else {
                        return rx.Observable.just((UserLocation) null);
                    }
                });
    }

    /**
     * Creates the location control on the first call and reuses it afterwards, using the Google
     * Play services provider with best-effort accuracy. LocationGeocoder turns each raw fix into a
     * UserLocation. Only the first result is taken, and the chain errors if none arrives within
     * TIMEOUT_SECONDS.
     */
    @NonNull
    final rx.Observable<UserLocation> getSmartLocationUpdates() {
        if (locationProvider == null) {
            locationProvider = io.nlopez.smartlocation.SmartLocation.with(context)
                    .location(new io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider())
                    .config(io.nlopez.smartlocation.location.config.LocationParams.BEST_EFFORT);
        }
        return io.nlopez.smartlocation.rx.ObservableFactory.from(locationProvider)
                .concatMap(location -> rx.Observable.<UserLocation>create(s ->
                        s.onNext(LocationGeocoder.getAddressFromLocation(location))))
                .first().timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Handles two request codes: 20005 from the picker and REQUEST_CHECK_SETTINGS from the
     * settings check. Each picker outcome emits one value, which is null unless RESULT_OK came
     * with a picker_place extra.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (20005 == requestCode) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    UserLocation pickedLocation = (UserLocation) data.getSerializableExtra("picker_place");
                    if (pickedLocation != null) {
                        saveLocation(pickedLocation);
                        locationSubject.onNext(pickedLocation);
                    } else {
                        locationSubject.onNext(null);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    locationSubject.onNext(null);
                    break;
                default:
                    locationSubject.onNext(null);
                    break;
            }
        } else if (requestCode == LocationSettingsChecker.REQUEST_CHECK_SETTINGS) {
            // A settings result that arrives before any settings check has set permissionHelper is
            // ignored. Result codes other than OK and CANCELED emit nothing and leave the helper
            // unreleased.
            if (permissionHelper == null)
                return;
            switch (resultCode) {
                case Activity.RESULT_OK:
                    enabledSubject.onNext(true);
                    permissionHelper.release();
                    break;
                case Activity.RESULT_CANCELED:
                    enabledSubject.onNext(false);
                    permissionHelper.release();
                    break;
            }
        }
    }


    /**
     * Skips null locations and passes the others to the shared user manager.
     */
    private void saveLocation(UserLocation pickedLocation) {
        if (pickedLocation != null) {
            UserManager.getInstance().saveLocation(pickedLocation);
        }
    }

    /**
     * Drops the subjects, the settings helper and the context, and stops device updates if the
     * location control was ever created.
     */
    public void release() {
        enabledSubject = null;
        locationSubject = null;
        retrySubject = null;
        permissionHelper = null;
        context = null;
        if (locationProvider != null) {
            locationProvider.stop();
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Asks the picker to offer a current-location option under the deals category; the result
     * returns with the given request code. The cast requires the context to be an Activity.
     */
    private void launchLocationPicker(int requestCode) {
        Intent intent = new Intent(context, LocationPickerActivityV2.class);
        intent.putExtra("current_location_option", true);
        intent.putExtra("category", AppConfig2.ServiceCategory.Type.DEALS.getValue());
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


}
