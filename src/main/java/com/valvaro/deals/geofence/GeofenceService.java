/*
 * Keeps device geofences in step with deal geofences from the server, run as a periodic background
 * task. syncGeofences fetches a fresh list near the user's stored location at most once every 20
 * hours. It rewrites GeofenceDatabase, stores the server's dwell time and daily limit in
 * PreferenceStore, and reschedules itself through GeofenceAlarms, with a retry backoff on errors.
 * After a fetch that returns geofences, or when the last sync is recent, connectGoogleApi connects
 * a GoogleApiClient. onConnected then removes the geofences registered with this service's
 * PendingIntent and adds one for each active, unexpired database entry, with both results arriving
 * in onResult.
 */
package com.valvaro.deals.geofence;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.BaseTaskService;
import com.zalreto.PreferenceStore;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.FeatureFlags;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.gcm.TaskParams;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.valvaro.deals.R;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;

import java.util.ArrayList;
import java.util.List;

public class GeofenceService extends BaseTaskService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status>, io.nlopez.smartlocation.OnGeofencingTransitionListener {

    private static final String TAG = GeofenceService.class.getName();
    protected PendingIntent pendingIntent;
    /**
     * Filled from the database in onConnected and read by buildGeofences.
     */
    protected List<GeofenceNotification> geofenceEntries;
    protected DealRepository geofenceApi;
    protected GeofenceDatabase geofenceDb;
    /**
     * Loitering delay in milliseconds for every registered geofence; it defaults to 120000 (two
     * minutes) and is replaced by the server's meta.dwellTime.
     */
    protected int dwellTime;
    /**
     * PreferenceStore keys; the stored times are millisecond timestamps from
     * AppUtils.getCurrentTimeMillis.
     */
    public static final String LAST_SYNCED_TIME_KEY = "last_synced_time";
    protected static final String LAST_ERROR_TIME_KEY = "last_error_time";
    protected static final String LAST_REFRESHED_TIME_KEY = "last_refreshed_time";
    protected static final String ERROR_COUNT_KEY = "error_count";
    protected static final String GEOFENCE_DWELL_TIME_KEY = "geofence_dwell_time";
    public static final String GEOFENCE_DAILY_LIMIT_KEY = "geofence_daily_limit_overall";
    protected GoogleApiClient googleApiClient;

    @Override
    public int onRunTask(TaskParams taskParams) {
        // Stays 2 unless the sync starts. The 0 is returned as soon as syncGeofences returns,
        // before any network result, since the fetch completes asynchronously.
        int result=2;
        try {
            Log.d(TAG, "Started Geofence Service");
            if (!isPlayServicesAvailable()) {
                Log.d(TAG, "Play services not available");
            } else {
                geofenceEntries = new ArrayList<>();
                geofenceDb = new GeofenceDatabase();
                syncGeofences();
                result=0;
            }
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
        return result;
    }

    private void syncGeofences() {
        long lastSyncedTime = PreferenceStore.getInstance().get(LAST_SYNCED_TIME_KEY, 0l);
        dwellTime = PreferenceStore.getInstance().get(GEOFENCE_DWELL_TIME_KEY, 120000);
        //convert interval to hours
        if ((AppUtils.getCurrentTimeMillis() - lastSyncedTime) / (3600 * 1000) >= 20) {
            Log.d(TAG, "Greater than 20 hours syncing");
            geofenceApi = DealsApplication.getInstance().component().dealRepository();
            // A missing location, or a latitude or longitude of exactly 0, counts as unknown.
            if (UserManager.getInstance().getLocation() != null && UserManager.getInstance().getLocation().lat != 0 && UserManager.getInstance().getLocation().lon != 0) {
                geofenceApi.getGeofences(UserManager.getInstance().getLocation().lat, UserManager.getInstance().getLocation().lon)
                        .compose(NetworkModule.errorTransformer())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribe(new rx.Subscriber<GeofenceResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e(TAG, "Error while syncing");
                                long lastErrorTime = PreferenceStore.getInstance().get(LAST_ERROR_TIME_KEY, 0l);
                                // If the last error is more than 20 whole hours old, the streak
                                // restarts from zero before this failure is counted.
                                if ((AppUtils.getCurrentTimeMillis() - lastErrorTime) / (3600 * 1000) > 20) {
                                    PreferenceStore.getInstance().put(ERROR_COUNT_KEY, 0);
                                }
                                PreferenceStore.getInstance().put(LAST_ERROR_TIME_KEY, AppUtils.getCurrentTimeMillis());
                                int errorCount = PreferenceStore.getInstance().get(ERROR_COUNT_KEY, 0);
                                PreferenceStore.getInstance().put(ERROR_COUNT_KEY, ++errorCount);
                                // The retry delay in seconds is 120 times the count squared:
                                // failures 1 to 4 wait 120, 480, 1080 and 1920 s. The fifth resets
                                // the count and waits 72000 s.
                                if (errorCount > 4) {
                                    Log.d(TAG, "Error count = " + errorCount + ". Resetting error count and rescheduling the service to next day");
                                    PreferenceStore.getInstance().put(ERROR_COUNT_KEY, 0);  // reset and schedule next request after 20 hours
                                    GeofenceAlarms.setAlarm(GeofenceService.this.getBaseContext(), 72000); // 20 hours
                                } else {
                                    Log.d(TAG, "Error count = " + errorCount + ". Rescheduling the service after seconds :  " + errorCount * errorCount * 60 * 2);
                                    GeofenceAlarms.setAlarm(GeofenceService.this.getBaseContext(), errorCount * errorCount * 60 * 2);   //retry after attempts
                                }
                                Logger.logException(TAG, e);
                            }

                            @Override
                            public void onNext(GeofenceResponse geofenceResponse) {
                                Log.d(TAG, "Received Geofence list. Resetting error count after 20 hours");
                                // A success clears the error streak, records the sync time and
                                // schedules the next run 20 hours later.
                                PreferenceStore.getInstance().put(ERROR_COUNT_KEY, 0);
                                PreferenceStore.getInstance().put(LAST_SYNCED_TIME_KEY, AppUtils.getCurrentTimeMillis());
                                GeofenceAlarms.setAlarm(GeofenceService.this.getBaseContext(), 72000); // 20 hours
                                long lastRefreshedTime = PreferenceStore.getInstance().get(LAST_REFRESHED_TIME_KEY, 0l);

                                // After 72 or more whole hours since the last refresh the whole
                                // table is cleared. Otherwise only active entries are deleted and
                                // inactive rows stay, before the new list is saved.
                                if ((AppUtils.getCurrentTimeMillis() - lastRefreshedTime) / (3600 * 1000) > 72) {
                                    //Refresh every 72 hours
                                    geofenceDb.clearAll();
                                    PreferenceStore.getInstance().put(GeofenceService.LAST_REFRESHED_TIME_KEY, AppUtils.getCurrentTimeMillis());
                                    Log.d(TAG, "Deleted all geofences");
                                } else {
                                    int activeGeofenceCount = geofenceDb.deleteActive();
                                    Log.d(TAG, "Deleted active geofences : " + activeGeofenceCount);
                                }
                                if (geofenceResponse != null && geofenceResponse.meta != null) {
                                    PreferenceStore.getInstance().put(GEOFENCE_DWELL_TIME_KEY, geofenceResponse.meta.dwellTime);
                                    PreferenceStore.getInstance().put(GEOFENCE_DAILY_LIMIT_KEY, geofenceResponse.meta.dailyLimitOverall);
                                    // Updated before connectGoogleApi below, so the new delay
                                    // applies to the geofences built in onConnected.
                                    dwellTime = geofenceResponse.meta.dwellTime;
                                }
                                // With an empty or missing list nothing is saved and no connection
                                // is made, so the geofences already registered with Google stay as
                                // they were.
                                if (geofenceResponse != null && geofenceResponse.geofences != null && geofenceResponse.geofences.length > 0) {
                                    saveGeofences(geofenceResponse.geofences);
                                    connectGoogleApi();
                                }
                                if(FeatureFlags.isBackgroundEventLoggingEnabled()) {
                                    ClickEvents.EventBuilder e = new ClickEvents.EventBuilder(GeofenceService.this.getBaseContext());
                                    e.setCategory("background").setAction(R.string.tz_geofence_service_synced);
                                    ClickEvents.send(e);
                                }
                            }
                        });
            } else {
                Log.d(TAG, "Location not available. Not proceeeding further");
                // Without a usable location the task tries again in 8 hours (28800 s).
                GeofenceAlarms.setAlarm(getBaseContext(), 8 * 3600);
                if(FeatureFlags.isBackgroundEventLoggingEnabled()) {
                    ClickEvents.EventBuilder e = new ClickEvents.EventBuilder(GeofenceService.this.getBaseContext());
                    e.setCategory("background").setAction(R.string.tz_geofence_service_not_synced).setLabel("Location_Null");
                    ClickEvents.send(e);
                }
            }
        } else {
            // Milliseconds left until 20 hours after the last sync; a sync 15 hours ago gives
            // 18000 s for the alarm. Meanwhile the geofences already in the database are
            // registered again.
            long timeLeft = (lastSyncedTime + 20 * 1000 * 3600 - AppUtils.getCurrentTimeMillis());
            Log.d(TAG, "Lesser than 20 hours. Service will start after (seconds)  : " + (timeLeft / 1000));
            GeofenceAlarms.setAlarm(getBaseContext(), (timeLeft / 1000));
            connectGoogleApi();
        }
    }

    private void saveGeofences(GeofenceData[] geofences) {
        Log.d(TAG, "Saving new geofences");
        if (geofences != null && geofences.length > 0) {
            if (FeatureFlags.isDealEventLoggingEnabled()) {
                ClickEvents.EventBuilder e = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                e.setCategory("deal").setAction(R.string.tz_deal_geofence_fetched).setScreen("screen_deal_background").setLabel(String.valueOf(geofences.length));
                ClickEvents.send(e);
            }
            geofenceDb.saveAll(geofences);
        }
    }

    private void connectGoogleApi() {
        // A new client on every call, with this service receiving both connection and failure
        // callbacks.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        try {
            Log.d(TAG, "Connected to google api client");
            // Removal and the add below are separate asynchronous calls, and both report to
            // onResult.
            removeAllGeofences();
            Log.d(TAG, "Removed all geofences from google");
            geofenceEntries = geofenceDb.getAll();
            Log.d(TAG, "Retrieved " + geofenceEntries.size() + " geofences from local db");
            ArrayList<Geofence> geofences = (ArrayList<Geofence>) buildGeofences();
            // Cached in the field, so later getGeofencePendingIntent calls return this same
            // instance.
            pendingIntent = getGeofencePendingIntent();
            if (geofences != null && geofences.size() > 0) {
                // Registers the built list under the same PendingIntent that removeAllGeofences
                // used.
                LocationServices.GeofencingApi.addGeofences(googleApiClient, buildGeofencingRequest(geofences), getGeofencePendingIntent())
                        .setResultCallback(this);
                Log.d(TAG, "Loading Geofences to google");
            } else {
                Log.d(TAG, "Geofence count is 0. Did not try loading geofences");
            }
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            // Only logs; any exception while logging is swallowed.
            Log.e(TAG, connectionResult.getErrorMessage());
        } catch (Exception e) {
        }
    }

    @Override
    public void onGeofenceTransition(io.nlopez.smartlocation.geofencing.utils.TransitionGeofence event) {
        // Only logs the request id of the geofence that fired.
        Log.e(TAG, event.getGeofenceModel().getRequestId());
    }

    @Override
    public void onResult(Status status) {
        // Receives the outcome of both the removal and the addition. A failure code is turned into
        // text by GeofenceErrors and logged.
        if (status.isSuccess()) {
            Log.d(TAG, "Success loading/removing geofences");
        } else {
            String errorMessage = GeofenceErrors.getErrorMessage(this,
                    status.getStatusCode());
            Log.d(TAG, "Success loading/removing geofences. Error is " + errorMessage);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects the same client; onConnected then runs the remove-and-add sequence again.
        googleApiClient.connect();
    }

    private boolean isPlayServicesAvailable() {
        // Returns true in every case; when Play services report anything but SUCCESS it calls
        // stopSelf first.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) != ConnectionResult.SUCCESS) {
            this.stopSelf();
        }
        return true;
    }

    private void removeAllGeofences() {
        LocationServices.GeofencingApi.removeGeofences(googleApiClient, getGeofencePendingIntent())
                .setResultCallback(this);
    }

    private List<Geofence> buildGeofences() {
        List<Geofence> geofences = new ArrayList<>();
        for (GeofenceNotification entry : geofenceEntries) {
            // Only active entries whose expiry is still ahead are registered. The request id is
            // the entry id as a string and the lifetime is the time left, so an expiry 3 hours
            // ahead registers for 10800000 ms.
            if(entry.active && entry.expiry > AppUtils.getCurrentTimeMillis()) {
                geofences.add(new Geofence.Builder()
                        .setRequestId("" + entry.id)
                        .setCircularRegion(entry.lat, entry.lon, entry.radius)
                        .setExpirationDuration(Math.abs(entry.expiry - AppUtils.getCurrentTimeMillis()))
                        .setLoiteringDelay(dwellTime)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_DWELL)
                        .build()
                );
            }
        }
        return geofences;
    }

    private GeofencingRequest buildGeofencingRequest(ArrayList<Geofence> geofences) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With INITIAL_TRIGGER_ENTER, a device already inside a fence when it is added reports an
        // enter.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofences);
        return builder.build();
    }

    private PendingIntent getGeofencePendingIntent() {
        // Returns the cached intent once onConnected has stored it; before that, each call builds
        // a new one for GeofenceTransitionService with request code 0.
        if (pendingIntent != null) {
            return pendingIntent;
        }
        Intent intent = new Intent(this, GeofenceTransitionService.class);
        return PendingIntent.getService(this, 0, intent, 134217728);
    }
}
