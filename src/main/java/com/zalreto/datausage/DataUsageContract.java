/*
 * Defines table names, column names and CREATE TABLE statements for four SQLite tables that hold
 * per-app and daily data-usage figures and reference usage values. Each nested class groups the
 * constants for one table, and DataUsageDbHelper runs each CREATE_TABLE_SQL string when the
 * database is first created. Every statement uses IF NOT EXISTS, so running one again against an
 * existing table leaves it unchanged.
 */
package com.zalreto.datausage;

public class DataUsageContract {
    public static class AppDataUsage {
        public static final String TABLE_NAME = "app_data_usage";

        public static final String COLUMN_APP_UID = "app_uid";
        public static final String COLUMN_APP_NAME = "app_name";
        public static final String COLUMN_PACKAGE_NAME = "package_name";
        public static final String COLUMN_TOTAL_USAGE = "total_usage";
        public static final String COLUMN_BACKGROUND = "background";
        public static final String COLUMN_FOREGROUND = "foreground";
        public static final String COLUMN_LAST_UPDATED = "last_updated";

        /**
         * app_uid is declared INTEGER PRIMARY KEY, so it becomes the row id and each uid can have
         * at most one row. Under SQLite's type-affinity rules, the declared type TEXT_TYPE gets
         * TEXT affinity because it contains TEXT, and LONG gets NUMERIC affinity.
         */
        public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " ("
                + COLUMN_APP_UID + " INTEGER PRIMARY KEY ,"
                + COLUMN_APP_NAME + " TEXT_TYPE ,"
                + COLUMN_PACKAGE_NAME + " TEXT_TYPE ,"
                + COLUMN_TOTAL_USAGE + " LONG ,"
                + COLUMN_BACKGROUND + " LONG ,"
                + COLUMN_FOREGROUND + " LONG ,"
                + COLUMN_LAST_UPDATED + " LONG "
                + ")";
    }

    public static class DailyAppDataUsage {
        public static final String TABLE_NAME = "daily_app_data_usage";

        public static final String COLUMN_APP_UID = "app_uid";
        public static final String COLUMN_APP_NAME = "app_name";
        public static final String COLUMN_PACKAGE_NAME = "package_name";
        public static final String COLUMN_TOTAL_USAGE = "total_usage";
        public static final String COLUMN_BACKGROUND = "background";
        public static final String COLUMN_FOREGROUND = "foreground";
        public static final String COLUMN_LAST_UPDATED = "last_updated";

        /**
         * Here app_uid is declared INTEGER KEY rather than INTEGER PRIMARY KEY. SQLite reads that
         * whole phrase as a type name, so the column gets INTEGER affinity but no uniqueness, and
         * the same uid may appear in many rows.
         */
        public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " ("
                + COLUMN_APP_UID + " INTEGER KEY ,"
                + COLUMN_APP_NAME + " TEXT_TYPE ,"
                + COLUMN_PACKAGE_NAME + " TEXT_TYPE ,"
                + COLUMN_TOTAL_USAGE + " LONG ,"
                + COLUMN_BACKGROUND + " LONG ,"
                + COLUMN_FOREGROUND + " LONG ,"
                + COLUMN_LAST_UPDATED + " LONG "
                + ")";
    }

    public static class DailyDataUsage {
        public static final String TABLE_NAME = "daily_data_usage";

        public static final String COLUMN_TIME_STAMP = "time_stamp";
        public static final String COLUMN_TOTAL_USAGE = "total_usage";

        /**
         * The table declares no key, so rows with the same time_stamp may coexist.
         */
        public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " ("
                + COLUMN_TIME_STAMP + " LONG ,"
                + COLUMN_TOTAL_USAGE + " LONG "
                + ")";
    }


    public static class ReferenceUsage {
        public static final String TABLE_NAME = "reference_usage";

        public static final String COLUMN_APP_UID = "app_uid";
        public static final String COLUMN_PACKAGE_NAME = "package_name";
        public static final String COLUMN_TOTAL_USAGE = "total_usage";
        public static final String COLUMN_BACKGROUND_USAGE = "background_usage";
        public static final String COLUMN_FOREGROUND_USAGE = "foreground_usage";
        public static final String COLUMN_LAST_UPDATED = "last_updated";

        /**
         * The background and foreground columns here end in _usage, unlike the matching columns in
         * the other two per-app tables, so queries must use this class's constants.
         */
        public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " ("
                + COLUMN_APP_UID + " INTEGER PRIMARY KEY ,"
                + COLUMN_PACKAGE_NAME + " TEXT_TYPE ,"
                + COLUMN_TOTAL_USAGE + " LONG ,"
                + COLUMN_BACKGROUND_USAGE + " LONG ,"
                + COLUMN_FOREGROUND_USAGE + " LONG ,"
                + COLUMN_LAST_UPDATED + " LONG "
                + ")";
    }

}
