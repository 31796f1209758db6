/*
 * Persists locations in the category_locations SQLite table and reads them back one category at a
 * time. saveLocation first removes any row for the same place and category, then inserts a fresh
 * row stamped with the current time in created_at. Because loadLocations reads newest first, a
 * re-saved location moves to the front of the list. All access goes through the static
 * getDatabase, which shares one writable handle across every instance. The Async methods wrap
 * these synchronous operations in this package's Callable classes and pass them to
 * CallableObservables.
 */
package com.zalreto.location.component.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.CallableObservables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Local storage of {@link CalendarRequest.Location} entries in the category_locations table.
 */
public class LocationStore {

    /**
     * Tag handed to Logger when a delete throws; only the exception message is logged, and the
     * method then reports false.
     */
    private final String logTag = LocationStore.class.getName();

    /**
     * Shared by every LocationStore and by the static loadLocations; getDatabase fills it on first
     * use.
     */
    private static SQLiteDatabase database;

    /**
     * Gets a writable database from the application's helper on first use, and again whenever the
     * cached handle has been closed, so a closed handle is replaced rather than returned.
     */
    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        if (!database.isOpen()) {
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        return database;
    }

    /**
     * Removes the earlier rows that stand for the same place in the same category. Returns true
     * only if at least one row went; any exception is logged and yields false.
     */
    private boolean deleteMatching(CalendarRequest.Location location, int category) {
        boolean result = false;

        double lat = location.lat;
        double lon = location.lon;
        // Half-width of the match box in degrees. For lat 12.5 it keeps rows whose lat lies
        // between about 12.499000001 and 12.500999999, and lon is bounded the same way.
        double delta = 0.000999999;

        try {
            StringBuilder stringBuilder = new StringBuilder();

            // categories 6 and 7 are matched by location id, the others by position
            if (category != 6 &&
                category != 7) {
                // The bounds are written into the where clause as decimal text, which is why
                // delete later gets null selection arguments.
                stringBuilder.append("lat")
                             .append(" BETWEEN ")
                             .append((lat) - delta)
                             .append(" AND ")
                             .append((lat) + delta)
                             .append(" AND ")
                             .append("lon")
                             .append(" BETWEEN ")
                             .append((lon) - delta)
                             .append(" AND ")
                             .append((lon) + delta)
                             .append(" AND ")
                             .append("category")
                             .append(" = \"")
                             .append(category)
                             .append("\"");
            } else {
                // Only the location id and the category must match here, so two entries with the
                // same id at different positions still replace each other.
                stringBuilder.append("location_id")
                             .append(" = \"")
                             .append(location.id)
                             .append("\"")
                             .append(" AND ")
                             .append("category")
                             .append(" = \"")
                             .append(category)
                             .append("\"");
            }

            // delete returns the number of rows it removed; zero means nothing matched.
            int rows = getDatabase().delete("category_locations", stringBuilder.toString(), null);

            if (rows > 0) {
                result = true;
            }
        } catch (Exception e) {
            Logger.log(logTag, e.getMessage());
        }

        return result;
    }

    /**
     * Categories 10 and 11 may be stored and loaded without a city name; every other category
     * needs one.
     */
    private static boolean isCityless(int category) {
        return category == 10 || category == 11;
    }

    /**
     * Returns true if saving succeeded, false otherwise.
     */
    public boolean saveLocation(CalendarRequest.Location location, int category, int subCategory) {

        boolean result;

        // In any other category, a location whose city name is null or empty is rejected before
        // the database is touched, so no old row is deleted either.
        if (!isCityless(category) && TextUtils.isEmpty(location.cityName)) {
            result = false;
        } else {

            // Its result is ignored: having no earlier row to replace is normal, and the insert
            // goes ahead either way.
            deleteMatching(location, category);

            ContentValues values = new ContentValues();
            values.put("lat", location.lat);
            values.put("lon", location.lon);
            values.put("place_id", location.placeId);
            values.put("location_name", location.cityName);
            // Insertion time in milliseconds. loadLocations orders by this column, so the latest
            // save comes first.
            values.put("created_at", Calendar.getInstance().getTimeInMillis());
            values.put("category", category);
            values.put("location_id", location.id);
            values.put("msg", location.msg);
            values.put("dl", location.dl);
            values.put("img", location.img);
            values.put("type", location.type);
            values.put("sub_category", subCategory);
            values.put("address", location.subTitle);
            getDatabase().insert("category_locations", null, values);

            result = true;
        }

        return result;
    }

    /**
     * Returns true if deletion succeeded, false otherwise
     */
    final boolean deleteCategory(int category, int subCategory) {

        boolean result = false;

        try {
            // Both values are quoted into the clause, so the sub-category must match as well; rows
            // of the same category with another sub-category are kept.
            final String sb = "category" + " = \"" +
                              category +
                              "\"" + " AND " +
                              "sub_category" + " = \"" +
                              subCategory +
                              "\"";
            // True only when at least one row was removed; no match or an exception gives false.
            int rows = getDatabase().delete("category_locations", sb, null);

            if (rows > 0) {
                result = true;
            }
        } catch (Exception e) {
            Logger.log(logTag, e.getMessage());
        }

        return result;
    }

    /**
     * Loads list of {@link CalendarRequest.Location}
     */
    public static List<CalendarRequest.Location> loadLocations(int number, int categoryType) {

        List<CalendarRequest.Location> list = new ArrayList<>();

        String category = String.valueOf(categoryType);

        // number is the largest count of entries to return. Zero or a negative value skips the
        // query and returns the empty list.
        if (number >= 1) {
            // Distinct query over all columns of one category, newest created_at first.
            Cursor cursor = getDatabase().query(true, "category_locations", null,
                                                "category" + "=?",
                                                new String[]{category}, null, null,
                                                "created_at" + " desc", null);
            // moveToNext runs before the size test, so with number 3 the loop ends once three
            // entries are in the list. Skipped rows don't count toward that limit.
            while (cursor.moveToNext() && list.size() <= number - 1) {
                double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
                double lon = cursor.getDouble(cursor.getColumnIndex("lon"));
                String placeId = cursor.getString(cursor.getColumnIndex("place_id"));
                String cityName = cursor.getString(cursor.getColumnIndex("location_name"));
                long locationId = cursor.getLong(cursor.getColumnIndex("location_id"));
                String msg = cursor.getString(cursor.getColumnIndex("msg"));
                String dl = cursor.getString(cursor.getColumnIndex("dl"));
                String img = cursor.getString(cursor.getColumnIndex("img"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                String subTitle = cursor.getString(cursor.getColumnIndex("address"));

                // Categories 10 and 11 keep every row. Other categories skip rows whose
                // location_name is empty and keep reading until enough named rows are found or the
                // cursor runs out.
                if (isCityless(categoryType)) {
                    list.add(new CalendarRequest.Location(cityName, subTitle, type, lat, lon, locationId, dl, img, msg,
                                                          placeId));
                } else {
                    if (cityName.isEmpty()) {
                        continue;
                    }
                    list.add(new CalendarRequest.Location(cityName, subTitle, type, lat, lon, locationId, dl, img, msg,
                                                          placeId));
                }
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Calls the static loader, so the list it reads does not depend on this instance.
     */
    public rx.Observable<List<CalendarRequest.Location>> loadLocationsAsync(int limit, int category) {
        return CallableObservables.fromCallable(LocationsLoader.create(limit, category));
    }

    /**
     * The save happens inside the Callable's call; when it runs, and on which thread, depends on
     * CallableObservables and on the subscriber's schedulers.
     */
    public rx.Observable<Boolean> saveLocationAsync(CalendarRequest.Location location, int category, int subCategory) {
        return CallableObservables.fromCallable(LocationSaver.create(this, location, category, subCategory));
    }

    /**
     * Emits the boolean from deleteCategory, which is false when no row of that category and
     * sub-category existed.
     */
    public rx.Observable<Boolean> deleteCategoryAsync(int category, int subCategory) {
        return CallableObservables.fromCallable(CategoryRemover.create(this, category, subCategory));
    }
}
