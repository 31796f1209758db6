/*
 * Stores and reads recent searches in the user_recent_searches table, with rows grouped by an
 * integer category and ordered by their modified_at time. saveSearch updates an existing row with
 * the same title or inserts a new one, and getRecentSearches returns the newest rows of one
 * category as RecentSearch objects. The count and delete methods let callers trim a category, for
 * example by counting its rows and then removing the oldest. All methods are static and share two
 * cached database handles, which are fetched again from the application's helper whenever they are
 * null or have been closed.
 */
package com.zalreto.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.RecentSearch;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public class UserRecentSearchDao {

    private static final String logTag = UserRecentSearchDao.class.getSimpleName
            ();
    /**
     * These cached handles are reused across calls and are replaced only when unset or closed.
     */
    private static SQLiteDatabase writeCache;
    private static SQLiteDatabase readCache;

    private static SQLiteDatabase readableDatabase() {
        if (null == readCache || !readCache.isOpen()) {
            readCache = ZalretoApplication.getInstance().getDbHelper()
                    .getReadableDatabase();
        }
        return readCache;
    }

    private static SQLiteDatabase writableDatabase() {
        if (null == writeCache || !writeCache.isOpen()) {
            writeCache = ZalretoApplication.getInstance().getDbHelper()
                    .getWritableDatabase();
        }
        return writeCache;
    }


    /**
     * Save recent search in database but first check if it exists in
     * database, if yes update it else insert new recent search
     */
    public static void saveSearch(long id, String title, String subtitle, String
            requestString, String img, int category, int version) {
        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("title", title);
        values.put("subtitle", subtitle);
        values.put("request_string",
                requestString);
        values.put("category", category);
        values.put("version", version);
        values.put("modified_at",
                System.currentTimeMillis());
        values.put("img", img);

        // The update runs first and changes only subtitle, request_string, img and modified_at on
        // rows whose title matches, in any category, so an existing row keeps its id, category and
        // version. The full row, including id and category, is inserted only when no row matches;
        // CONFLICT_REPLACE then replaces any row the insert clashes with on a unique constraint
        // instead of failing.
        try {
            // If updateByTitle returns 0 insert the record else update
            if (UserRecentSearchDao.updateByTitle(title, subtitle, requestString,
                    img) == 0) {
                long resultId = writableDatabase().insertWithOnConflict("user_recent_searches",
                        null, values, SQLiteDatabase.CONFLICT_REPLACE);
                Logger.log(logTag, "Record inserted in User Recent Searches DB with Id: " + resultId);
            } else {
                Logger.log(logTag, "Record updated in User Recent Searches with title: " + title);
            }
        } catch (Exception e) {
            // Failures are only logged, so callers cannot tell a failed save from a successful
            // one.
            Logger.log(e);
        }
    }

    /**
     * Update recent search in database
     */
    public static int updateByTitle(String title, String subtitle, String
            requestString, String img) {
        int recordsUpdated = 0;

        ContentValues values = new ContentValues();
        values.put("subtitle", subtitle);
        values.put("request_string",
                requestString);
        values.put("img", img);
        values.put("modified_at",
                System.currentTimeMillis());

        // Which row to update, based on the title
        String whereClause = "title =? ";
        String[] whereArgs = {title};

        try {
            recordsUpdated = writableDatabase().update("user_recent_searches",
                    values, whereClause, whereArgs);
            Logger.log(logTag, recordsUpdated + " records updated in User Recent Searches DB");

        } catch (Exception e) {
            Logger.log(e);
        }

        // Returns the number of rows changed, or 0 both when no title matched and when the update
        // threw.
        return recordsUpdated;
    }

    /**
     * Update recent search in database
     */
    public static int updateWhere(String title, String subtitle, String
            requestString, String img, String whereClause) {
        int recordsUpdated = 0;
        ContentValues values = new ContentValues();

        values.put("title", title);
        values.put("subtitle", subtitle);
        values.put("request_string",
                requestString);
        values.put("img", img);
        values.put("modified_at",
                System.currentTimeMillis());

        try {
            // whereClause is used as raw SQL with no bound arguments, and a null clause makes the
            // update apply to every row. Unlike updateByTitle, this method also overwrites title.
            recordsUpdated = writableDatabase().update("user_recent_searches",
                    values, whereClause, null);
            Logger.log(logTag, recordsUpdated + " records updated in User Recent Searches DB");
        } catch (Exception e) {
            Logger.log(e);
        }

        return recordsUpdated;
    }

    /**
     * Delete the record of a specific category whose modification time is
     * the oldest in that category
     */
    public static void deleteOldestInCategory(int category) {
        // The minimum is taken within the category; tied rows are all removed.
        String whereClause = "category = " + category
                + " AND modified_at = (SELECT Min(modified_at)FROM user_recent_searches WHERE category = ?)";

        try {
            // The category is written directly into the outer condition and also bound as the
            // argument for the subquery, so both parts refer to the same category.
            int recordsDeleted = writableDatabase().delete("user_recent_searches",
                    whereClause, new String[]{String.valueOf(category)});
            Logger.log(logTag, recordsDeleted + " record(s) deleted in User Recent Searches DB");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Returns the recentSearches from the table
     */
    public static List<RecentSearch> getRecentSearches(int limit, int category) {
        Cursor cursor = null;
        List<RecentSearch> recentSearches = new ArrayList<>();

        // Rows come newest first, at most limit of them; for example, limit 5 over 3 matching rows
        // yields 3 items, and no match yields an empty list rather than null.
        String selectQuery = "SELECT * FROM user_recent_searches WHERE category=" + category
                + " ORDER  BY modified_at DESC LIMIT " + String.valueOf(limit);
        try {
            SQLiteDatabase db = readableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex("id"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
                String img = cursor.getString(cursor.getColumnIndex("img"));
                String misc = cursor.getString(cursor.getColumnIndex("misc"));
                String requestString = cursor.getString(cursor.getColumnIndex("request_string"));

                int categoryN = cursor.getInt(cursor.getColumnIndex("category"));
                int version = cursor.getInt(cursor.getColumnIndex("version"));

                long modifiedAt = cursor.getLong(cursor.getColumnIndex("modified_at"));
                RecentSearch recentSearch = new RecentSearch();
                recentSearch.id = id;
                recentSearch.title = title;
                recentSearch.subtitle = subtitle;
                recentSearch.img = img;
                recentSearch.misc = misc;
                recentSearch.requestString = requestString;
                recentSearch.category = categoryN;
                recentSearch.version = version;
                recentSearch.modifiedAt = modifiedAt;
                recentSearches.add(recentSearch);
            }
            if (null != cursor) {
                cursor.close();
            }
        } catch (Exception e) {
            // On an error, the cursor is closed and the rows already read are returned, so the
            // list may hold fewer rows than the query would match.
            if (null != cursor) {
                cursor.close();
            }
            Logger.log(logTag, e.getMessage());
        }

        return recentSearches;
    }


    /**
     * Return total count of rows in user recent searches table
     */
    public static long countAll() {
        SQLiteDatabase db = readableDatabase();
        // queryNumEntries with no selection counts every row in the table.
        return DatabaseUtils.queryNumEntries(db, "user_recent_searches");
    }

    /**
     * Return count of rows of a category in user recent searches table
     */
    public static long countByCategory(int category) {
        SQLiteDatabase db = readableDatabase();

        return DatabaseUtils.queryNumEntries(db, "user_recent_searches", "category = " + category);
    }

    /**
     * Return count of rows matching the given where clause
     */
    public static long countWhere(String whereClause) {
        SQLiteDatabase db = readableDatabase();

        // whereClause is passed as the selection with no arguments, and a null clause counts every
        // row.
        return DatabaseUtils.queryNumEntries(db, "user_recent_searches",
                whereClause);
    }

    /**
     * Delete all rows in a category
     */
    public static boolean deleteCategory(int category) {
        int recordsDeleted = 0;

        try {
            String categoryConst = "category = " + category;
            recordsDeleted = writableDatabase()
                    .delete("user_recent_searches",
                            categoryConst, null);
        } catch (Exception e) {
            Logger.log(logTag, e);
        }

        // Returns true only when at least one row was removed; an empty category and a failed
        // delete both give false.
        return recordsDeleted > 0;
    }

    /**
     * Clear all records from user recent searches table
     */
    public static void clearAll() {
        // A null where clause deletes every row. Unlike the other write methods here, this call
        // does not catch exceptions, so they reach the caller.
        writableDatabase().delete("user_recent_searches", null, null);
    }

}
