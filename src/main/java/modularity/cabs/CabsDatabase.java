/*
 * Writes cab product rows into the "cab_info" table and reads them back as a map from id to name
 * and type. insertData runs insertDataSync through a callable observable on io schedulers and only
 * logs the outcome. insertDataObservable returns the same work for callers who want to compose it
 * themselves. A product row is inserted only when a lookup by its id finds no existing row, so
 * repeated syncs do not add copies. The writable database handle is opened lazily from the
 * application's helper and reopened if it has been closed.
 */
package modularity.cabs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.CallableObservables;
import com.zalreto.utilities.rx.ObservableSchedulers;

import java.util.HashMap;
import java.util.List;

public class CabsDatabase {
    public static final String TAG = CabsDatabase.class.getName();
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

    /**
     * Subscribes to the cab info insertion into the database
     */
    public void insertData(CabsSyncData data) {
        ObservableSchedulers.applyIoSchedulers(insertDataObservable(data))
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "something went wrong while db insertion", e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Logger.debug(TAG, "onNext: product info data insertion status : " + (aBoolean ? "success" : "failure"));
                    }
                });
    }

    /**
     * Observable for performing cab info insertion to database
     */
    public rx.Observable<Boolean> insertDataObservable(CabsSyncData data) {
        return CallableObservables.fromCallable(InsertCabsDataCallable.create(this, data));
    }

    /**
     * Returns true whenever the product list is non-empty, even if every product already existed;
     * returns false for a null or empty list.
     */
    final Boolean insertDataSync(CabsSyncData data) {
        if (insertProducts(data.products))
            return true;
        else
            return false;
    }

    private Boolean insertProducts(List<CabsSyncData.Product> products) {
        Boolean isInserted = false;
        if (products != null && products.size() > 0) {
            for (CabsSyncData.Product product : products) {
                ContentValues values = new ContentValues();
                values.put("id", product.id);
                values.put("name", product.name);
                values.put("type", product.type);
                values.put("service_type", product.serviceType);
                // An existing id is skipped, not updated, so a changed name or type for a known id
                // keeps its old values.
                if (!productExists(product.id)) {
                    getDatabase().insert("cab_info", null, values);
                }
                isInserted = true;
            }
        }
        return isInserted;
    }

    /**
     * before inserting product , checking if it is already present
     *
     * @return true if item exists
     */
    private boolean productExists(String id) {
        // productID stays -1 unless a row matched, and that leads to false; an exception is logged
        // and also yields false, so the caller then attempts the insert.
        Cursor cursor = null;
        int productID = -1;
        try {
            cursor = getDatabase().query(true, "cab_info", new String[]{"id"},
                    "id = ?", new String[]{id}, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    productID = cursor.getInt(0);
                }
                cursor.close();
            }
            if (productID != -1)
                return true;

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
        return false;
    }

    /**
     * Reads every row of the table; an empty table gives an empty map, and if two rows share an
     * id, the later one overwrites the earlier one in the map.
     */
    public HashMap<Integer, CabInfo> getCabInfoMap() {
        HashMap<Integer, CabInfo> map = new HashMap<>();

        Cursor cursor = getDatabase().query(true, "cab_info",
                null, null, null, null, null, null, null
        );

        while (cursor != null && cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
            map.put(id, new CabInfo(name, type));
        }
        cursor.close();
        return map;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing CabsDatabase; getCabInfoMap
     * creates them.
     */
    public class CabInfo {
        public String name;
        public String type;

        public CabInfo(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }
}
