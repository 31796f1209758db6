package com.valvaro.cabs.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.CallableObservables;
import com.valvaro.cabs.data.OutstationCity;

import java.util.ArrayList;
import java.util.List;

public class OutstationCityStore {

    public static final String TAG_PICK = "pick";
    public static final String TAG_DROP = "drop";
    private static final String TAG = OutstationCityStore.class.getSimpleName();
    private SQLiteDatabase database;

    /**
     * Reopens through the helper when the cached handle is missing or has been closed, so callers
     * never receive a closed database.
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
     * Normalize tag to the one specified in the class above
     *
     * @param tag The tag argument that might be lower cased or not
     * @return Either {@link #TAG_PICK} or {@link #TAG_DROP} or null if the tag is not one of "Pick" or "Drop"
     */
    private String normalizeTag(final String tag) {
        String result = null;

        // Matching ignores case, so "Pick" and "DROP" are accepted and given back in lower case.
        if (!TextUtils.isEmpty(tag) && (tag.equalsIgnoreCase(TAG_PICK) || tag.equalsIgnoreCase(TAG_DROP))) {
            result = tag.toLowerCase();
        }
        else {
            Logger.log(TAG, "Bad tag argument " + tag);
        }
        return result;
    }

    /**
     * Returns false for a null city or a failed insert; the timestamp set here is what loadCities
     * orders by.
     */
    public boolean saveCity(final OutstationCity city) {
        boolean taskStatus = false;

        if(city != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("city_id", city.cityId);
            contentValues.put("city_name", city.cityName);
            contentValues.put("tag", city.tag);
            contentValues.put("timestamp", System.currentTimeMillis());

            final String table = "outstation_cities";
            // CONFLICT_REPLACE overwrites a row that clashes on a unique key instead of failing;
            // insert returns -1 on error.
            if (getDatabase().insertWithOnConflict(table, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) > -1) {
                taskStatus = true;
            } else {
                taskStatus = false;
            }
        }
        return taskStatus;
    }

    /**
     * Load the outstation cities from the cache
     *
     * @param limit The number of cities to load from the cache
     * @param tag The type of city {pick or drop} to load
     * @return The list of OutstationCity
     */
    public List<OutstationCity> loadCities(final int limit, final String tag) {
        Cursor cursor = null;
        List<OutstationCity> outStationCities = new ArrayList<OutstationCity>();

        try{
            String table = "outstation_cities";
            // Rows keep the tag as it was saved ("Pick" or "pick"), so it is matched ignoring case.
            String selection = "tag=? COLLATE NOCASE";
            // An unknown or empty tag turns into null, and the query then loads cities of every
            // tag instead of failing.
            String lowerCasedTag = normalizeTag(tag);

            if (lowerCasedTag == null)
                selection = null;

            final String[] columns = new String[]{
                    "city_id",
                    "city_name",
                    "tag",
            };

            // without a tag filter there is nothing to bind
            final String[] selectionArgs = lowerCasedTag == null ? null : new String[]{
                    lowerCasedTag
            };

            final String groupBy = null;
            final String having = null;
            final String orderBy = "timestamp DESC";
            // A negative limit means no limit; zero is passed through unchanged and returns no
            // rows.
            final String limitString = limit < 0 ? null : String.valueOf(limit);
            // The distinct query removes rows that repeat the same id, name and tag.
            cursor = getDatabase().query(true, table, columns, selection, selectionArgs, groupBy, having, orderBy, limitString);

            while(cursor.moveToNext()) {
                String cityName  = cursor.getString(cursor.getColumnIndex("city_name"));
                int cityId  = cursor.getInt(cursor.getColumnIndex("city_id"));
                String cityTag  = cursor.getString(cursor.getColumnIndex("tag"));
                outStationCities.add(new OutstationCity(cityId, cityName, cityTag));
            }
            cursor.close();

        }catch (Exception  e){
            Logger.log(TAG, "getOutstationCities: something went wrong while getting from the db table");
        }
        return outStationCities;
    }

    public rx.Observable<List<OutstationCity>> loadCitiesAsync(final int limit, final String tag) {
        return CallableObservables.fromCallable(LoadCitiesCallable.create(this, limit, tag));
    }

    public rx.Observable<Boolean> saveCityAsync(final OutstationCity city) {
        return CallableObservables.fromCallable(SaveCityCallable.create(this, city));
    }
}
