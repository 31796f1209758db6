/*
 * Stores places the user has saved in the saved_locations table and reads them back. Writes merge
 * by proximity. save and saveAll first delete stored rows that lie within about 0.001 degrees of
 * latitude and longitude or share the address, so each place is kept once, and saveAll keeps the
 * later timestamp of each matched pair. Reads return Place lists newest first, by address prefix,
 * or capped to a count. The observe methods wrap those reads in Callables that become Observables.
 * All access goes through one static database handle that is fetched again when closed.
 */
package com.zalreto.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.Place;
import com.zalreto.data.TimestampedLocation;
import com.zalreto.utilities.rx.CallableObservables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SavedLocationsStore {

    private static final String TAG = "zalreto";
    private static SQLiteDatabase database;

    /**
     * One handle is shared by every instance and static method; it is fetched from the helper when
     * unset or closed.
     */
    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        if(!database.isOpen()){
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        return database;
    }

    /**
     * Returns false and writes nothing when the address is null or empty. Otherwise it removes
     * nearby or same-address rows and inserts the place stamped with the current time, so saving a
     * place again moves it to the front of time-ordered reads.
     */
    public boolean save(Place place) {
        if (TextUtils.isEmpty(place.getAddress())) {
            return false;
        }
        // delete all nearby locations
        deleteNear(place);

        ContentValues values = new ContentValues();
        values.put("address", place.getAddress());
        values.put("lat", place.getLat());
        values.put("lon", place.getLon());
        values.put("placeId", place.getPlaceId());
        values.put("time", Calendar.getInstance().getTimeInMillis());
        getDatabase().insert("saved_locations", null, values);
        return true;
    }

    /**
     * True when a row with this placeId exists and its first column does not read as -1; errors
     * are logged and give false.
     */
    private boolean existsByPlaceId(String placeID) {
        Cursor cursor = null;
        int id = -1;
        try {
            cursor = getDatabase().query(true, "saved_locations", null, "placeId = ?", new String[]{String.valueOf(placeID)}, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    id = cursor.getInt(0);
                }
                cursor.close();
            }
            if (id != -1) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return false;

    }

    /**
     * Works in three steps. It collects the stored rows that match any incoming location, deletes
     * those rows, then inserts the incoming locations with each timestamp raised to the latest of
     * its matches. It always returns true.
     */
    public boolean saveAll(List<TimestampedLocation> locations) {
        List<TimestampedLocation> existing = findExisting(locations);
        // Similar locations are already stored: erase them first
        // and keep the later of the two timestamps
        if (existing.size() > 0) {
            // Uses the same where clause that findExisting queried with, so the matched rows are
            // removed before the locations are inserted again.
            deleteMatching(locations);
        }
        for (TimestampedLocation location : locations) {
            for (TimestampedLocation loc : existing) {
                // Example: incoming (12.3450, 45.6780, t=100) against stored (12.3455, 45.6781,
                // t=200) differs by 0.0005 and 0.0001, both below 0.001, so the incoming timestamp
                // becomes 200. An equal address alone also counts as a match.
                if (!TextUtils.isEmpty(location.getAddress()) &&
                        ((Math.abs(location.getLatitude() - loc.getLatitude()) < 0.001 && Math.abs(location.getLongitude() - loc.getLongitude()) < 0.001)
                                || location.getAddress().equals(loc.getAddress()))) {
                    location.setTimestamp(Math.max(location.getTimestamp(), loc.getTimestamp()));
                }
            }
        }
        for (TimestampedLocation location : locations) {
            if (!TextUtils.isEmpty(location.getAddress())) { // don't save locations whose address is null or empty
                ContentValues values = new ContentValues();
                values.put("address", location.getAddress());
                values.put("lat", location.getLatitude());
                values.put("lon", location.getLongitude());
                values.put("time", location.getTimestamp());
                getDatabase().insert("saved_locations", null, values);
            }
        }
        return true;
    }

    /**
     * SQL binds AND tighter than OR, so a row is deleted if it lies inside the coordinate box or
     * has the same address. For lat 10.0 the range runs from about 9.999 to 10.001. Returns
     * whether any row was deleted; errors are logged and give false.
     */
    private boolean deleteNear(Place place) {
        boolean deleted = false;
        double lat = place.getLat();
        double lon = place.getLon();
        try {
            StringBuilder clause = new StringBuilder();
            // DatabaseUtils.sqlEscapeString wraps the address in quotes and doubles any quotes
            // inside it, so it can sit in the literal clause.
            clause
                    .append("lat")
                    .append(" BETWEEN ").append(lat - 0.000999999).append(" AND ").append(lat + 0.000999999)
                    .append(" AND ")
                    .append("lon")
                    .append(" BETWEEN ").append(lon - 0.000999999).append(" AND ").append(lon + 0.000999999)
                    .append(" OR ")
                    .append("address").append(" = ").append(DatabaseUtils.sqlEscapeString(place.getAddress()));
            if (getDatabase().delete("saved_locations", clause.toString(), null) > 0) {
                deleted = true;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return deleted;
    }

    /**
     * Deletes stored locations matching the passed locations.
     */
    private boolean deleteMatching(List<TimestampedLocation> locations) {
        boolean deleted = false;
        // The clause is built twice. An empty clause, which results when every address is empty,
        // is skipped because delete with no where clause would match every row.
        if (!TextUtils.isEmpty(buildWhereClause(locations).trim())) {
            try {
                if (getDatabase().delete("saved_locations", buildWhereClause(locations), null) > 0) {
                    deleted = true;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return deleted;
    }

    /**
     * ORs together one parenthesised box-or-address group for each location that has a non-empty
     * address; when no location has one, the result is an empty string. Two such locations give
     * (A) OR (B).
     */
    private String buildWhereClause(List<TimestampedLocation> locations) {
        StringBuilder clause = new StringBuilder();
        for (int i = 0; i < locations.size(); i++) {
            TimestampedLocation location = locations.get(i);
            if (TextUtils.isEmpty(location.getAddress())) { // skip locations whose address is null or empty
                continue;
            }
            // The separator goes only before the second and later groups, so skipped locations
            // leave no dangling OR.
            if (clause.length() > 0) {
                clause.append(" OR ");
            }
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            clause.append("(");
            clause
                    .append("lat")
                    .append(" BETWEEN ").append(lat - 0.000999999).append(" AND ").append(lat + 0.000999999)
                    .append(" AND ")
                    .append("lon")
                    .append(" BETWEEN ").append(lon - 0.000999999).append(" AND ").append(lon + 0.000999999)
                    .append(" OR ")
                    .append("address").append(" = ").append(DatabaseUtils.sqlEscapeString(location.getAddress()));
            clause.append(")");
        }
        return clause.toString();
    }

    /**
     * Returns the stored rows that match any location by the buildWhereClause rule. Null or empty
     * input returns an empty list without running a query. Rows with an empty address are dropped,
     * and on an error the list holds the rows read so far.
     */
    private List<TimestampedLocation> findExisting(List<TimestampedLocation> locations) {
        List<TimestampedLocation> existing = new ArrayList<>();
        if (locations == null || locations.size() == 0) {
            return existing;
        }
        Cursor cursor = null;
        try {
            // If every incoming address is empty, the clause is empty and this query reads every
            // row.
            cursor = getDatabase().query(true, "saved_locations", null, buildWhereClause(locations), null, null, null, null, null);
            while (cursor.moveToNext()) {
                String address = cursor.getString(cursor.getColumnIndex("address"));
                double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
                double lon = cursor.getDouble(cursor.getColumnIndex("lon"));
                long time = cursor.getLong(cursor.getColumnIndex("time"));
                if(!address.isEmpty()) {
                    existing.add(new TimestampedLocation(address, lat, lon, time));
                }
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return existing;
    }

    /**
     * Returns every saved place, newest time first, distinct across all columns; rows with an
     * empty address are skipped.
     */
    public static List<Place> getAll() {
        List<Place> places = new ArrayList<>();
        Cursor cursor = getDatabase().query(true, "saved_locations", null, null, null, null, null, "time desc", null);
        while (cursor.moveToNext()) {
            String address = cursor.getString(cursor.getColumnIndex("address"));
            double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double lon = cursor.getDouble(cursor.getColumnIndex("lon"));
            String placeId = cursor.getString(cursor.getColumnIndex("placeId"));
            if(!address.isEmpty()) {
                places.add(new Place(address, lat, lon, placeId));
            }
        }
        cursor.close();
        return places;
    }

    public static List<Place> searchByAddress(CharSequence query) {
        List<Place> places = new ArrayList<>();
        // Binds the text with % appended as a parameter, so "Main" matches "Main Street". A % or _
        // inside the text still acts as a LIKE wildcard. Unlike getAll, results are unordered and
        // empty addresses are kept.
        Cursor cursor = getDatabase().query(true, "saved_locations", null, "address LIKE ?", new String[]{query + "%"}, null, null, null, null);
        while (cursor.moveToNext()) {
            String address = cursor.getString(cursor.getColumnIndex("address"));
            double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double lon = cursor.getDouble(cursor.getColumnIndex("lon"));
            String placeId = cursor.getString(cursor.getColumnIndex("placeId"));
            places.add(new Place(address, lat, lon, placeId));
        }
        cursor.close();
        return places;

    }

    public static List<Place> getRecent(int limit) {
        List<Place> places = new ArrayList<>();
        // A limit below 1 returns an empty list without running a query.
        if (limit < 1) {
            return places;
        }
        Cursor cursor = getDatabase().query(true, "saved_locations", null, null, null, null, null, "time desc", null);
        // Reading stops once the list holds limit places. Rows skipped for an empty address don't
        // count, so limit 3 reads past them until three places are collected or the rows run out.
        while (cursor.moveToNext() && places.size() <= limit - 1) {
            String address = cursor.getString(cursor.getColumnIndex("address"));
            double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double lon = cursor.getDouble(cursor.getColumnIndex("lon"));
            String placeId = cursor.getString(cursor.getColumnIndex("placeId"));
            if(!address.isEmpty()) {
                places.add(new Place(address, lat, lon, placeId));
            }
        }
        cursor.close();
        return places;
    }

    /**
     * Each observe method builds a Callable and hands it to CallableObservables.fromCallable; the
     * store read happens inside call.
     */
    public static rx.Observable<List<Place>> observeRecent(int limit) {
        return CallableObservables.fromCallable(RecentSavedLocationsCallable.create(limit));
    }

    public static rx.Observable<List<Place>> observeAll() {
        // Reuses the single shared callable, since the read takes no parameters.
        return CallableObservables.fromCallable(AllSavedLocationsCallable.get());
    }

    public static rx.Observable<List<Place>> observeSearch(String searchQuery) {
        return CallableObservables.fromCallable(SavedLocationsSearchCallable.create(searchQuery));
    }
}
