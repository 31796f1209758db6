package com.library.zomato.ordering.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The response cache of the ordering screens, kept in the "CACHE" database (which OrderSDK drops
 * when the app version changes), one row per url.
 */
public class CacheStore extends SQLiteOpenHelper {

    private static final String TABLE = "entries";

    public CacheStore(Context context) {
        super(context, "CACHE", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, api_type TEXT, ttl INTEGER, "
                + "timestamp INTEGER, hits INTEGER, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Whether the cache database can be opened for use. */
    public synchronized boolean isReady() {
        try {
            return getWritableDatabase().isOpen();
        } catch (android.database.sqlite.SQLiteException e) {
            return false;
        }
    }

    /** The entry stored for the url, or null. */
    public synchronized CacheEntry get(String url) {
        if (url == null) {
            return null;
        }
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"url", "api_type", "ttl", "timestamp", "hits", "data"},
                "url = ?", new String[]{url}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return new CacheEntry(cursor.getString(0), cursor.getString(1), cursor.getInt(2),
                        cursor.getLong(3), cursor.getInt(4), cursor.getBlob(5));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void put(CacheEntry entry) {
        getWritableDatabase().insertWithOnConflict(TABLE, null, values(entry), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void update(CacheEntry entry) {
        getWritableDatabase().update(TABLE, values(entry), "url = ?", new String[]{entry.getUrl()});
    }

    public synchronized void remove(String url) {
        getWritableDatabase().delete(TABLE, "url = ?", new String[]{url});
    }

    private static ContentValues values(CacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put("url", entry.getUrl());
        values.put("api_type", entry.getApiType());
        values.put("ttl", entry.getTtl());
        values.put("timestamp", entry.getTimestamp());
        values.put("hits", entry.getHits());
        values.put("data", entry.getData());
        return values;
    }
}
