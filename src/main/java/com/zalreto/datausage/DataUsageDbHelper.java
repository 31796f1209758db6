/*
 * Opens the DataUsage.db SQLite database at version 1 and, when the file is first created, builds
 * the four tables defined in DataUsageContract.
 */
package com.zalreto.datausage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataUsageDbHelper extends SQLiteOpenHelper {

    private static final int databaseVersion = 1;
    private static final String databaseName = "DataUsage.db";

    public DataUsageDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLiteOpenHelper calls onCreate only when the database does not yet exist, and inside a
        // transaction, so these four tables are created together on first open.
        sqLiteDatabase.execSQL(DataUsageContract.AppDataUsage.CREATE_TABLE_SQL);
        sqLiteDatabase.execSQL(DataUsageContract.DailyAppDataUsage.CREATE_TABLE_SQL);
        sqLiteDatabase.execSQL(DataUsageContract.DailyDataUsage.CREATE_TABLE_SQL);
        sqLiteDatabase.execSQL(DataUsageContract.ReferenceUsage.CREATE_TABLE_SQL);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

}
