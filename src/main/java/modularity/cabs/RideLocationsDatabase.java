/*
 * Stores address rows in the "ride_locations" table, each tagged with a string such as the recent,
 * home or work tag, and queries them back. Reads come in three forms: recent rows, home and work
 * rows, and a substring search over addresses. Each read is available both as a package-level
 * synchronous method and as an observable built from a matching Callable, so the cursor work
 * happens when and where the observable is subscribed. Every read loop maps a row to a Locality
 * with the same five fields. saveData appends four lists from a sync response, and clearLocalities
 * empties the table.
 */
package modularity.cabs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.CallableObservables;

import java.util.ArrayList;
import java.util.List;

import modularity.cabs.CabsSyncData.Locality;

public class RideLocationsDatabase {
    /**
     * These literals are compared with the tag column, so they only match rows whose saved tag is
     * exactly the same string.
     */
    private static final String RECENT_TAG = "recent_ride_location";
    private static final String HOME_TAG = "home";
    private static final String WORK_TAG = "work";
    private static final String TAG = RideLocationsDatabase.class.getName();
    private SQLiteDatabase db;

    /**
     * Opens the writable handle on first use, and opens it again if the handle held here has since
     * been closed.
     */
    public SQLiteDatabase getDatabase() {
        if (db == null) {
            db = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        if (!db.isOpen()) {
            db = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        return db;
    }

    public rx.Observable<List<Locality>> loadRecentLocationsObservable() {
        return CallableObservables.fromCallable(RecentLocationsCallable.create(this));
    }

    final List<Locality> loadRecentLocations() {
        List<Locality> recentLocations = new ArrayList<>();
        // The distinct flag collapses rows that are identical in every column, and no ordering is
        // requested, so rows arrive in SQLite's own order.
        Cursor cursor = getDatabase().query(true,
                "ride_locations", null,
                "tag = '" + RECENT_TAG + "'", null, null, null, null, null);

        while (cursor.moveToNext()) {
            String address = cursor.getString(cursor.getColumnIndex("address"));
            double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double lon = cursor.getDouble(cursor.getColumnIndex("lon"));
            String tag = cursor.getString(cursor.getColumnIndex("tag"));
            String id = cursor.getString(cursor.getColumnIndex("id"));

            // Rows with a null or empty address are skipped and do not count toward the cap.
            if (TextUtils.isEmpty(address))
                continue;
            // The check runs before the add, so after 11 rows are collected the next row with an
            // address stops the loop; at most 11 locations are returned.
            if (recentLocations.size() >= 11) {
                break;
            }

            Locality recentLocation = new Locality();
            recentLocation.address = address;
            recentLocation.id = id;
            recentLocation.lat = lat;
            recentLocation.lng = lon;
            recentLocation.tag = tag;
            recentLocations.add(recentLocation);
        }
        cursor.close();
        return recentLocations;
    }

    public rx.Observable<List<Locality>> loadHomeWorkObservable() {
        return CallableObservables.fromCallable(HomeWorkLocationsCallable.create(this));
    }

    /**
     * Same mapping as loadRecentLocations but with no cap; the returned list holds both home and
     * work rows.
     */
    final List<Locality> loadHomeWorkLocations() {
        List<Locality> recentLocations = new ArrayList<>();
        Cursor cursor = getDatabase().query(true,
                "ride_locations", null,
                "tag = '" + HOME_TAG + "' OR tag = '" + WORK_TAG + "'", null, null, null, null, null);

        while (cursor.moveToNext()) {
            String address = cursor.getString(cursor.getColumnIndex("address"));
            double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double lon = cursor.getDouble(cursor.getColumnIndex("lon"));
            String tag = cursor.getString(cursor.getColumnIndex("tag"));
            String id = cursor.getString(cursor.getColumnIndex("id"));

            if (TextUtils.isEmpty(address))
                continue;

            Locality recentLocation = new Locality();
            recentLocation.address = address;
            recentLocation.id = id;
            recentLocation.lat = lat;
            recentLocation.lng = lon;
            recentLocation.tag = tag;
            recentLocations.add(recentLocation);
        }
        cursor.close();
        return recentLocations;
    }

    public rx.Observable<List<Locality>> searchLocalitiesObservable(CharSequence constraint) {
        return CallableObservables.fromCallable(SearchLocationsCallable.create(this, constraint));
    }

    /**
     * The constraint is wrapped in % for a substring match and bound as a ? argument, so quotes
     * need no escaping. Characters % and _ in the input still act as wildcards, and an empty
     * constraint matches every non-null address. Unlike the two loaders, rows with empty addresses
     * are kept.
     */
    List<Locality> searchLocalities(CharSequence constraint) {

        List<Locality> locations = new ArrayList<>();

        Cursor cursor = getDatabase().query(true, "ride_locations",
                null, "address LIKE ?", new String[]{"%" + constraint + "%"}, null, null, null, null);

        while (cursor.moveToNext()) {
            String address = cursor.getString(cursor.getColumnIndex("address"));
            double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double lon = cursor.getDouble(cursor.getColumnIndex("lon"));
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String tag = cursor.getString(cursor.getColumnIndex("tag"));


            Locality locality = new Locality();
            locality.lat = lat;
            locality.lng = lon;
            locality.tag = tag;
            locality.id = id;
            locality.address = address;
            locations.add(locality);
        }

        cursor.close();
        return locations;
    }

    public rx.Observable<Boolean> saveDataObservable(CabsSyncData cabsSyncData) {
        return CallableObservables.fromCallable(SaveLocationsCallable.create(this, cabsSyncData));
    }

    /**
     * Inserts in the order localities, locations, rideLocations, savedAddresses, skipping null or
     * empty lists. Nothing checks for existing rows, so each call appends, and the result is
     * always true.
     */
    final Boolean saveData(CabsSyncData data) {
        insertLocalities(data.localities);
        insertLocalities(data.locations);
        insertLocalities(data.rideLocations);
        insertLocalities(data.savedAddresses);
        return true;
    }

    private void insertLocalities(List<Locality> localities) {
        if (localities != null && localities.size() > 0) {
            for (Locality locality : localities) {
                ContentValues values = new ContentValues();
                values.put("address", locality.address);
                values.put("id", locality.id);
                values.put("lat", locality.lat);
                values.put("lon", locality.lng);
                values.put("tag", locality.tag);
                getDatabase().insert("ride_locations", null, values);
            }
        }
    }

    /**
     * Both the insert and the logging run on io threads; this returns at once, and failures are
     * only logged.
     */
    public void saveDataAsync(CabsSyncData cabsSyncData) {
        saveDataObservable(cabsSyncData)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "something went wrong while data insertion ", e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Logger.debug(TAG, "onNext: data insertion status" + (aBoolean ? "success" : "failure"));
                    }
                });
    }

    /**
     * A null where clause deletes every row. Marking the transaction successful before
     * endTransaction makes it commit; without that call it would roll back.
     */
    public void clearLocalities() {
        getDatabase().beginTransaction();
        getDatabase().delete("ride_locations", null, null);
        getDatabase().setTransactionSuccessful();
        getDatabase().endTransaction();
    }
}
