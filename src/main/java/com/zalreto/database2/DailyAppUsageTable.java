package com.zalreto.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.datacard.model.AppUsageDetail;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*********************************************************
 * Class that contains operations for daily app data usage
 * database table
 *********************************************************/
public class DailyAppUsageTable {

    /**
     * Separate static handle for this class, opened once from the same helper the other tables
     * use.
     */
    private static SQLiteDatabase database;
    private static final String TAG = DailyAppUsageTable.class.getName();

    /**
     * Does not check isOpen, so a closed cached handle is returned unchanged.
     */
    private static SQLiteDatabase getReadableDatabase() {
        if (database == null)
            database = ZalretoApplication.getInstance().getDataUsageDBHelper().getReadableDatabase();
        return database;
    }

    /**
     * Replaces the cached handle only when it is null or closed.
     */
    private static SQLiteDatabase getWritableDatabase() {
        if (database == null)
            database = ZalretoApplication.getInstance().getDataUsageDBHelper().getWritableDatabase();
        else if (!database.isOpen())
            database = ZalretoApplication.getInstance().getDataUsageDBHelper().getWritableDatabase();
        return database;
    }

    /*********************************************************
     * Method to insert data related to apps' daily usage
     * @param app_usage - data structure containing info for DB insert
     * @return row id where insertion is made in DB; -1 indicates error
     **********************************************************/
    public static long insertUsage(AppUsageDetail app_usage){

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

            inserted_row_id = database.insert("daily_app_data_usage", null, usage_data);

        } catch (Exception e){

            e.printStackTrace();

            // Log.d with a null message can throw here when the exception has no localized
            // message.
            Log.d("dcdatabase", e.getLocalizedMessage());

        }

        return inserted_row_id;

    }


    /**
     * get app usage records last updated within the time window specified
     * @param start and {@param finish} time of the session
     * @return app usage records ordered by last update; empty if none exist
     */
    public static List<AppUsageDetail> getBetween(long start, long finish) {

        List<AppUsageDetail> usages = new ArrayList<>();

        SQLiteDatabase database = getReadableDatabase();
        // BETWEEN is inclusive at both ends, so rows stamped exactly at start or finish are
        // returned.
        Cursor cursor = database.query(
                "daily_app_data_usage",        // table name
                null,                                       // null columns
                "last_updated BETWEEN ? AND ? ",      // key last updated
                new String[] { String.valueOf(start), String.valueOf(finish) },          // extract the values from selection_args
                null,       // don't group the rows
                null,       // don't filter by row groups
                "last_updated",       // the sort order
                null);      // no limit

        try {

            while(cursor.moveToNext()) {

                AppUsageDetail usage = new AppUsageDetail();
                usage.setUid(cursor.getInt(0));
                usage.setAppName(cursor.getString(1));
                usage.setPackageName(cursor.getString(2));
                usage.setTotalUsage(cursor.getLong(3));
                usage.setBackgroundUsage(cursor.getLong(4));
                usage.setForegroundUsage(cursor.getLong(5));
                usage.setLastUpdated(cursor.getLong(6));
                usages.add(usage);

            }

        } catch (Exception e){

            // Rows read before a failure stay in the list and are returned without any error flag.
            e.printStackTrace();

        } finally {
            cursor.close();
        }

        return usages;

    }

    /**
     * counts the days from the oldest stored record up to the end of yesterday
     * @return number of days; 0 if there is no record or it is not older
     */
    public static int daysSinceLastUpdate(){

        SQLiteDatabase database = getReadableDatabase();

        // Sorted ascending, so the first row is the oldest record, not the newest.
        String query = "SELECT * FROM daily_app_data_usage ORDER BY last_updated";
        Cursor cursor = database.rawQuery(query, null);

        long last_updated, current_time, difference_in_millisecond;

        try {

            // On an empty table moveToFirst is false and getLong throws; the catch below turns
            // that into a return of 0.
            cursor.moveToFirst();
            last_updated = cursor.getLong(6);

            Calendar calendar = Calendar.getInstance();
            // Moves to yesterday at 23:59 of the current seconds; on the first day of the year
            // this relies on Calendar's lenient rollover into the previous year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);

            current_time = calendar.getTimeInMillis();
            difference_in_millisecond = current_time - last_updated;

            if (difference_in_millisecond < 1)
                return 0;

            // Whole days plus one, so any positive gap counts at least one day; e.g. a gap of 1.5
            // days (129600000 ms) gives 1 + 1 = 2.
            return (int) (difference_in_millisecond / 86400000L) + 1;
        } catch (Exception e){
            Logger.log(TAG, e.getLocalizedMessage());
        } finally {
            cursor.close();
        }

        return 0;

    }

    /**
     * gets the last updated time stamp among available records and returns the latest updated time stamp when something has been updated in DB
     * @return last updated time stamp; NULL if there is no record
     */
    public static Long latestUpdated(){

        SQLiteDatabase database = getReadableDatabase();

        List<AppUsageDetail> appUsageDetails = new ArrayList<>();

        // Same ascending sort as above; the last row read holds the newest timestamp.
        String query = "SELECT * FROM daily_app_data_usage ORDER BY last_updated";
        Cursor cursor = database.rawQuery(query, null);

        try {

            while (cursor.moveToNext()) {
                AppUsageDetail usage = new AppUsageDetail();
                usage.setLastUpdated(cursor.getLong(6));
                appUsageDetails.add(usage);
            }

            // With no rows, get(-1) throws and the method falls through to return null.
            return appUsageDetails.get(appUsageDetails.size() - 1).getLastUpdated();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return null;

    }

    public static List<AppUsageDetail> getAll() {

        List<AppUsageDetail> usages = new ArrayList<>();

        SQLiteDatabase database = getReadableDatabase();

        Cursor cursor = database.query(
                "daily_app_data_usage",  // table name
                null,                           // select *
                null,                           // no selection; select all
                null,   // no selection args
                null,       // don't group the rows
                null,       // don't filter by row groups
                null,       // the sort order
                null);      // no limit

        try {

            while (cursor.moveToNext()) {

                AppUsageDetail usage = new AppUsageDetail();
                usage.setUid(cursor.getInt(0));
                usage.setAppName(cursor.getString(1));
                usage.setPackageName(cursor.getString(2));
                usage.setTotalUsage(cursor.getLong(3));
                usage.setBackgroundUsage(cursor.getLong(4));
                usage.setForegroundUsage(cursor.getLong(5));
                usage.setLastUpdated(cursor.getLong(6));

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
     * Method to update entry in daily app data usage table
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

            // The handle from the readable getter is used for a write; it works only because it is
            // the shared cached one.
            SQLiteDatabase database = getReadableDatabase();

            int affected_rows = database.update(
                    "daily_app_data_usage",      // table
                    usage_data,                         // data to update
                    "app_uid = ?",           // where clause
                    new String[]{String.valueOf(app_usage.getUid())});  // where arguments

            // A uid with no row still counts as success because zero rows is not -1.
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

        SQLiteDatabase database = getReadableDatabase();

        int deleted_rows = database.delete(
                "daily_app_data_usage",                // table name
                "package_name =?", // package_name field
                new String[]{package_name});                // KEY value

        // True whenever delete returns, including when nothing matched.
        return deleted_rows != -1;
    }

    /**
     * Inclusive range on last_updated; start greater than finish matches nothing.
     */
    public static boolean deleteBetween(long start, long finish){

        SQLiteDatabase database = getReadableDatabase();

        String where_clause = "last_updated BETWEEN ? AND ?";      // key last updated

        int deleted_rows = database.delete(
                "daily_app_data_usage",                // table name
                where_clause, // last_updated range
                new String[]{ String.valueOf(start), String.valueOf(finish) });                // KEY value

        return deleted_rows != -1;

    }

}
