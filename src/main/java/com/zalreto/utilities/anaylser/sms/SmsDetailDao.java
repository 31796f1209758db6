/*
 * Static data access for the sms_details table, opened through the application's database helper.
 * Writes insert a row, update one by id, or hide one by clearing is_visible. Reads return either
 * every row for a company or a page of ten visible rows joined with directory_table and filtered
 * by category.
 */
package com.zalreto.utilities.anaylser.sms;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalreto.ZalretoApplication;

public class SmsDetailDao {

    private SmsDetailDao() {
        // Keep constructor private.
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    public static long insertDetail (ContentValues values) {
        return getWritableDb().insert("sms_details", null, values);
    }

    public static void updateDetail (int detailID, ContentValues values) {
        // Which row to update, based on the ID
        String selection = "id = ?";
        // The id is passed as a bound argument, not spliced into the SQL.
        String[] selectionArgs = {"" + detailID};

        getWritableDb().update(
                "sms_details",
                values,
                selection,
                selectionArgs);
    }

    /**
     * Includes hidden rows, since is_visible is not filtered here; the caller must close the
     * returned cursor.
     */
    public static Cursor queryByCompany (int companyId) {
        String selection = "company_id = ?";
        String[] selectionArgs = {String.valueOf(companyId)};

        return getReadableDb().query(
                "sms_details",                   // Table to Query
                null,                            // All columns
                selection,                       // Where
                selectionArgs,                   // Where values
                null,                            // don't group the rows
                null,                            // don't filter by rows groups
                null,                            // default order
                null                             // no limit for now
        );
    }

    public static Cursor queryByCompanyAndCategories (int offset, SmsCategory[] categories) {

        // An empty array widens the filter to all five real categories, leaving out UNKNOWN; a
        // null array throws on length.
        if (categories.length == 0) categories = SmsCategory.ALL_CATEGORIES;

        // For {FINANCE, TRAVEL} the clause is "(sms_category_id = ? OR sms_category_id = ?) AND
        // directory_table.company_id=sms_details.company_id AND is_visible = 1" with arguments
        // {"2", "0"}.
        String selection = buildCategoryWhere(categories.length);
        String[] selectionArgs = buildCategoryArgs(categories);

        // The limit "offset, 10" is SQLite's offset-then-count form, so offset 20 returns rows 21
        // to 30 in the given order.
        return getReadableDb().query(
                "directory_table, sms_details", // Table to Query
                null,                        // All columns
                selection,                   // Where
                selectionArgs,               // Where values
                null,                        // don't group the rows
                null,                        // don't filter by rows groups
                "sms_details.is_sticky DESC, sms_details.last_update_time DESC,parent_id DESC", // Descending order
                offset + ", 10"              // Page of 10 rows from offset
        );
    }

    /**
     * Emits one placeholder per category joined by OR, so its count always matches the arguments
     * built from the same array.
     */
    private static String buildCategoryWhere (int categories) {
        StringBuffer where = new StringBuffer();
        where.append("(");
        for (int i = 0; i < categories; i++) {
            where.append("sms_category_id = ?");
            if (i != categories - 1) {
                where.append(" OR ");
            }
        }
        where.append(") ");
        where.append("AND ").append("directory_table.company_id");
        where.append("=").append("sms_details.company_id");

        where.append(" AND ").append("is_visible").append(" = ").append(1);
        return where.toString();
    }

    private static String[] buildCategoryArgs (SmsCategory[] categories) {
        String[] categoryArgs = new String[categories.length];

        for (int i = 0; i < categories.length; i++) {
            categoryArgs[i] = "" + categories[i].id;
        }
        return categoryArgs;
    }

    private static SQLiteDatabase getWritableDb () {
        return ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
    }

    private static SQLiteDatabase getReadableDb () {
        return ZalretoApplication.getInstance().getDbHelper().getReadableDatabase();
    }

    /**
     * Soft delete: the row stays and still appears in queryByCompany, but drops out of the paged
     * category query.
     */
    public static void hideDetail (int detailId) {
        ContentValues values = new ContentValues();
        values.put("is_visible", 0);

        // Which row to update, based on the ID
        String selection = "id = ? ";
        String[] selectionArgs = {String.valueOf(detailId)};

        getWritableDb().update(
                "sms_details",
                values,
                selection,
                selectionArgs);
    }
}
