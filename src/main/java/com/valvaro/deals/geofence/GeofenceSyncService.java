/*
 * Fetches geofences for the user's last known location from the deal repository and hands them to
 * GeofenceDatabase, then books the next sync through the application and stops itself. A missing
 * location, a failed request, or an empty or null result all count as failure and retry after two
 * hours. A non-empty result sets the geofence_synced preference, stores the data and books the
 * next run at a random time of day. Errors reach onSyncError through ErrorAction.
 */
package com.valvaro.deals.geofence;

import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;

import app.deals.res.R;

@Deprecated
public class GeofenceSyncService extends android.app.IntentService {
	
	private static final String TAG = GeofenceSyncService.class.getSimpleName();
	
	/**
	 * 1000 * 60 * 60 * 2 = 7,200,000 ms, which is two hours.
	 */
	private static final long SYNC_INTERVAL_MS = 1000 * 60 * 60 * 2;
	
	private DealRepository repository;
	
	/**
	 * Instantiates a new geofence sync service.
	 *
	 * @param name the name
	 */
	public GeofenceSyncService(String name) {
		super(name);
	}
	
	public GeofenceSyncService() {
		this(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		repository = DealsApplication.getInstance().component().dealRepository();
		syncFromServer();
	}
	
	/**
	 * On success the delay passed is getRandomTimeOfDay() minus the current time; every path ends
	 * with stopSelf.
	 */
	private void scheduleNextSync(boolean successfull) {
		if (successfull ) {
			ZalretoApplication.getInstance().setNextAlarmforGeofenceSyncing(
					ZalretoApplication.getInstance().getRandomTimeOfDay() - System.currentTimeMillis());
		} else {
			ZalretoApplication.getInstance().setNextAlarmforGeofenceSyncing(SYNC_INTERVAL_MS);
		}
		stopSelf();
	}
	
	private void syncFromServer() {
		if (UserManager.getInstance().getLocation() == null) {
			scheduleNextSync(false);
			return;
		}
		// The request subscribes and delivers on the io scheduler, so onHandleIntent can return
		// before either callback runs.
		repository.getAllGeofences(UserManager.getInstance().getLocation().lat, UserManager.getInstance().getLocation().lon)
				.compose(NetworkModule.errorTransformer())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.schedulers.Schedulers.io())
				.subscribe(new rx.functions.Action1<GeofenceData[]>() {
					@Override
					public void call(GeofenceData[] geofences) {
						handleSuccess(geofences);
					}

					public void handleSuccess(GeofenceData[] geofenceData) {
						onSyncSuccess(geofenceData);
					}
				}, ErrorAction.create(this));
	}
	
	/**
	 * Package-private so ErrorAction can reach it.
	 */
	void onSyncError(Throwable throwable) {
		scheduleNextSync(false);
		Logger.error(TAG, throwable.getMessage(), throwable);
	}
	
	private void onSyncSuccess(GeofenceData[] geofences) {
		EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
		eventBuilder.setEventCategory("deal")
				.setEventDescFromResource(R.string.tz_deal_geofence_fetched)
				.setScreen("screen_deal_background")
				.setDesc1(String.valueOf(geofences != null ? geofences.length : 0));
		ClickEvents.sendBasicClick(eventBuilder);

		// Example: an empty array counts as failure and reschedules after SYNC_INTERVAL_MS without
		// touching stored data.
		if (geofences != null && geofences.length > 0) {
			PreferenceStore.getInstance().putBoolean("geofence_synced", true);
			storeGeofences(geofences);
			scheduleNextSync(true);
		} else {
			scheduleNextSync(false);
		}
	}

	private void storeGeofences(GeofenceData[] geofences) {
		GeofenceDatabase database = new GeofenceDatabase();
		database.syncGeofences(geofences);
	}

}
