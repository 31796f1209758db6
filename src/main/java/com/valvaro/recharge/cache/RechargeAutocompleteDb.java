/*
 * Static helpers over the "recharge_autocomplete" SQLite table, opened through the application's
 * database helper. Rows are keyed by the pair (type, number). getAutocompleteNumbers runs a prefix
 * search, upsertEntry looks up the key and then inserts or updates, and getEntry reads one row
 * back into a RechargeInfo. Each RechargeInfo getter is bound to a fixed column, for example
 * getOperatorName to number and getOperatorId to type, and every method uses the same pairing, so
 * changing one mapping means changing all four methods. Exceptions are logged and not rethrown.
 */
package com.valvaro.recharge.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.CursorUtils;
import com.zalreto.utilities.Logger;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeInfo;

import java.util.ArrayList;
import java.util.List;

public class RechargeAutocompleteDb {

    private static final String TAG = RechargeAutocompleteDb.class.getName();

    private static SQLiteDatabase getWritableDb() {
        return ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
    }

    private static SQLiteDatabase getReadableDb() {
        return ZalretoApplication.getInstance().getDbHelper().getReadableDatabase();
    }

    public static List<String> getAutocompleteNumbers(int type, String searchText) {
        List<String> autocompleteNumbers = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDb();
        Cursor cursor = null;
        try {
            // distinct=true collapses repeated numbers. Appending "%" makes a prefix match, so
            // "98" matches "9812345678". Any "%" or "_" inside searchText also acts as a wildcard,
            // because it is not escaped.
            cursor = sqLiteDatabase.query(true, "recharge_autocomplete",
                    new String[]{"number"}, "type = ? AND number LIKE ?",
                    new String[]{String.valueOf(type), searchText + "%"}, null, null, null, null);
            // When no row matches, the list stays empty rather than null.
            if (cursor.moveToFirst()) {
                do {
                    autocompleteNumbers.add(CursorUtils.getString(cursor, "number"));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Logger.logError(TAG, e);
            // Null signals a failure, so callers must tell null (error) apart from an empty list
            // (no match).
            return null;
        } finally {
            // This closes the cursor only when an exception skipped the explicit close above.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return autocompleteNumbers;
    }

    // Inserts the entry, or updates its operator and circle when they differ from the stored row.
    public static void upsertEntry(RechargeInfo rechargeInfo) {
        Cursor cursor = null;
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDb();
            // Here the number must match exactly, unlike the prefix LIKE used for autocomplete.
            cursor = sqLiteDatabase.query("recharge_autocomplete", null,
                    "type = ? AND number = ? ",
                    new String[]{String.valueOf(rechargeInfo.getOperatorId()), rechargeInfo.getOperatorName()},
                    null, null, null, null);
            if (!cursor.moveToFirst()) {
                insertEntry(rechargeInfo);
            } else {
                // The local names do not follow the columns. Each local holds a stored column and
                // is compared with the getter that writes that column: operator_id with
                // getCircleId, circle_id with getCategoryId, operator_name with getCircleName and
                // circle_name with getPlanDescription.
                int circleId = CursorUtils.getInt(cursor, "operator_id");
                int categoryId = CursorUtils.getInt(cursor, "circle_id");
                String circleName = CursorUtils.getString(cursor, "operator_name");
                String planDescription = CursorUtils.getString(cursor, "circle_name");
                // A difference in any one of the four columns rewrites all four, while an
                // identical row leaves the table untouched.
                if (circleId != rechargeInfo.getCircleId() || categoryId != rechargeInfo.getCategoryId() ||
                        !circleName.equals(rechargeInfo.getCircleName()) || !planDescription.equals(rechargeInfo.getPlanDescription()))
                    updateEntry(rechargeInfo);
            }
        } catch (Exception e) {
            Logger.logError(TAG, e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private static void updateEntry(RechargeInfo rechargeInfo) {
        SQLiteDatabase sqLiteDatabase;
        ContentValues values;
        try {
            sqLiteDatabase = getWritableDb();
            values = new ContentValues();
            values.put("circle_id", rechargeInfo.getCategoryId());
            values.put("circle_name", rechargeInfo.getPlanDescription());
            values.put("operator_id", rechargeInfo.getCircleId());
            values.put("operator_name", rechargeInfo.getCircleName());
            // The where clause matches upsertEntry's lookup. If no row matches, nothing changes
            // and no error is raised.
            sqLiteDatabase.update("recharge_autocomplete", values, "type = ? AND number = ? ",
                    new String[]{String.valueOf(rechargeInfo.getOperatorId()), rechargeInfo.getOperatorName()});
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }

    public static void insertEntry(RechargeInfo rechargeInfo) {
        SQLiteDatabase sqLiteDatabase;
        ContentValues values;
        try {
            sqLiteDatabase = getWritableDb();
            values = new ContentValues();
            values.put("number", rechargeInfo.getOperatorName());
            values.put("type", rechargeInfo.getOperatorId());
            values.put("circle_id", rechargeInfo.getCategoryId());
            values.put("operator_id", rechargeInfo.getCircleId());
            values.put("circle_name", rechargeInfo.getPlanDescription());
            values.put("operator_name", rechargeInfo.getCircleName());
            // SQLiteDatabase.insert returns -1 on failure instead of throwing, so a rejected row
            // is not logged here.
            sqLiteDatabase.insert("recharge_autocomplete", null, values);
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }

    public static RechargeInfo getEntry(int type, String number) {
        // When no row matches, the result is this empty RechargeInfo rather than null; null comes
        // back only after an exception.
        RechargeInfo rechargeInfo = new RechargeInfo();
        SQLiteDatabase sqLiteDatabase = getReadableDb();
        try {
            Cursor cursor = sqLiteDatabase.query("recharge_autocomplete", null, "type = ? AND number = ?",
                    new String[]{String.valueOf(type), number}, null, null, null, null);
            if (cursor.moveToFirst()) {
                // Each pass overwrites the same object, so if several rows share the key, the last
                // one read wins. The row's _id is stored through setPlanId.
                do {
                    rechargeInfo.setPlanId(CursorUtils.getInt(cursor, "_id"));
                    rechargeInfo.setOperatorName(CursorUtils.getString(cursor, "number"));
                    rechargeInfo.setCategoryId(CursorUtils.getInt(cursor, "circle_id"));
                    rechargeInfo.setPlanDescription(CursorUtils.getString(cursor, "circle_name"));
                    rechargeInfo.setCircleId(CursorUtils.getInt(cursor, "operator_id"));
                    rechargeInfo.setCircleName(CursorUtils.getString(cursor, "operator_name"));
                    rechargeInfo.setOperatorId(CursorUtils.getInt(cursor, "type"));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Logger.logError(TAG, e);
            return null;
        }
        return rechargeInfo;
    }
}
