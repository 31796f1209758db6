package com.zalreto.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalreto.ZalretoApplication;
import com.zalreto.datacard.model.AppUsageDetail;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

/*********************************************************
 * Class that contains operations for app data usage database
 * table
 *********************************************************/
public class AppUsageTable {

    /**
     * Shared by every method of this class; it is opened once and reused, so whichever getter runs
     * first decides the handle later calls get.
     */
    private static SQLiteDatabase database;
    private static final String TAG = AppUsageTable.class.getName();

    /**
     * Reuses the cached handle without checking isOpen, so after the handle is closed elsewhere
     * this still returns the closed one.
     */
    private static SQLiteDatabase getReadableDatabase() {
        if (database == null)
            database = ZalretoApplication.getInstance().getDataUsageDBHelper().getReadableDatabase();
        return database;
    }

    /**
     * Reopens only when the cached handle is null or closed; an open handle from the readable
     * getter is returned as is.
     */
    private static SQLiteDatabase getWritableDatabase() {
        if (database == null)
            database = ZalretoApplication.getInstance().getDataUsageDBHelper().getWritableDatabase();
        else if (!database.isOpen())
            database = ZalretoApplication.getInstance().getDataUsageDBHelper().getWritableDatabase();
        return database;
    }

    /**
     * search for existence by {@param app_uid}
     * @param app_uid of the specified app; unique
     * @return true if a record exists for that app; false otherwise
     */
    public static boolean existsByUid(int app_uid){

        SQLiteDatabase database = getReadableDatabase();

        // Only presence matters, so the projection holds just the key column and the row count
        // decides the answer.
        Cursor cursor = database.query(
                "app_data_usage",        // table
                new String[] { "app_uid" },     // columns (projection)
                "app_uid =?",              // watch for app uid
                new String[] { String.valueOf(app_uid) }, // app_uid
                null,       // don't group the rows
                null,       // don't filter by row groups
                null,       // the sort order
                null);      // no limit

        try {
            // The cursor is closed in finally even when the count is read and returned, so no
            // cursor stays open on return.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }

    }

    /**
     * search for existence by {@param package_name}
     * @param package_name of the specified app; unique
     * @return true if a record exists for that app; false otherwise
     */
    public static boolean existsByPackage(String package_name){

        SQLiteDatabase database = getReadableDatabase();

        // Same shape as the uid lookup, keyed on package name; if several rows share a name, any
        // count above zero still means true.
        Cursor cursor = database.query(
                "app_data_usage",        // table
                new String[] { "package_name" },     // columns (projection)
                "package_name =?",              // watch for package name
                new String[] { package_name }, // package_name
                null,       // don't group the rows
                null,       // don't filter by row groups
                null,       // the sort order
                null);      // no limit

        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }

    }

    /**
     * Reads every row; an empty table yields an empty list, never null.
     */
    public static List<AppUsageDetail> getAll() {

        List<AppUsageDetail> app_usages = new ArrayList<>();

        SQLiteDatabase database = getReadableDatabase();

        Cursor cursor = database.query(
                "app_data_usage",  // table name
                null,                           // select *
                null,                           // no selection; select all
                null,   // no selection args
                null,       // don't group the rows
                null,       // don't filter by row groups
                null,       // the sort order
                null);      // no limit

        try {

            // Columns are read by position, so the table must keep the order app_uid, app_name,
            // package_name, total_usage, background, foreground, last_updated.
            while (cursor.moveToNext()) {

                AppUsageDetail usage = new AppUsageDetail();
                usage.setUid(cursor.getInt(0));
                usage.setAppName(cursor.getString(1));
                usage.setPackageName(cursor.getString(2));
                usage.setTotalUsage(cursor.getLong(3));
                usage.setBackgroundUsage(cursor.getLong(4));
                usage.setForegroundUsage(cursor.getLong(5));
                usage.setLastUpdated(cursor.getLong(6));

                app_usages.add(usage);

            }

        } catch (Exception e){

            // A failure mid-read keeps the rows read so far, so a partial list can come back with
            // no error signal.
            e.printStackTrace();

        } finally {
            cursor.close();
        }

        return app_usages;

    }

    /**
     * get app usage details on the app defined by {@param package_name}
     * @param package_name of the specified app; unique
     * @return app usage details; NULL if record doesn't exist
     */
    public static AppUsageDetail getByPackage(String package_name) {

        AppUsageDetail usage = null;

        SQLiteDatabase database = getReadableDatabase();

        Cursor cursor = database.query(
                "app_data_usage",  // table name
                null,                           // select *
                "package_name =?",   // watch for package name
                new String[] { package_name },          // extract the values from selection_args
                null,       // don't group the rows
                null,       // don't filter by row groups
                null,       // the sort order
                null);      // no limit

        try {

            // Only the first matching row is used; further rows with the same package name are
            // ignored.
            if (cursor.moveToNext()) {

                AppUsageDetail record = new AppUsageDetail();
                record.setUid(cursor.getInt(0));
                record.setAppName(cursor.getString(1));
                record.setPackageName(cursor.getString(2));
                record.setTotalUsage(cursor.getLong(3));
                record.setBackgroundUsage(cursor.getLong(4));
                record.setForegroundUsage(cursor.getLong(5));
                record.setLastUpdated(cursor.getLong(6));
                usage = record;

            }

        } catch (Exception e){

            e.printStackTrace();

        } finally {
            cursor.close();
        }

        // Null both when no row matches and when reading the row threw.
        return usage;

    }

    /*********************************************************
     * Method to insert data related to apps' data usage
     * @param app_usage - data structure containing info for DB insert
     * @return row id where insertion is made in DB; -1 indicates error
     **********************************************************/
    public static long insertUsage(AppUsageDetail app_usage){

        // Stays -1 if building values or the insert throws, so callers see the same -1 as a failed
        // insert.
        long inserted_row_id = -1;

        try {

            ContentValues usage_data = new ContentValues();
            usage_data.put("app_uid", app_usage.getUid());
            usage_data.put("app_name", app_usage.getAppName());
            usage_data.put("package_name", app_usage.getPackageName());
            usage_data.put("total_usage", app_usage.getTotalUsage());
            usage_data.put("background", app_usage.getBackgroundUsage());
            usage_data.put("foreground", app_usage.getForegroundUsage());
            usage_data.put("last_updated", app_usage.getLastUpdated());

            SQLiteDatabase database = getWritableDatabase();

            // Every column is written here, unlike updateUsage, which leaves uid, name and package
            // untouched.
            inserted_row_id = database.insert("app_data_usage", null, usage_data);

        } catch (Exception e){

            e.printStackTrace();

            Logger.log(TAG, e+"");
        }

        return inserted_row_id;

    }

    /*********************************************************
     * Method to delete all entries in app data usage table
     * @return number of deleted rows
     **********************************************************/

    public static int deleteAll(){

        SQLiteDatabase database = getWritableDatabase();

        // A null where clause removes every row and returns how many were removed.
        return database.delete(
                "app_data_usage",   // table
                null,   // no where clause
                null);  // no where args

    }

    /*********************************************************
     * Method to delete entry related to package specified
     * @return boolean value to indicate success/ failure of deletion
     **********************************************************/

    public static boolean deleteByPackage(String package_name){

        SQLiteDatabase database = getWritableDatabase();

        int deleted_rows = database.delete(
                "app_data_usage",                // table name
                "package_name =?", // package_name field
                new String[]{package_name});                // KEY value

        // delete returns a row count of zero or more, so this is true even when no row matched the
        // package.
        return deleted_rows != -1;
    }

    /*********************************************************
     * Method to update entry in app data usage table
     * @param app_usage - data structure containing info for DB update
     * @return boolean value to decide if updation of database succeeded or failed
     **********************************************************/
    public static boolean updateUsage(AppUsageDetail app_usage){

        try{

            ContentValues usage_data = new ContentValues();
            usage_data.put("total_usage", app_usage.getTotalUsage());
            usage_data.put("background", app_usage.getBackgroundUsage());
            usage_data.put("foreground", app_usage.getForegroundUsage());
            usage_data.put("last_updated", app_usage.getLastUpdated());

            SQLiteDatabase database = getWritableDatabase();

            // Rows are matched by uid here, while lookups and deletes in this class use the
            // package name.
            int affected_rows = database.update(
                    "app_data_usage",      // table
                    usage_data,                         // data to update
                    "app_uid = ?",           // where clause
                    new String[]{String.valueOf(app_usage.getUid())});  // where arguments

            // update returns the number of rows changed, so a uid with no row still gives true.
            return affected_rows != -1;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

}
