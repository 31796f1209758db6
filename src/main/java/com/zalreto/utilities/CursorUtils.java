/*
 * Reads a column of the cursor's current row by name, looking the index up with getColumnIndex on
 * every call. getBoolean treats any value above zero as true, so 0 and negatives give false.
 */
package com.zalreto.utilities;

import android.database.Cursor;

/**
 * Class to decompose a Cursor from DB Query into proper data
 */
public class CursorUtils {

    public static boolean getBoolean(Cursor cursor, String key) {
        int isTrue = CursorUtils.getInt(cursor, key);
        return isTrue > 0;
    }

    public static int getInt(Cursor cursor, String key) {
        return cursor.getInt(cursor.getColumnIndex(key));
    }

    public static long getLong(Cursor cursor, String key) {
        return cursor.getLong(cursor.getColumnIndex(key));
    }

    public static String getString(Cursor cursor, String key) {
        return cursor.getString(cursor.getColumnIndex(key));
    }
}
