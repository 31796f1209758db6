/*
 * Finds the user's location by chaining Rx streams with activity results. observeLocation checks
 * location settings and asks the user to turn them on when they are off. It then tries a device
 * fix, and opens LocationPickerActivityV2 when the fix fails or is refused. The host activity must
 * forward its onActivityResult here, because settings and picker outcomes reach the waiting
 * streams only through permissionSubject and locationSubject. Chosen locations are stored through
 * UserManager and sent to the server by pushAddressToServer. After release, activity results are
 * ignored.
 */
package com.valvaro.food.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.PreferenceStore;
import com.zalreto.components.rx.LocationProvider;
import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.controller.UserManager;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.permissions.PermissionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.utilities.volley.userprofile.UserLocationDTO;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class LocationController {

    static final String TAG = LocationController.class.getSimpleName();

    // Request codes for the location picker and the location settings dialog
    private static final int REQUEST_LOCATION_PICKER = 20005;

    /**
     * Request code whose results onActivityResult turns into true or false on permissionSubject.
     */
    private static final int REQ_CHECK_SETTINGS = 20001;

    public static double defaultScale = 1;

    final private int maxAttempts = 10;

    /**
     * Must be an Activity, as the constructor checks, because startLocationPicker casts it to
     * launch the picker for a result. release sets it to null.
     */
    private Context context;


    /**
     * Carries the settings-dialog outcome from onActivityResult to observeLocation: true on
     * RESULT_OK and false on RESULT_CANCELED.
     */
    public rx.subjects.PublishSubject<Boolean> permissionSubject;

    /**
     * Carries the picker outcome from onActivityResult. A cancelled picker, or one that returns no
     * place, emits null rather than an error.
     */
    public rx.subjects.PublishSubject<UserLocation> locationSubject;

    /**
     * Changed only through setLocation and separate from the location saved in UserManager.
     */
    public UserLocation location;

    /**
     * Emits the single value 1, so each subscription to observeLocationFromRetry opens the picker
     * exactly once.
     */
    public rx.Observable<Integer> retrySubject;

    /**
     * Settings checker taken from the latest RxEvent. onActivityResult releases it after a
     * settings result and ignores settings results while it is null.
     */
    LocationSettingsChecker settingsClient;


    /**
     * Rejects any non-Activity context, such as an application context, with a RuntimeException,
     * since the picker can only be started for a result from an Activity.
     */
    public LocationController(@android.support.annotation.NonNull Context context)
    {
        if(!(context instanceof Activity))
        {
            throw new RuntimeException("Context should be of Activity");
        }

        this.context = context;

        permissionSubject = rx.subjects.PublishSubject.create();

        locationSubject = rx.subjects.PublishSubject.create();

        retrySubject = rx.Observable.just(1);
    }



    public UserLocation getSavedLocation()
    {
        return UserManager.getInstance().getLocation();
    }

    public UserLocation getCurrentLocation() {
        return location;
    }

    public void setLocation(UserLocation location) {
        this.location = location;
    }

    public boolean hasSavedLocation()
    {
        return getSavedLocation() != null;
    }

    /**
     * The saved location when there is one, else a fresh fix through observeLocation.
     */
    public rx.Observable<UserLocation> getLocationFromSavedOrFetch()
    {
        return hasSavedLocation() ? rx.Observable.just(getSavedLocation()) : observeLocation();
    }

    /**
     * Static, so it needs no instance; it uses the application context. It reports only the GPS
     * provider, not network location.
     */
    public static boolean isGpsEnabled()
    {
        LocationManager lm = (LocationManager) ZalretoApplication.getInstanceContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps_enabled;
    }




    /**
     * When settings are on, the first step emits true at once. When they are off, it tells the
     * server there is no address, asks the checker to prompt the user, and waits on
     * permissionSubject for onActivityResult. A true answer then tries requestLocationFix, and an
     * error there, such as a timeout or missing permission, opens the picker instead. A false
     * answer opens the picker directly. Picker results arrive through locationSubject, so the
     * stream ends up emitting a UserLocation or null.
     */
    public rx.Observable<UserLocation> observeLocation()
    {
        return LocationProvider.getHighAccuracyLocation(context)
                .flatMap(new rx.functions.Func1() {
                    @Override public Object call(Object o) {

                        LocationSettingsChecker.RxEvent event = (LocationSettingsChecker.RxEvent)o;

                        // Kept so onActivityResult can release this checker once the user answers
                        // the settings prompt.
                        settingsClient = event.provider;

                        if(event.status == LocationSettingsChecker.LocationStatus.ENABLED) {
                            return rx.Observable.just(true);
                        }
                        // A null location sends an update with isAddressPresent 0 before the user
                        // is prompted.
                        pushAddressToServer(null);
                        settingsClient.requestLocationSettings(permissionSubject);
                        return permissionSubject;
                    }
                })
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o) {

                        final boolean resolved = (boolean)o;

                        if(resolved)
                        {
                            // On timeout or error, let the user pick a location manually
                            return requestLocationFix()
                                    .onErrorResumeNext(new rx.functions.Func1() {
                                        @Override
                                        public Object call(Object throwable)
                                        {
                                            Logger.log(TAG, "Timeout, fetching again.");
                                            startLocationPicker(REQUEST_LOCATION_PICKER);
                                            return locationSubject;
                                        }
                                    });
                        }

                        startLocationPicker(REQUEST_LOCATION_PICKER);

                        return locationSubject;
                    }
                });
    }


    /**
     * Skips the settings check and the fix entirely: it opens the picker and relays whatever
     * onActivityResult pushes to locationSubject.
     */
    public rx.Observable<UserLocation> observeLocationFromRetry()
    {
        return retrySubject.flatMap(new rx.functions.Func1()
        {
            @Override
            public Object call(Object o)
            {
                startLocationPicker(REQUEST_LOCATION_PICKER);
                return locationSubject;
            }
        });
    }


    /**
     * Variant that never prompts for settings or opens the picker. It emits a geocoded
     * UserLocation only when settings are on and a fix arrives in time. Settings off, missing
     * permission, or no fix within 10 seconds each yield a single null instead. The fix runs and
     * is delivered on the io scheduler, so subscribers must switch threads before touching views.
     */
    public rx.Observable<UserLocation> observeLocationEnabled()
    {
        return LocationProvider.getHighAccuracyLocation(context)
                .flatMap(new rx.functions.Func1() {
                    @Override public Object call(Object o) {
                        LocationSettingsChecker.RxEvent event = (LocationSettingsChecker.RxEvent)o;

                        settingsClient = event.provider;

                        if(event.status == LocationSettingsChecker.LocationStatus.ENABLED)
                            return rx.Observable.just(true);

                        return rx.Observable.just(false);
                    }
                })
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o) {

                        final boolean resolved = (boolean)o;

                        if(resolved)
                            return requestLocationFix()
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .observeOn(rx.schedulers.Schedulers.io())
                                    .onErrorResumeNext(new rx.functions.Func1() {
                                        @Override
                                        public Object call(Object throwable)
                                        {
                                            return rx.Observable.just((Object) null);
                                        }
                                    });
                        else
                            return rx.Observable.just((Object) null);
                    }
                });
    }



    private io.nlopez.smartlocation.SmartLocation.LocationControl smartLocation;

    /**
     * Builds the SmartLocation control on the first call and reuses it after that. The permission
     * check runs only while no control exists, so without fine-location permission the call
     * returns an error and builds nothing. Each Location is turned into a UserLocation by
     * LocationGeocoder. first() keeps the first result and ends the stream. timeout fails the
     * stream if nothing arrives within 10 seconds, and geocoding time counts toward that limit.
     */
    final rx.Observable<UserLocation> requestLocationFix()
    {
        if(smartLocation == null)
        {
            if(!PermissionUtils.isGranted(ZalretoApplication.getInstanceContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                return rx.Observable.error(new Throwable("Location permision required"));
            }

            smartLocation = io.nlopez.smartlocation.SmartLocation.with(context)
                    .location(new io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider())
                    .config(io.nlopez.smartlocation.location.config.LocationParams.BEST_EFFORT);
        }

        return io.nlopez.smartlocation.rx.ObservableFactory.from(smartLocation)
                .flatMap(new rx.functions.Func1() {
                    @Override public Object call(Object o) {
                        final Location location = (Location)o;
                        // Geocoding runs when this inner observable is subscribed. It emits one
                        // value and never completes, so first() downstream is what ends the
                        // stream.
                        return rx.Observable.create(new rx.Observable.OnSubscribe() {
                            @Override public void call(Object o) {
                                rx.Subscriber subscriber = (rx.Subscriber)o;
                                UserLocation p = LocationGeocoder.getAddressFromLocation(location);
                                subscriber.onNext(p);
                            }
                        });
                    }
                })
                .first()
                .timeout(10, TimeUnit.SECONDS);
    }


    private void clearCachedData(UserLocation location)
    {
        PreferenceStore pref = PreferenceStore.getInstance();
    }

    /**
     * Opens the picker for a result, with the current-location option on and the FOOD category.
     * The outcome returns through onActivityResult under the given request code.
     */
    private void startLocationPicker(int id)
    {
        Intent i = new Intent(context, LocationPickerActivityV2.class);
        i.putExtra("current_location_option", true);
        i.putExtra("category", AppConfig2.Category.Type.FOOD.getValue());
        ((Activity)context).startActivityForResult(i, id);
    }


    /**
     * Copies the location into a UserLocationDTO with isAddressPresent 1. A null location sends an
     * empty DTO with isAddressPresent 0. The request runs on io and reports on the main thread.
     * Only a response for a non-null location syncs geofences and stores the current time as
     * previous_server_update_time; errors are only logged.
     */
    public static void pushAddressToServer(final UserLocation location)
    {
        UserLocationDTO address = new UserLocationDTO();

        if (location != null)
        {
            address.city = location.city;
            address.country = location.country;
            address.formattedAddress = location.formattedAddress;
            address.id = location.id;
            address.lat = location.lat;
            address.lon = location.lon;
            address.pincode = location.pincode;
            address.state = location.state;

            address.isAddressPresent = (1);
        } else
        {
            address.isAddressPresent = (0);
        }

        ZalretoApplication.getInstance().component().userProfileService().updateLocation(address)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Address update completed.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log((Object) "Error on address update.");
                    }

                    @Override
                    public void onNext(String response) {
                        if (location != null) {
                            ZalretoApplication.getInstance().syncGeofenes();
                            PreferenceStore.getInstance().putLong("previous_server_update_time", Calendar.getInstance().getTimeInMillis());
                        }
                    }
                });
    }


    /**
     * Returns at once after release, because permissionSubject is then null. For picker results,
     * RESULT_OK with a picker_place extra saves that place and emits it; every other outcome emits
     * null. For settings results, RESULT_OK emits true and RESULT_CANCELED emits false, each
     * followed by releasing the checker. Any other result code emits nothing, so observeLocation
     * keeps waiting.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (null == permissionSubject)
            return;

        switch (requestCode)
        {
            case REQUEST_LOCATION_PICKER:

                int result = resultCode;

                switch (result)
                {
                    case Activity.RESULT_OK:

                        UserLocation userLocation = (UserLocation) data.getSerializableExtra("picker_place");

                        if (userLocation != null) {

                            // Saving comes before the emission, so storage and the server push are
                            // started before subscribers react to the chosen place.
                            saveLocation(userLocation);

                            locationSubject.onNext(userLocation);

                        }
                        else
                            locationSubject.onNext((UserLocation) null);

                        break;

                    case Activity.RESULT_CANCELED:

                        locationSubject.onNext((UserLocation) null);

                        break;

                    default:

                        locationSubject.onNext((UserLocation) null);

                        break;
                }

                break;

            case  REQ_CHECK_SETTINGS:

                if(settingsClient == null)
                    return;

                result = resultCode;

                switch (result)
                {
                    case Activity.RESULT_OK:

                        permissionSubject.onNext(true);

                        settingsClient.release();

                        break;

                    case Activity.RESULT_CANCELED:

                        permissionSubject.onNext(false);

                        settingsClient.release();

                        break;

                    default:

                        break;
                }

                break;

            default:
                break;
        }
    }



    /**
     * Ignores null. Otherwise it stores the location through UserManager, where getSavedLocation
     * reads it back, then pushes it to the server.
     */
    public void saveLocation(UserLocation location)
    {
        if(location != null)
        {
            clearCachedData(location);

            UserManager.getInstance().saveLocation(location);

            pushAddressToServer(location);
        }
    }



    /**
     * Compares the straight-line distance in kilometres with the given limit. Location.distanceTo
     * returns metres, so 2,500 m becomes 2.5, and a limit of 2 gives true. A distance exactly
     * equal to the limit gives false. Both locations must be non-null.
     */
    public boolean isBeyondDistance(UserLocation loc1, UserLocation loc2, double distance)
    {
        Location locationA = new Location("providerA");

        locationA.setLatitude(loc1.lat);
        locationA.setLongitude(loc1.lon);

        Location locationB = new Location("providerA");

        locationB.setLatitude(loc2.lat);
        locationB.setLongitude(loc2.lon);

        double dist = locationA.distanceTo(locationB)/1000;

        if(dist < 0)
            dist *= -1;

        return ( dist > distance) ? true : false;
    }

    /**
     * Drops the context and subjects, so later onActivityResult calls return early, and stops the
     * SmartLocation control if one was built. Streams still waiting on the old subjects receive
     * nothing more.
     */
    public void release()
    {
        context = null;
        permissionSubject = null;
        retrySubject = null;
        locationSubject = null;

        settingsClient = null;

        if(smartLocation != null)
            smartLocation.stop();
    }

}
