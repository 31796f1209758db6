/*
 * Records which in-app notification campaigns have been stored and when, in the
 * in_app_notification table, through static methods on the application's shared database helper.
 * insertCampaign adds a row stamped with the current time. hasCampaign, countSince and
 * getLastShownTime read those rows, and deleteOlderThan prunes them by the same timestamp column.
 */
package com.zalreto.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;

public class InAppNotificationStore {

    private static final String logTag = InAppNotificationStore.class.getSimpleName();

    private static SQLiteDatabase readableDatabase() {
        return ZalretoApplication.getInstance().getDbHelper().getReadableDatabase();
    }

    private static SQLiteDatabase writableDatabase() {
        return ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
    }

    public static void deleteOlderThan(long expiryTime) {
        // Rows whose timestamp equals expiryTime are deleted too, and the logged number is the
        // count of rows removed.
        Logger.log((Object) (" notifications deleted count " + readableDatabase()
                .delete("in_app_notification", "timestamp <= ? ",
                        new String[]{String.valueOf(expiryTime)})));
    }

    public static long countSince(long timestamp) {
        SQLiteDatabase db = readableDatabase();
        // Counts rows whose timestamp is at or after the given time; for example, passing now
        // minus one hour counts the notifications stored in the last hour.
        return DatabaseUtils.queryNumEntries(db, "in_app_notification",
                "timestamp >= ?", new String[]{String.valueOf(timestamp)});
    }

    public static long getLastShownTime() {
        String selectQuery = "SELECT * FROM in_app_notification ORDER BY timestamp DESC LIMIT 1";

        SQLiteDatabase db = readableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }

        // If the table is empty, the cursor stays before the first row, so getLong throws, the
        // exception is logged, and the method returns 0.
        try {
            Logger.log((Object) (" last shown notification time " + new java.sql.Date(cursor.getLong(
                    cursor.getColumnIndex("timestamp")))));
            return cursor.getLong(cursor.getColumnIndex("timestamp"));
        } catch (Exception e) {
            Logger.log(logTag, (Object) e);
        } finally {
            cursor.close();
        }
        return 0;
    }

    public static boolean hasCampaign(String campaignId) {
        SQLiteDatabase db = readableDatabase();
        Cursor cursor = db.query("in_app_notification",
                new String[]{"campaign_id"},
                "campaign_id = ?", new String[]{campaignId},
                null, null, null);
        boolean exist = false;
        try {
            // Any matching row makes this true, and several rows for one campaign still give a
            // single true.
            exist = cursor.getCount() != 0;
        } catch (Exception e) {
            Logger.log(logTag, (Object) e);
        } finally {
            cursor.close();
        }
        Logger.log((Object) (" entry exist for campaign id " + campaignId + " - " + exist));
        return exist;
    }

    public static void insertCampaign(String campaignId) {
        ContentValues values = new ContentValues();

        values.put("campaign_id", campaignId);
        values.put("timestamp", System.currentTimeMillis());

        // SQLiteDatabase.insert returns -1 when the insert fails, so a logged id of -1 means no
        // row was stored.
        long id = writableDatabase().insert("in_app_notification", null, values);
        Logger.log((Object) (" id of inserted campaign id " + id));
    }
}
