/*
 * Obtains the user's location as an Rx stream and sends the result to the server. Depending on the
 * case it turns on location settings, reads a location fix, or falls back to a place picker
 * screen. fetchLocation chains a settings check, a timed location request and the picker. The
 * settings answer and the picked place reach the stream through two PublishSubjects that
 * onActivityResult feeds, so the owning Activity must forward its results to that method.
 */
package com.zalreto.userlocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.controller.UserManager;
import com.zalreto.components.rx.LocationProvider;
import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.utilities.volley.userprofile.UserLocationDTO;

import rx.Subscriber;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class UserLocationFetcher
{
	private Context context;

	static final String TAG = UserLocationFetcher.class.getSimpleName();

	/**
	 * Get location object when it is available
	 *
	 * @return userlocation
	 */
	public rx.Observable<UserLocation> getLocation()
	{
		UserLocation location = UserManager.getInstance().getLocation();
		// A location cached by UserManager is emitted at once; otherwise the full fetch runs.
		return (location == null) ? fetchLocation() : rx.Observable.just(location);
	}

	public rx.subjects.PublishSubject<Boolean> locationSettingsSubject;
	public rx.subjects.PublishSubject<UserLocation> locationSubject;

	LocationSettingsChecker locationProvider;

	public UserLocationFetcher(@NonNull Context mContext)
	{
		// Only an Activity is accepted because startLocationPicker casts context to Activity to
		// call startActivityForResult.
		if (mContext instanceof Activity)
		{
			context = mContext;
		}
		else
		{
			throw new RuntimeException("Context should be of Activity");

		}
		locationSettingsSubject = rx.subjects.PublishSubject.create();
		locationSubject = rx.subjects.PublishSubject.create();
	}

	/**
	 * Fetches the location, asking for location settings or a picked place when needed
	 *
	 * @return userlocation
	 */
	public rx.Observable<UserLocation> fetchLocation()
	{
		return LocationProvider.getHighAccuracyLocation(context).flatMap(new rx.functions.Func1<LocationSettingsChecker.RxEvent, rx.Observable<Boolean>>()
		{
			@Override
			public rx.Observable<Boolean> call(LocationSettingsChecker.RxEvent event)
			{
				locationProvider = event.provider;
				if (event.status == LocationSettingsChecker.LocationStatus.ENABLED)
				{
					return rx.Observable.just(true);
				}
				else
				{
					// With settings off, the server first receives a record with isAddressPresent
					// 0 and no address fields.
					saveLocationToServer(null);
					locationProvider.requestLocationSettings(locationSettingsSubject);
					// This subject emits only when onActivityResult gets request code 20001: true
					// on RESULT_OK, false on RESULT_CANCELED.
					return locationSettingsSubject;
				}
			}
		}).flatMap(new rx.functions.Func1<Boolean, rx.Observable<UserLocation>>()
		{
			@Override
			public rx.Observable<UserLocation> call(Boolean aBoolean)
			{
				if (aBoolean)
				{
					// IF user Auto detect the location
					return requestLocationUpdate().onErrorResumeNext(new rx.functions.Func1<Throwable, rx.Observable<? extends UserLocation>>()
					{
						@Override
						public rx.Observable<? extends UserLocation> call(Throwable throwable)
						{
							// Reached on any error from requestLocationUpdate, including the
							// 10-second timeout; the picker result then arrives on
							// locationSubject.
							Logger.log(TAG, "Timeout, fetching again.");
							startLocationPicker(20005);
							return locationSubject;
						}
					});
				}
				else
				{

					startLocationPicker(20005);
					return locationSubject;

				}

			}
		});
	}

	/**
	 * Fetches the current location and resolves it to a UserLocation, timing out after 10 seconds
	 */
	final rx.Observable<UserLocation> requestLocationUpdate()
	{
		// Takes location fixes from the Google Play Services provider, geocodes each into a
		// UserLocation and keeps only the first. If none arrives within 10 seconds, the stream
		// fails with a TimeoutException.
		return io.nlopez.smartlocation.rx.ObservableFactory.from(io.nlopez.smartlocation.SmartLocation.with(context).location(new io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider())
				.config(io.nlopez.smartlocation.location.config.LocationParams.BEST_EFFORT))
				.switchMap(new rx.functions.Func1<Location, rx.Observable<UserLocation>>()
				{
					@Override
					public rx.Observable<UserLocation> call(final Location location)
					{
						return rx.Observable.create(new rx.Observable.OnSubscribe<UserLocation>()
						{
							@Override
							public void call(Subscriber<? super UserLocation> subscriber)
							{
								subscriber.onNext(LocationGeocoder.getAddressFromLocation(location));
							}
						});
					}
				}).first().timeout(10, TimeUnit.SECONDS);
	}

	/**
	 * Save UserLocation to server using retrofit
	 *
	 * @param location UserLocation
	 */
	public static void saveLocationToServer(final UserLocation location)
	{
		UserLocationDTO userLocationDTO = new UserLocationDTO();
		if (location != null)
		{
			userLocationDTO.city = location.city;
			userLocationDTO.country = location.country;
			userLocationDTO.formattedAddress = location.formattedAddress;
			userLocationDTO.id = location.id;
			userLocationDTO.lat = location.lat;
			userLocationDTO.lon = location.lon;
			userLocationDTO.pincode = location.pincode;
			userLocationDTO.state = location.state;
			// isAddressPresent is 1 when fields were copied from location and 0 for a null
			// location, whose fields stay unset.
			userLocationDTO.isAddressPresent = 1;
		}
		else
		{
			userLocationDTO.isAddressPresent = 0;
		}
		rx.Observable<String> observable = ZalretoApplication.getInstance().component().getFlightApi().updateLocation(userLocationDTO);
		// The request runs on the io scheduler; callbacks run on the main thread, and failures are
		// only logged.
		observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>()
		{
			@Override
			public void onCompleted()
			{
				Logger.logObject("Address update completed.");
			}

			@Override
			public void onError(Throwable e)
			{
				Logger.logObject("Error on address update.");
			}

			@Override
			public void onNext(String result)
			{
				// Geofence sync and the stored update time in milliseconds follow only a real
				// address, not the null record sent when settings are off.
				if (location != null)
				{
					ZalretoApplication.getInstance().syncGeofenes();
					PreferenceStore.getInstance().putLong("previous_server_update_time", Calendar.getInstance().getTimeInMillis());
				}
			}
		});
	}

	private void startLocationPicker(int requestCode)
	{
		Intent intent = new Intent(context, LocationPickerActivityV2.class);
		intent.putExtra("current_location_option", true);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results are ignored until fetchLocation's settings check has emitted and set
		// locationProvider.
		if (locationSettingsSubject != null && locationProvider != null)
		{
			if (requestCode == 20005)
			{
				switch (resultCode)
				{
				case Activity.RESULT_OK:

					// Reads the chosen place from the picker_place extra; a non-null place is
					// stored locally and on the server, then emitted without completing the
					// subject.
					UserLocation longLat = (UserLocation) data.getSerializableExtra("picker_place");
					if (longLat != null)
					{
						storeLocation(longLat);
						locationSubject.onNext(longLat);
					}
					else
					{
						locationSubject.onError(new RuntimeException("Not able to find location"));
						// A PublishSubject that has errored cannot emit again, so a fresh one
						// replaces it for the next fetch; subscribers of the old one have already
						// received the error.
						locationSubject = rx.subjects.PublishSubject.create();
					}
					break;
				case Activity.RESULT_CANCELED:
					locationSubject.onError(new RuntimeException("Not able to find location"));
					locationSubject = rx.subjects.PublishSubject.create();
					break;
				}
			}

			else if (requestCode == 20001)
			{
				// The provider is released after either answer to the settings request.
				switch (resultCode)
				{
				case Activity.RESULT_OK:
					locationSettingsSubject.onNext(true);
					locationProvider.release();
					break;
				case Activity.RESULT_CANCELED:
					locationSettingsSubject.onNext(false);
					locationProvider.release();
					break;
				}
			}
		}
	}

	private void storeLocation(final UserLocation location)
	{
		// A null location is skipped; otherwise it goes to UserManager before the server upload.
		if (location != null)
		{
			UserManager.getInstance().saveLocation(location);
			saveLocationToServer(location);
		}
	}
}
