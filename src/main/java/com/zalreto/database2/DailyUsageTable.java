package com.zalreto.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalreto.ZalretoApplication;
import com.zalreto.datacard.model.DailyUsageRecord;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*********************************************************
 * Class that contains operations for daily data usage
 * database table
 *********************************************************/
public class DailyUsageTable {

    /**
     * Static handle cached for this class and reused across calls.
     */
    private static SQLiteDatabase database;
    private static final String TAG = DailyUsageTable.class.getName();

    /**
     * Returns the cached handle without checking whether it is still open.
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
     * counts the days from the oldest stored record up to the end of yesterday
     * @return number of days; 0 if there is no record or it is not older
     */
    public static int daysSinceLastUpdate(){

        SQLiteDatabase database = getWritableDatabase();

        // Column 0 must be time_stamp and the sort is ascending, so the first row is the oldest
        // record.
        String query = "SELECT * FROM daily_data_usage ORDER BY time_stamp";
        Cursor cursor = database.rawQuery(query, null);

        long last_updated, current_time, difference_in_millisecond;

        try {

            // An empty table makes getLong throw; the catch logs it and 0 is returned.
            cursor.moveToFirst();
            last_updated = cursor.getLong(0);

            Calendar calendar = Calendar.getInstance();
            // Anchors the end point at yesterday 23:59 in local time, so today's records do not
            // count as a new day.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);

            current_time = calendar.getTimeInMillis();
            difference_in_millisecond = current_time - last_updated;

            if (difference_in_millisecond < 1)
                return 0;

            // Days are counted as fixed 86400000 ms, so a daylight saving shift can move the count
            // by one near midnight.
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
    public static Long latestTimeStamp(){

        SQLiteDatabase database = getWritableDatabase();

        List<DailyUsageRecord> dailyUsageRecords = new ArrayList<>();

        // Reads every row only to take the last one; the ascending order makes that the newest
        // time_stamp.
        String query = "SELECT * FROM daily_data_usage ORDER BY time_stamp";
        Cursor cursor = database.rawQuery(query, null);

        try {

            while (cursor.moveToNext()) {
                DailyUsageRecord record = new DailyUsageRecord();
                record.setTimeStamp(cursor.getLong(0));
                record.setTotalUsage(cursor.getLong(1));
                dailyUsageRecords.add(record);
            }

            // No rows means get(-1) throws and null is returned below.
            return dailyUsageRecords.get(dailyUsageRecords.size() - 1).getTimeStamp();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return null;

    }

    /**
     * Inclusive on both bounds and sorted oldest first; empty list when nothing is in range.
     */
    public static List<DailyUsageRecord> getBetween(long start, long finish) {

        List<DailyUsageRecord> usages = new ArrayList<>();

        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.query(
                "daily_data_usage",        // table name
                null,                                       // null columns
                "time_stamp BETWEEN ? AND ? ",      // key time stamp
                new String[] { String.valueOf(start), String.valueOf(finish) },          // extract the values from selection_args
                null,       // don't group the rows
                null,       // don't filter by row groups
                "time_stamp",       // the sort order
                null);      // no limit

        try {

            while(cursor.moveToNext()) {
                DailyUsageRecord record = new DailyUsageRecord();
                // Column 0 is time_stamp and column 1 total_usage; the table layout must keep that
                // order.
                record.setTimeStamp(cursor.getLong(0));
                record.setTotalUsage(cursor.getLong(1));
                usages.add(record);
            }

        } catch (Exception e){

            e.printStackTrace();

        } finally {
            cursor.close();
        }

        return usages;

    }

    public static List<DailyUsageRecord> getAll() {

        List<DailyUsageRecord> usages = new ArrayList<>();

        SQLiteDatabase database = getReadableDatabase();

        Cursor cursor = database.query(
                "daily_data_usage",  // table name
                null,                           // select *
                null,                           // no selection; select all
                null,   // no selection args
                null,       // don't group the rows
                null,       // don't filter by row groups
                null,       // the sort order
                null);      // no limit

        try {

            while(cursor.moveToNext()) {
                DailyUsageRecord record = new DailyUsageRecord();
                record.setTimeStamp(cursor.getLong(0));
                record.setTotalUsage(cursor.getLong(1));
                usages.add(record);
            }

        } catch (Exception e){

            e.printStackTrace();

        } finally {
            cursor.close();
        }

        return usages;

    }

    /**
     * Returns -1 both when the insert fails and when building the values throws.
     */
    public static long insertUsage(DailyUsageRecord usage){

        long inserted_row_id = -1;

        try {

            ContentValues usage_data = new ContentValues();
            usage_data.put("time_stamp", usage.getTimeStamp());
            usage_data.put("total_usage", usage.getTotalUsage());

            SQLiteDatabase database = getWritableDatabase();

            inserted_row_id = database.insert("daily_data_usage", null, usage_data);

        } catch (Exception e){

            e.printStackTrace();

        }

        return inserted_row_id;

    }

    /*********************************************************
     * Method to delete entries by time range
     * @return boolean value to indicate success/ failure of deletion
     **********************************************************/

    public static boolean deleteBetween(long start, long finish){

        SQLiteDatabase database = getReadableDatabase();

        String where_clause = "time_stamp BETWEEN ? AND ?";      // key time stamp

        int deleted_rows = database.delete(
                "daily_data_usage",                // table name
                where_clause, // time_stamp range
                new String[]{ String.valueOf(start), String.valueOf(finish) });                // KEY value

        // Zero rows deleted still gives true.
        return deleted_rows != -1;

    }

}
