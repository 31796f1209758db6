package com.zalreto.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.datacard.model.AppUsageRecord;

import java.util.ArrayList;
import java.util.List;

/*********************************************************
 * Class that contains operations for reference usage database
 * table
 *********************************************************/
public class ReferenceUsageTable {

    /**
     * Static handle shared by this class, opened on first use.
     */
    private static SQLiteDatabase database;
    private static final String TAG = ReferenceUsageTable.class.getName();

    /**
     * Does not reopen a closed handle, unlike the writable getter.
     */
    private static SQLiteDatabase getReadableDatabase() {
        if (database == null)
            database = ZalretoApplication.getInstance().getDataUsageDBHelper().getReadableDatabase();
        return database;
    }

    private static SQLiteDatabase getWritableDatabase() {
        if (database == null)
            database = ZalretoApplication.getInstance().getDataUsageDBHelper().getWritableDatabase();
        else if (!database.isOpen())
            database = ZalretoApplication.getInstance().getDataUsageDBHelper().getWritableDatabase();
        return database;
    }

    /**
     * search for existence by {@param package_name}
     * @param package_name of the specified app; unique
     * @return true if a record exists for that app; false otherwise
     */
    public static boolean existsByPackage(String package_name){

        SQLiteDatabase database = getReadableDatabase();

        Cursor cursor = database.query(
                "reference_usage",        // table
                new String[] { "package_name" },     // columns (projection)
                "package_name =?",              // watch for package name
                new String[] { package_name }, // package_name
                null,       // don't group the rows
                null,       // don't filter by row groups
                null,       // the sort order
                null);      // no limit

        try {
            // The cursor is closed in finally even though the result is returned from inside try.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }

    }

    public static List<AppUsageRecord> getAll() {

        List<AppUsageRecord> usages = new ArrayList<>();

        SQLiteDatabase database = getReadableDatabase();

        Cursor cursor = database.query(
                "reference_usage",  // table name
                null,                           // select *
                null,                           // no selection; select all
                null,   // no selection args
                null,       // don't group the rows
                null,       // don't filter by row groups
                null,       // the sort order
                null);      // no limit

        try {

            while (cursor.moveToNext()) {

                // This table has no app_name column, so every column index here is one less than
                // in AppUsageTable.
                AppUsageRecord usage = new AppUsageRecord();
                usage.setUid(cursor.getInt(0));
                usage.setPackageName(cursor.getString(1));
                usage.setTotalUsage(cursor.getLong(2));
                usage.setBackgroundUsage(cursor.getLong(3));
                usage.setForegroundUsage(cursor.getLong(4));
                usage.setLastUpdated(cursor.getLong(5));

                usages.add(usage);

            }

        } catch (Exception e){

            e.printStackTrace();

        } finally {
            cursor.close();
        }

        return usages;

    }

    /*********************************************************
     * Method to insert data related to apps' reference usage
     * @param app_usage - data structure containing info for DB insert
     * @return row id where insertion is made in DB; -1 indicates error
     **********************************************************/
    public static long insertUsage(AppUsageRecord app_usage){

        long inserted_row_id = -1;

        try {

            ContentValues usage_data = new ContentValues();
            usage_data.put("app_uid", app_usage.getUid());
            usage_data.put("package_name", app_usage.getPackageName());
            usage_data.put("total_usage", app_usage.getTotalUsage());
            // Column names here are background_usage and foreground_usage, not background and
            // foreground as in the app usage tables.
            usage_data.put("background_usage", app_usage.getBackgroundUsage());
            usage_data.put("foreground_usage", app_usage.getForegroundUsage());
            usage_data.put("last_updated", app_usage.getLastUpdated());

            SQLiteDatabase database = getWritableDatabase();

            inserted_row_id = database.insert("reference_usage", null, usage_data);

        } catch (Exception e){

            // Log.d is passed the localized message, which may be null for some exceptions.
            Log.d(TAG, e.getLocalizedMessage());

            e.printStackTrace();

        }

        return inserted_row_id;

    }

    /*********************************************************
     * Method to update entry in reference usage table
     * @param app_usage - data structure containing info for DB update
     * @return boolean value to decide if updation of database succeeded or failed
     **********************************************************/
    public static boolean updateUsage(AppUsageRecord app_usage){

        try{

            ContentValues usage_data = new ContentValues();
            usage_data.put("total_usage", app_usage.getTotalUsage());
            usage_data.put("background_usage", app_usage.getBackgroundUsage());
            usage_data.put("foreground_usage", app_usage.getForegroundUsage());
            usage_data.put("last_updated", app_usage.getLastUpdated());

            SQLiteDatabase database = getWritableDatabase();

            // Rows are matched by package name; all rows sharing that name are updated together.
            int affected_rows = database.update(
                    "reference_usage",      // table
                    usage_data,                         // data to update
                    "package_name =?",           // where clause
                    new String[]{app_usage.getPackageName()});  // where arguments

            // Zero matched rows still returns true; only an exception gives false.
            return affected_rows != -1;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    /*********************************************************
     * Method to delete entry related to package specified
     * @return boolean value to indicate success/ failure of deletion
     **********************************************************/

    public static boolean deleteByPackage(String package_name){

        SQLiteDatabase database = getWritableDatabase();

        int deleted_rows = database.delete(
                "reference_usage",                // table name
                "package_name =?", // package_name field
                new String[]{package_name});                // KEY value

        // True for any returned count, including zero.
        return deleted_rows != -1;
    }

}
