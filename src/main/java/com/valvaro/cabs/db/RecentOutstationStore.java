/*
 * Keeps recent outstation routes in the SQLite table recent_outstations, one row per source and
 * destination city-id pair. saveRecent asks hasRecentRoute whether the pair exists and inserts
 * only if not, while loadRecent maps every row back into RecentOutstation objects. Both go through
 * getDatabase's cached handle, and the async methods hand callables to CallableObservables.
 */
package com.valvaro.cabs.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.CallableObservables;
import com.valvaro.cabs.data.RecentOutstation;

import java.util.ArrayList;
import java.util.List;

public class RecentOutstationStore {

    private static final String TAG = RecentOutstationStore.class.getSimpleName();
    private SQLiteDatabase database;

    /**
     * Returns the shared handle, asking the application's db helper for a writable database on
     * first use and again whenever the cached one has been closed.
     */
    public SQLiteDatabase getDatabase() {
        if (database == null)
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        if (!database.isOpen()) {
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        return database;

    }

    /**
     * Reports whether any row already stores this exact source and destination city-id pair; any
     * query error is logged and treated as absent.
     */
    private boolean hasRecentRoute(final int srcCityId, final int destCityId) {
        Cursor cursor = null;
        boolean hasRoute = false;
        try {
            String table = "recent_outstations";
            cursor = getDatabase().query(true, table, new String[]{"src_city_id", "dest_city_id"}, "src_city_id = '" + srcCityId + "' AND dest_city_id = '" + destCityId + "'", null, null, null, null, null);
            // -1 marks no row found; moveToFirst fails on an empty result, so a missing pair keeps
            // -1 and the method returns false.
            int id = -1;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    id = cursor.getInt(0);
                }
                cursor.close();
            }
            if (id != -1)
                hasRoute = true;

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return hasRoute;
    }

    /**
     * Saves a route only when its id pair is new: saving (5, 9) twice inserts one row and returns
     * true, then false on the second call.
     */
    public boolean saveRecent(final RecentOutstation recentRoute) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("src_city", recentRoute.srcCity);
        contentValues.put("dest_city", recentRoute.destCity);
        contentValues.put("src_city_id", recentRoute.srcCityId);
        contentValues.put("dest_city_id", recentRoute.destCityId);
        contentValues.put("journey_start", recentRoute.journeyStart);
        contentValues.put("journey_end", recentRoute.journeyEnd);

        boolean isInserted = false;

        // Checking first is what keeps repeats out; the plain insert call below passes no conflict
        // rule of its own.
        if (!hasRecentRoute(recentRoute.srcCityId, recentRoute.destCityId)) {
            final String table = "recent_outstations";
            getDatabase().insert(table, null, contentValues);
            isInserted = true;
        }

        return isInserted;
    }

    /**
     * Reads every row with distinct set and no ordering, so the list order is whatever SQLite
     * returns; on an error the rows read so far are returned after logging.
     */
    public List<RecentOutstation> loadRecent() {
        Cursor cursor = null;
        List<RecentOutstation> recentRoutes = new ArrayList<>();

        try {
            String table = "recent_outstations";
            String orderBy = null;

            cursor = getDatabase().query(true, table, null, null, null, null, null, orderBy, null);

            while (cursor != null && cursor.moveToNext()) {
                String pickCity = cursor.getString(cursor.getColumnIndex("src_city"));
                String dropCity = cursor.getString(cursor.getColumnIndex("dest_city"));

                int srcCityId = cursor.getInt(cursor.getColumnIndex("src_city_id"));
                int destCityId = cursor.getInt(cursor.getColumnIndex("dest_city_id"));

                long journeyStart = cursor.getLong(cursor.getColumnIndex("journey_start"));
                long journeyEnd = cursor.getLong(cursor.getColumnIndex("journey_end"));

                recentRoutes.add(new RecentOutstation(pickCity, dropCity, srcCityId, destCityId, journeyStart, journeyEnd));
            }
            cursor.close();

        } catch (Exception e) {
            Logger.log(TAG, "getOutstationCities: something went wrong while inserting the db table");
        }

        return recentRoutes;
    }

    public rx.Observable<List<RecentOutstation>> loadRecentAsync() {
        return CallableObservables.fromCallable(LoadRecentCallable.create(this));
    }

    public rx.Observable<Boolean> saveRecentAsync(final RecentOutstation recentOutstation) {
        return CallableObservables.fromCallable(SaveRecentCallable.create(this, recentOutstation));
    }
}
