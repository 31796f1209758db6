/*
 * Keeps a bounded set of message ids in the message_id_cache table so repeated messages can be
 * recognised. contains asks whether an id is stored. add inserts an id and, once the row count
 * exceeds 1000, deletes the rows with the oldest timestamp. Every call gets its database handle
 * from the application helper.
 */
package com.zalreto.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;

public class MessageIdCache {

    private static final String TAG = MessageIdCache.class.getName();
    private static final int MAX_SIZE = 1000;

    public static boolean contains(String messageId) {
        String query = "select count(*) from message_id_cache where message_id = ?";
        Cursor cursor = getReadableDb().rawQuery(query, new String[]{String.valueOf(messageId)});
        // True only when count(*) for this id is above zero; a null cursor or a missing row counts
        // as absent.
        return cursor != null && cursor.moveToNext() && cursor.getInt(0) > 0;
    }

    public static synchronized void add(String messageId) {
        String query = "insert into message_id_cache (message_id) values (?)";
        getWritableDb().execSQL(query, new Object[]{String.valueOf(messageId)});
        int size = size();
        log("Current size: " + size);
        // One trim runs per insert. With 1001 rows it removes every row that shares the smallest
        // timestamp, which may be more than one row.
        if (size > MAX_SIZE) {
            trimOldest();
        }
    }

    private static int size() {
        String query = "select count(*) from message_id_cache";
        Cursor cursor = getReadableDb().rawQuery(query, null);
        if (cursor != null && cursor.moveToNext()) {
            return cursor.getInt(0);
        }
        return 0;
    }

    private static void trimOldest() {
        String query = "delete from message_id_cache where timestamp = (select min(timestamp) from message_id_cache)";
        getWritableDb().execSQL(query);
    }

    private static void log(Object message) {
        Logger.log(TAG, message);
    }

    private static SQLiteDatabase getWritableDb() {
        return ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
    }

    private static SQLiteDatabase getReadableDb() {
        return ZalretoApplication.getInstance().getDbHelper().getReadableDatabase();
    }
}
