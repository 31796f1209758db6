/*
 * Obtains the user's location as an RxJava stream by combining a location-settings check, a device
 * fix reverse-geocoded into a UserLocation, and a manual picker activity as the fallback. The
 * settings prompt and the picker report back through onActivityResult, which the hosting Activity
 * must forward. onActivityResult then pushes the outcome into the two BehaviorSubjects that the
 * returned observables are waiting on. The context must be an Activity, because the picker is
 * launched from it. release() drops all of this state and must be the last call.
 */
package com.valvaro.deals_v2.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.AnyRes;
import android.support.annotation.NonNull;

import app.common.resources.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.components.rx.LocationProvider;
import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.components.rx.LocationSettingsChecker.RxEvent;
import com.zalreto.controller.UserManager;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class DealsLocationManager {
    public static final String LOG_TAG = DealsLocationManager.class.getSimpleName();
    /**
     * Deadline for observeSmartLocation; no geocoded fix within 10 seconds turns into an error.
     */
    private static final int TIMEOUT_SECONDS = 10;

    public static long RETRY_DELAY_MILLIS = 1000;
    private Context context;
    /**
     * Built lazily on the first observeSmartLocation call and stopped in release().
     */
    private io.nlopez.smartlocation.SmartLocation.LocationControl locationClient;
    /**
     * Sent as desc1 with every tracked event; empty until setSource is called.
     */
    String sourceScreen;
    /**
     * Receives the user's answer to the settings prompt (request code 20001) from
     * onActivityResult.
     */
    BehaviorSubject<Boolean> permissionSubject;
    /**
     * Settings checker taken from the latest RxEvent; onActivityResult ignores 20001 results while
     * this is null.
     */
    LocationSettingsChecker permissions;
    /**
     * Receives the picker outcome (request code 20005). openLocationPicker replaces it before each
     * launch, so subscribers only see the pick from that launch.
     */
    BehaviorSubject<UserLocation> selectedLocationSubject;
    /**
     * A single-item source used to defer opening the picker until someone subscribes.
     */
    private Observable<Integer> pickerRequest;

    public DealsLocationManager(Context context) {
        this.context = context;
        sourceScreen = "";
        selectedLocationSubject = BehaviorSubject.create();
        permissionSubject = BehaviorSubject.create();
        pickerRequest = Observable.just(1);
    }

    /**
     * Each subscription launches the picker once and emits whatever onActivityResult delivers,
     * which is null on cancel. This class never completes the subject, so the caller decides when
     * to unsubscribe.
     */
    public Observable<UserLocation> pickLocation() {
        return pickerRequest.flatMap(new Func1<Integer, Observable<? extends UserLocation>>() {
            @Override
            public Observable<? extends UserLocation> call(Integer integer) {
                openLocationPicker(20005);
                return selectedLocationSubject;
            }
        });
    }

    /**
     * Checks location settings first and asks the user to enable them if needed. When enabled,
     * emits the geocoded device location and stores it. When the user declines, or the fix fails
     * or times out, it falls back to the manual picker.
     */
    public Observable<UserLocation> fetchCurrentLocation() {

        return LocationProvider.getHighAccuracyLocation(context)
                .flatMap(new Func1<RxEvent, Observable<Boolean>>() {
                       @Override
                       public Observable<Boolean> call(RxEvent event) {
                           // Kept so onActivityResult can report the prompt's result and release
                           // the checker.
                           permissions = event.provider;

                           if (event.status == LocationSettingsChecker.LocationStatus.ENABLED) {
                               return Observable.just(true);
                           } else {
                               // A fresh subject is needed because a BehaviorSubject replays its
                               // last value, and a stale answer from an earlier prompt would
                               // otherwise pass straight through.
                               permissionSubject = BehaviorSubject.create();
                               // The user's answer is expected back through onActivityResult with
                               // request code 20001, which feeds permissionSubject.
                               permissions.requestLocationSettings(null);
                               trackEvent(R.string.tz_deals_location_popup_shown, sourceScreen, "", "");
                               return permissionSubject;
                           }
                       }
                   }
                )
                .first().flatMap(new Func1<Object, Observable<? extends UserLocation>>() {
                    @Override
                    public Observable<? extends UserLocation> call(Object o) {
                        boolean available = (Boolean) o;

                        if (available) {
                            return observeSmartLocation()
                                    .doOnNext(new Action1<UserLocation>() {
                                        @Override
                                        public void call(UserLocation userLocation) {
                                            // Only locations that pass StringUtils.hasLocation are
                                            // saved to UserManager.
                                            if (userLocation != null && StringUtils.hasLocation(userLocation)) {
                                                saveLocation(userLocation);
                                                UserManager.getInstance().saveLocation(userLocation);
                                            }
                                        }
                                    })
                                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends UserLocation>>() {
                                        @Override
                                        public Observable<? extends UserLocation> call(Throwable throwable) {
                                            Logger.log(LOG_TAG, "Timeout, fetching again.");
                                            openLocationPicker(20005);
                                            return selectedLocationSubject;
                                        }
                                    });
                        } else {
                            openLocationPicker(20005);
                            return selectedLocationSubject;
                        }
                    }
                });
    }

    /**
     * Like fetchCurrentLocation, but it never prompts or opens the picker. It emits a single null
     * when settings are off or the fix errors or times out, so callers must handle null.
     */
    public Observable<UserLocation> checkLocationPermissionAndFetch() {
        return LocationProvider.getHighAccuracyLocation(context)
                .flatMap(new Func1<RxEvent, Observable<Boolean>>() {
                       @Override
                       public Observable<Boolean> call(RxEvent event) {
                           permissions = event.provider;

                           if (event.status == LocationSettingsChecker.LocationStatus.ENABLED) {
                               return Observable.just(true);
                           } else {
                               return Observable.just(false);
                           }
                       }
                   }
                )
                .first().flatMap(new Func1<Object, Observable<? extends UserLocation>>() {
                    @Override
                    public Observable<? extends UserLocation> call(Object o) {
                        boolean available = (Boolean) o;

                        if (available) {
                            return observeSmartLocation()
                                    .onErrorResumeNext(
                                            new Func1<Throwable, Observable<? extends UserLocation>>() {
                                                @Override
                                                public Observable<? extends UserLocation> call(Throwable throwable) {
                                                    return Observable.just((UserLocation) null);
                                                }
                                            });
                        } else {
                            return Observable.just((UserLocation) null);
                        }
                    }
                });
    }

    @NonNull
    final Observable<UserLocation> observeSmartLocation() {
        if (locationClient == null) {
            locationClient = io.nlopez.smartlocation.SmartLocation.with(context)
                    .location(new io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider())
                    .config(io.nlopez.smartlocation.location.config.LocationParams.BEST_EFFORT);

        }
        return io.nlopez.smartlocation.rx.ObservableFactory.from(locationClient)
                .flatMap(new Func1<Location, Observable<UserLocation>>() {
                    @Override
                    public Observable<UserLocation> call(final Location location) {
                        return Observable.create(new Observable.OnSubscribe<UserLocation>() {
                            @Override
                            public void call(Subscriber<? super UserLocation> subscriber) {
                                subscriber.onNext(LocationGeocoder.getAddressFromLocation(location));
                            }
                        });
                    }
                }).first().timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Must be called from the host Activity's onActivityResult. For the picker, the subject always
     * gets a value, null when nothing usable was picked, so waiting subscribers are not left
     * hanging.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 20005: location picker, 20001: location settings prompt
        if (20005 == requestCode) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // On RESULT_OK, data is assumed to be non-null and to carry a UserLocation
                    // under "picker_place".
                    UserLocation pickedLocation = (UserLocation) data.getSerializableExtra("picker_place");

                    if (pickedLocation != null) {
                        saveLocation(pickedLocation);
                        selectedLocationSubject.onNext(pickedLocation);
                    } else {
                        selectedLocationSubject.onNext((UserLocation) null);
                    }
                    break;

                case Activity.RESULT_CANCELED:
                    selectedLocationSubject.onNext((UserLocation) null);
                    trackEvent(R.string.tz_deals_update_location_back_click, sourceScreen, "", "");
                    break;

                default:
                    selectedLocationSubject.onNext((UserLocation) null);
                    break;
            }
        } else if (requestCode == 20001 && permissions != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The answer is emitted before the checker is released; any other result code
                    // leaves permissionSubject without a value.
                    permissionSubject.onNext(true);
                    permissions.release();
                    trackEvent(R.string.tz_deals_location_popup_ok, sourceScreen, "", "");
                    break;

                case Activity.RESULT_CANCELED:
                    permissionSubject.onNext(false);
                    permissions.release();
                    trackEvent(R.string.tz_deals_location_popup_cancel, sourceScreen, "", "");
                    break;

                default:
                    break;
            }
        }
    }

    private void saveLocation(UserLocation userLocation) {
        if (userLocation != null) {
            UserManager userManager = UserManager.getInstance();
            userManager.saveLocation(userLocation);
        }
    }

    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException here. The
     * subject is replaced before launch so that the result routes to the new subscribers.
     */
    private void openLocationPicker(int requestCode) {
        Intent locationPickerIntent = new Intent(context, LocationPickerActivityV2.class);
        locationPickerIntent.putExtra("current_location_option", true);
        locationPickerIntent.putExtra("category", AppConfig2.ServiceCategory.Type.DEALS.getValue());
        selectedLocationSubject = BehaviorSubject.create();
        ((Activity) context).startActivityForResult(locationPickerIntent, requestCode);
    }

    /**
     * Call last: it nulls the subjects and context, so later calls that use them cannot work. The
     * SmartLocation client is stopped only if it was ever created.
     */
    public void release() {
        permissionSubject = null;
        selectedLocationSubject = null;
        pickerRequest = null;
        permissions = null;
        context = null;

        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public void setSource(String source) {
        sourceScreen = source;
    }

    /**
     * Uses the application's context rather than the context field, and tags each event with the
     * "deal" category.
     */
    final void trackEvent(@AnyRes int eventDesc, String desc1, String desc2, String desc3) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());

        builder.setEventCategory("deal")
                .setEventDescFromResource(eventDesc)
                .setDesc1(desc1).setDesc2(desc2).setDesc3(desc3);

        ClickEvents.sendBasicClick(builder);
    }
}
