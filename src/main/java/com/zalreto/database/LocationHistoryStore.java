/*
 * Reads and writes the location_history table. It inserts visited points with their time and
 * duration, reads all rows or only the newest by time, updates a row's duration, and counts or
 * clears rows. Every query goes through getDatabase, which opens the writable database from the
 * application helper on first use and fetches it again when the cached handle has been closed.
 * Most read methods catch SQLiteException, log it and return their default value: an empty list, 0
 * or null.
 */
package com.zalreto.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.LocationRecord;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocationHistoryStore {

	private SQLiteDatabase database;
	private static final String TAG = "zalreto";

    /**
     * The handle is cached per instance; if it was closed elsewhere, a fresh writable handle is
     * fetched so callers get an open one.
     */
    public SQLiteDatabase getDatabase() {
        if (database == null) {
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        if(!database.isOpen()){
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        return database;
    }

    public long saveLocation(LocationRecord location) {
        ContentValues values = new ContentValues();
        values.put("latitude", location.latitude);
        values.put("longitude", location.longitude);
        values.put("time", location.time);
        values.put("duration",location.duration);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return getDatabase().insert("location_history", null, values);
	}
	
	public List<LocationRecord> getAllLocations() {
        List<LocationRecord> records = new ArrayList<LocationRecord>();
        Cursor cursor = null;
		try {
            // The first argument, true, makes this a DISTINCT query over all columns with no ORDER
            // BY, so rows come back in whatever order SQLite yields.
            cursor = getDatabase().query(true,"location_history",null,null,null,null,null,null,null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					int lat = cursor.getColumnIndex("latitude");
					int lon = cursor.getColumnIndex("longitude");
                    int id = cursor.getColumnIndex("location_id");
					int time = cursor.getColumnIndex("time");
                    int dureation = cursor.getColumnIndex("duration");

                    // Column indexes are looked up again on each row, and location_id becomes the
                    // record id.
                    records.add(new LocationRecord(cursor.getDouble(lat),cursor.getDouble(lon),cursor.getInt(id),cursor.getLong(time),cursor.getLong(dureation)));
				}
                cursor.close();
			}
		}catch (SQLiteException e) {
            Logger.log(TAG, "something went wrong while getting all the location history "+e.getMessage());
		}
		return records;
	}
	
	public long getLastEntryTime()
	{
		long time=0;
		Cursor cursor=null;
		try
		{
			// Ordering by time DESC puts the newest row first. The loop reads only that row and
			// breaks, so an empty table leaves time at 0.
			cursor = getDatabase().query(true, "location_history",null,null,null,null,null,"time DESC",null);
			if(cursor!=null)
			{
				while(cursor.moveToNext())
				{
					int timeIndex = cursor.getColumnIndex("time");
					time= cursor.getLong(timeIndex);
					break;
				}
			}
			cursor.close();
		}catch (SQLiteException e) {
            Logger.log(TAG, "something went wrong while reading last entry fromt he database "+e.getMessage());
		}
		return time;
	}

	public void clearAll() {
		try {
            getDatabase().delete("location_history", null, null);
		}catch (Exception e) {
            Logger.log(TAG, "something went wrong while deleting the table data :"+e.getMessage());
		}
	}

    /**
     * Runs the same newest-first query as getLastEntryTime but builds the whole row into a record,
     * and returns null when the table is empty.
     */
    public LocationRecord getLastLocation() {
        Cursor cursor = null;
        LocationRecord location = null;
        try {
            cursor = getDatabase().query(true, "location_history",null,null,null,null,null,"time DESC",null);
            if (cursor != null && cursor.moveToNext()) {
                    long time = cursor.getLong(cursor.getColumnIndex("time"));
                    double lat = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double lon = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                    int id = cursor.getInt(cursor.getColumnIndex("location_id"));
                    location = new LocationRecord(lat,lon,id,time,duration);
            }
            cursor.close();
        }catch (SQLiteException e) {
            Logger.log(TAG, "something went wrong while reading last entry fromt he database "+e.getMessage());
        }
        return location;
    }

    public void updateDuration(int locationId, long duration) {
        ContentValues values = new ContentValues();
        values.put("duration",duration);
        // The id is joined into the where clause; since it is an int, only digits can appear
        // there. No rows change when no row has this id.
        getDatabase().update("location_history",values,"location_id = "+locationId,null);

    }

    public int getCount() {
        int count = 0;
        // Counts by loading every row and taking the cursor's size, rather than with count(*).
        Cursor cursor = getDatabase().rawQuery("select * from location_history",null);
        if(cursor!=null) {
          count = cursor.getCount();
            cursor.close();
        }
        return count;
    }
}
