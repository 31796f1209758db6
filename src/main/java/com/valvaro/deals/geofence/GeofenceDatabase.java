/*
 * Stores synced geofences in the SQLite table geofence_data and reads them back as
 * GeofenceNotification objects. Each geofence becomes one row per location, all sharing its id, so
 * lookups by id read the first matching row while deactivate updates every row of that id. Writes
 * go through syncGeofences, which either wipes the table and inserts after a delay or only adds
 * ids not yet stored. GeofenceTransitionService then reads rows by id and clears the active flag
 * once a notification is shown. The database handle is fetched lazily from the application's
 * helper and fetched again when found closed.
 */
package com.valvaro.deals.geofence;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.rx.CallableObservables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

public class GeofenceDatabase {
	
	private static final String TAG = GeofenceDatabase.class.getSimpleName();

	/**
	 * Cached handle that starts null; read it through getDatabase rather than directly.
	 */
	private SQLiteDatabase database;

	public SQLiteDatabase getDatabase() {
		if (database == null) {
			database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
		}
		
		// A handle closed elsewhere is replaced with a fresh writable one from the helper.
		if (database.isOpen()) {
		} else {  
			database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
		}
		return database;
	}


	/**
	 * On Saturday and Monday all stored geofences are replaced, on other days
	 * only new ones are inserted.
	 */
	public void syncGeofences(final GeofenceData[] geofenceList) {
		int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		
		if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.MONDAY) {
			resetAndSync(geofenceList);
		} else {
			insertNew(geofenceList);
		}
	}
	
	public void clearAll() {
		getDatabase().delete("geofence_data", null, null);
	}
	
	public void saveAll(final GeofenceData[] geofences) {
		insertNew(geofences);
	}


	/**
	 * Handles geofences in array order; insertGeofence makes the final decision again, so an id
	 * already stored, active or not, is never added twice.
	 */
	private void insertNew(final GeofenceData[] geofenceList) {
		for (GeofenceData geofence : geofenceList) {
			// false means it already exists and is inactive.
			if (shouldInsert(geofence.id)) {
				insertGeofence(geofence);
			}
		}
	}
	
	/**
	 * Should insert new geofences.
	 *
	 * @param id the id
	 * @return true, if successful
	 */
	private boolean shouldInsert(String id) {
		// An id with no row gives true from the first test; isActive also defaults to true when no
		// row matches.
		return !exists(id) || isActive(String.valueOf(id));
	}
	
	/**
	 * Clear old data and insert new.
	 *
	 * @param geofenceList the geofence list
	 */
	private void resetAndSync(final GeofenceData[] geofenceList) {
		// Delete all data.
		getDatabase().delete("geofence_data", null, null);
		
		// schedule sync after some seconds.
		Timer timer = new Timer();
		// The delete above runs at once, but the insert runs on the Timer's own thread about 2000
		// ms later, so for that span the table is empty and getById returns null for every id.
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				insertNew(geofenceList);
			}
		}, 2000);
	}
	
	/**
	 * Delete active entries.
	 *
	 * @return number of deleted entries.
	 */
	public int deleteActive() {
		// Example: for a geofence with three locations and none deactivated, this removes all
		// three rows and returns 3.
		return getDatabase().delete("geofence_data", "active=1", null);
	}

	/**
	 * Inserts one row per location of the geofence, unless the geofence is already stored.
	 *
	 * @param data the data
	 */
	private void insertGeofence(GeofenceData data) {
		if (data == null) {
			return;
		}
		
		String id = data.id;
		// Rechecked here so a geofence whose rows are still active, which shouldInsert lets
		// through, is not stored a second time.
		if (!exists(id)) {
			SharedPreferences mSharedPrefs = ZalretoApplication.getInstance().getSharedPreferences();
			// Defaults to 1 when the preference is unset, so a radius of 100 is stored as 101.
			float locationAccuracy = mSharedPrefs.getFloat("location_accuracy", 1);
			
			for (int i = 0; i < data.locations.size(); i++) {
				ContentValues cv = new ContentValues();
				
				cv.put("active", 1);
				cv.put("description", data.description);
				cv.put("id", data.id);
				cv.put("lat", data.locations.get(i).lat);
				cv.put("lon", data.locations.get(i).lon);
				cv.put("pic", data.pic);
				cv.put("radius", data.radius + locationAccuracy);
				cv.put("region", data.region);
				// The sub_description column takes subtitle, not subDescription, and both
				// fromCursor and getById expose it as subDescription.
				cv.put("sub_description", data.subtitle);
				cv.put("title", data.title);
				cv.put("deeplink", data.deeplink);
				cv.put("expiry", data.expiry);
				cv.put("type", data.type);
				
				getDatabase().insert("geofence_data", null, cv); 
			}
		}
	}

	/**
	 * Utility function to check if data already exists or not.
	 *
	 * @param id the id
	 * @return true, if successful
	 */
	private boolean exists(String id) {
		// Selects only the id column; the cursor has a row whenever any stored row carries this
		// id.
		Cursor c = getDatabase().query(true, "geofence_data", new String[] { "id" },
				"id = ?", new String[] { String.valueOf(id) }, null, null, null,
				null);
		int exists = -1;

		if (c != null) {
			if (c.moveToFirst()) {
				exists = c.getInt(0);
			}
			c.close();
		}
		
		// The -1 sentinel stays set when the cursor finds no row, which reports the id as absent.
		if (exists == -1) {
			return false;
		}

		return true;
	}

	/**
	 * Reads every row, so a geofence with several locations appears once per location; a SQLite
	 * failure is logged and whatever was read before it is returned.
	 */
	public ArrayList<GeofenceNotification> getAll() {
		ArrayList<GeofenceNotification> list = new ArrayList<GeofenceNotification>();
		Cursor c = null;
		try {
			c = getDatabase().query(true, "geofence_data", null, null,
					null, null, null, null, null);
			if (c != null) {
				while (c.moveToNext()) {
					list.add(fromCursor(c));
				}
			}
			c.close();
		} catch (SQLiteException e) {
			Log.e(TAG, "something went wrong while reading from cursor");
		}

		return list;
	}
	
	/**
	 * Same as getAll but limited to rows whose active column is 1, which deactivate sets to 0.
	 */
	public ArrayList<GeofenceNotification> getActive() {
		ArrayList<GeofenceNotification> list = new ArrayList<GeofenceNotification>();
		Cursor c = null;
		try {
			c = getDatabase().query(true, "geofence_data", null, "active = 1",
					null, null, null, null, null);
			if (c != null) {
				while (c.moveToNext()) {
					list.add(fromCursor(c));
				}
			}
			c.close();
		} catch (SQLiteException e) {
			Log.e(TAG,"something went wrong while reading from cursor");
		}

		return list;
	}

	public Callable<ArrayList<GeofenceNotification>> getAllCallable() {
		return new Callable<ArrayList<GeofenceNotification>>() {

			@Override
			public ArrayList<GeofenceNotification> call() throws Exception {
				return loadAll();
			}

			public ArrayList<GeofenceNotification> loadAll() throws Exception {
				return getAll();
			}
		};
	}

	/**
	 * Wraps getAll for use as an RxJava Observable, with subscription placed on the computation
	 * scheduler.
	 */
	public rx.Observable<ArrayList<GeofenceNotification>> getAllObservable() {
		Callable<ArrayList<GeofenceNotification>> notifications = getAllCallable();
		return CallableObservables.fromCallable(notifications)
				.subscribeOn(rx.schedulers.Schedulers.computation());
	}

	/**
	 * From cursor.
	 *
	 * @param c the c
	 * @return the geofence data
	 */
	private GeofenceNotification fromCursor(Cursor c) {
		// Maps the description column to content and leaves deeplink unset, unlike getById, which
		// reads deeplink but skips lat, lon and radius.
		GeofenceNotification data = new GeofenceNotification();
		
		data.active = c.getInt(c.getColumnIndex("active")) == 1;
		data.content = c.getString(c.getColumnIndex("description"));
		data.id = c.getString((c.getColumnIndex("id")));
		data.lat = c.getDouble(c.getColumnIndex("lat"));
		data.lon = c.getDouble(c.getColumnIndex("lon"));
		data.pic = c.getString(c.getColumnIndex("pic"));
		data.radius = c.getFloat(c.getColumnIndex("radius"));
		data.subDescription = c.getString(c.getColumnIndex("sub_description"));
		data.title = c.getString(c.getColumnIndex("title"));
		data.expiry = c.getLong(c.getColumnIndex("expiry"));
		return data;
	}
	
	/**
	 * Returns an empty string when no row has this id.
	 */
	public String getDescription(String id) {
		Cursor c = getDatabase().query(true, "geofence_data", null, "id = ?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		String description = "";
		
		if (c != null) {
			if (c.moveToFirst()) {
				description = c.getString(c.getColumnIndex("description"));
			}
			c.close();
		}
		return description;
	}
	
	/**
	 * Updates every location row sharing this id, so the geofence reads as inactive from whichever
	 * row is found first.
	 */
	public void deactivate(String id) {
		ContentValues cv = new ContentValues();
		cv.put("active", 0);
		
		getDatabase().update("geofence_data", cv, "id = ?", new String[] {id});
	}
	
	public boolean isActive(String id) {
		Cursor c = getDatabase().query(true, "geofence_data",
				null, "id = ?", new String[] { String.valueOf(id) }, null, null, null, null);
		// Starts true, so an id with no row is reported active.
		boolean activeState = true;
		
		if (c != null) {
			if (c.moveToFirst()) {
				int isActive = c.getInt(c.getColumnIndex("active"));
				activeState = isActive == 1;
			}
			c.close();
		}
		return activeState;
	}
	
	/**
	 * Returns null when no row matches; with several rows for one id the first row is used, and
	 * insertGeofence writes these fields identically to every row of that id.
	 */
	public GeofenceNotification getById(String id) {
		Cursor c = getDatabase().query(true, "geofence_data",
				null, "id = ?", new String[] { String.valueOf(id) }, null, null, null, null);
		GeofenceNotification data = null;
		
		if (c != null) {
			if (c.moveToFirst()) {
				data = new GeofenceNotification();
				data.content = c.getString(c.getColumnIndex("description"));
				data.title = c.getString(c.getColumnIndex("title"));
				data.id = c.getString(c.getColumnIndex("id"));
				data.active = c.getInt(c.getColumnIndex("active")) == 1;
				data.expiry = c.getLong(c.getColumnIndex("expiry"));
				data.pic = c.getString(c.getColumnIndex("pic"));
				data.subDescription = c.getString(c.getColumnIndex("sub_description"));
				data.deeplink = c.getString(c.getColumnIndex("deeplink"));
			}
			c.close();
		}
		
		return data;
	}
}
