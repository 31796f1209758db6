package com.zalreto.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.notification.shoppingassistant.ShoppingAssistantAppModel;
import com.zalreto.utilities.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShoppingAssistantStore {

    private static final String TAG = ShoppingAssistantStore.class.getName();

    private static SQLiteDatabase getWritableDb() {
        return ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
    }

    private static SQLiteDatabase getReadableDb() {
        return ZalretoApplication.getInstance().getDbHelper().getReadableDatabase();
    }

    /**
     * SimpleDateFormat is not thread-safe, so this instance must not be shared across threads.
     */
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    /**
     * Inserts a foreground app record.
     *
     * @param packageName the android package name of the app being foreground
     * @param lastOpened  last foreground time milliseconds
     * @param lastUrl     the last website url opened in the mobile
     * @param iconUrl     icon of the app
     * @param titie       title of the app
     */
    public static long insertApp(String packageName, long lastOpened,
                                      String lastUrl, String iconUrl, String titie) {
        SQLiteDatabase db = getWritableDb();
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("last_opened", lastOpened);
        values.put("website_url", lastUrl);
        values.put("icon_img_url", iconUrl);
        values.put("title", titie);
        return db.insert("shopping_assistant_foreground_app", null, values);
    }

    /**
     * Updates the row for the given package name.
     *
     * @param packageName the package name of the app being opened
     * @param lastOpened  the last opened time
     * @param lastUrl     the last website url opened
     * @param iconUrl     the icon of the app
     */
    public static int updateApp(String packageName, long lastOpened,
                                String lastUrl, String iconUrl) {
        SQLiteDatabase db = getWritableDb();
        ContentValues values = new ContentValues();
        values.put("last_opened", lastOpened);
        values.put("website_url", lastUrl);
        values.put("icon_img_url", iconUrl);

        // Returns the number of rows changed; 0 means no row for this package, and nothing is
        // inserted.
        return db.update("shopping_assistant_foreground_app", values,
                String.format("%s = ?", "package_name"),
                new String[]{packageName});
    }

    /**
     * Updates the row (if exists) for the given package name with the given stopTime.
     *
     * @param packageName    the package name of the app being opened
     * @param lastOpened     the last opened time
     * @param stopTime       the time at which app was stopped
     * @param lastWebsiteUrl the last website url opened
     * @param iconUrl        the icon of the app
     */
    public static int updateAppWithStopTime(String packageName, long lastOpened,
                                            long stopTime, String lastWebsiteUrl, String iconUrl, String title) {
        SQLiteDatabase db = getWritableDb();
        ContentValues values = new ContentValues();
        values.put("last_opened", lastOpened);
        values.put("website_url", lastWebsiteUrl);
        values.put("stop_time", stopTime);
        values.put("icon_img_url", iconUrl);
        values.put("title", title);
        return db.update("shopping_assistant_foreground_app", values,
                String.format("%s = ?", "package_name"),
                new String[]{packageName});
    }

    /**
     * Searches the app for the passed package name
     *
     * @param packageName package name of the app being searched for
     * @return the model for the passed package name, or null if there is none.
     */
    public static ShoppingAssistantAppModel findApp(String packageName) {
        ShoppingAssistantAppModel shoppingAssistantAppModel = null;
        SQLiteDatabase db = getReadableDb();
        Cursor cursor = null;
        try {
            // With several rows per package, only the most recently opened one is read.
            cursor = db.query("shopping_assistant_foreground_app", new String[]
                            {
                                    "package_name",
                                    "last_opened",
                                    "website_url",
                                    "icon_img_url",
                                    "title"
                            },
                    "package_name=?", new String[]{packageName},
                    null, null, "last_opened DESC", "1");

            if (cursor == null) {
                return null;
            }

            if (cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToFirst();

            String cursorPackageName = cursor.getString(cursor.getColumnIndex(
                    "package_name"));
            long cursorLastOpened = cursor.getLong(cursor.getColumnIndex("last_opened"));
            String cursorLastWebsiteUrl = cursor.getString(cursor.getColumnIndex(
                    "website_url"));
            String cursorIconImgUrl = cursor.getString(cursor.getColumnIndex("icon_img_url"));
            String cursorTitle = cursor.getString(cursor.getColumnIndex("title"));
            Date cursorDate = new Date(cursorLastOpened);
            shoppingAssistantAppModel = new ShoppingAssistantAppModel(cursorPackageName, cursorDate,
                    cursorLastWebsiteUrl, cursorIconImgUrl, cursorTitle);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return shoppingAssistantAppModel;
    }

    /**
     * Checks whether the stop time stored for the app is unset or not in the future.
     *
     * @param packageName the package name of the app
     * @return true when there is no row, the stop time is 0 or it is not after the current time
     */
    public static boolean isNotStopped(String packageName) {
        SQLiteDatabase db = getReadableDb();
        Cursor cursor = null;

        try {

            // Only the first row returned is checked, and no order is given.
            cursor = db.query("shopping_assistant_foreground_app", new String[]
                            {
                                    "stop_time",
                            },
                    "package_name=?", new String[]{packageName},
                    null, null, null);

            if (cursor == null) {
                return true;
            }

            if (cursor.getCount() == 0) {
                return true;
            }

            long currentMillis = new Date().getTime();

            cursor.moveToFirst();
            long cursorStopTime = cursor.getLong(cursor.getColumnIndex("stop_time"));

            // A stop time of 0 means unset; a stop time in the future means still stopped.
            if (cursorStopTime == 0 || cursorStopTime <= currentMillis) {
                return true;
            } else {
                return false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void logAll() {
        SQLiteDatabase db = getReadableDb();
        Cursor cursor = null;
        try {

            cursor = db.query("shopping_assistant_foreground_app", new String[]
                            {
                                    "package_name",
                                    "last_opened",
                                    "website_url",
                                    "icon_img_url",
                                    "title",
                                    "stop_time"
                            },
                    null,
                    new String[]{},
                    null, null, null, null);

            if (cursor == null || cursor.getCount() == 0) {
                Logger.log(TAG, "table is empty !");
                return;
            }

            while (cursor.moveToNext()) {
                String cursorPackageName = cursor.getString(cursor.getColumnIndex(
                        "package_name"));
                long cursorLastOpened = cursor.getLong(cursor.getColumnIndex(
                        "last_opened"));
                long cursorStopTime = cursor.getLong(cursor.getColumnIndex("stop_time"));
                String cursorLastWebsiteUrl = cursor.getString(cursor.getColumnIndex(
                        "website_url"));
                String cursorIconImgUrl = cursor.getString(cursor.getColumnIndex(
                        "icon_img_url"));
                String cursorTitle = cursor.getString(cursor.getColumnIndex("title"));
                Date cursorDate = new Date(cursorLastOpened);
                ShoppingAssistantAppModel shoppingAssistantAppModel = new ShoppingAssistantAppModel(cursorPackageName, cursorDate,
                        cursorLastWebsiteUrl, cursorIconImgUrl, cursorTitle);
                Logger.log(TAG, shoppingAssistantAppModel.toString() + " stop time " + new Date(cursorStopTime));

            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static List<ShoppingAssistantAppModel> getRecentApps(int kRecentApps, long fromDate) {

        SQLiteDatabase db = getReadableDb();
        Cursor cursor = null;
        try {
            String selection;
            // fromDate is a long, so concatenating it cannot break the clause.
            selection = "last_opened >= " + fromDate;
            cursor = db.query("shopping_assistant_foreground_app", new String[]
                            {
                                    "package_name",
                                    "last_opened",
                                    "stop_time",
                                    "icon_img_url",
                                    "website_url",
                                    "title"
                            },
                    selection,
                    null,
                    null, null, "last_opened DESC", kRecentApps + "");

            if (cursor == null) {
                return null;
            }

            // Returns null, not an empty list, when nothing matches.
            if (cursor.getCount() == 0) {
                return null;
            }

            List<ShoppingAssistantAppModel> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                String cursorPackageName = cursor.getString(cursor.getColumnIndex("package_name"));
                long cursorLastOpened = cursor.getLong(cursor.getColumnIndex("last_opened"));
                String cursorLastWebsiteUrl = cursor.getString(cursor.getColumnIndex(
                        "website_url"));
                String cursorIconImgUrl = cursor.getString(cursor.getColumnIndex("icon_img_url"));
                String cursorTitle = cursor.getString(cursor.getColumnIndex("title"));

                Date cursorDate = new Date(cursorLastOpened);
                ShoppingAssistantAppModel shoppingAssistantAppModel = new ShoppingAssistantAppModel(cursorPackageName, cursorDate,
                        cursorLastWebsiteUrl, cursorIconImgUrl, cursorTitle);

                result.add(shoppingAssistantAppModel);
            }
            return result;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Counts the rows opened at or after the given time, optionally only for one package.
     *
     * @param packageName null or empty to count all packages, else only rows of this package are counted
     * @param fromTimeStampOfDay only rows opened at or after this time are counted
     * @return the number of matching rows
     */
    public static int countApps(String packageName, long fromTimeStampOfDay) {

        SQLiteDatabase db = getReadableDb();
        Cursor cursor = null;
        try {
            String selection;
            selection = "last_opened >= " + fromTimeStampOfDay;
            // A null or empty package counts every app; otherwise the escaped name is added to the
            // filter.
            if (!TextUtils.isEmpty(packageName)) {
                selection += " AND "
                        + "package_name = "
                        + DatabaseUtils.sqlEscapeString(packageName);
            }
            cursor = db.query("shopping_assistant_foreground_app", new String[]
                            {
                                    "package_name",
                                    "last_opened"
                            },
                    selection,
                    null,
                    null, null, null);

            if (cursor == null) {
                return 0;
            }

            // The row count is the result, so duplicate rows for one package are all counted.
            return cursor.getCount();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes all records olderThan given date.
     *
     * @param olderThan long time.
     * @return Number of deleted rows.
     */
    public static int deleteOlderThan(Long olderThan) {
        SQLiteDatabase db = getWritableDb();
        // A null olderThan would turn into "last_opened < null", which matches no rows.
        return db.delete("shopping_assistant_foreground_app",
                "last_opened < " + olderThan, null);
    }
}
