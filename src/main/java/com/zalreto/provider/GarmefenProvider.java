/*
 * Serves queries over the local message and image_message tables through a ContentProvider backed
 * by a DatabaseHelper created in onCreate. Incoming URIs are matched against the patterns
 * registered in the static block. query maps a matched code to a table, an optional row filter and
 * a sort order, and getType maps codes to MIME strings. Returned cursors are registered for change
 * notification on the requested URI.
 */
package com.zalreto.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.zalreto.database.DatabaseHelper;

public class GarmefenProvider extends ContentProvider {

    private static final int CODE_MESSAGE = 1;
    private static final int CODE_MESSAGE_ID = 2;
    private static final int CODE_IMAGE_MESSAGE = 5;
    private static final int CODE_IMAGE_MESSAGE_ID = 6;
    private static final int CODE_ENTITIES = 10;
    private static final int CODE_ENTITIES_ID = 11;

    /**
     * NO_MATCH is what match() returns for any URI not registered below; both switches turn that
     * into an IllegalArgumentException.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private DatabaseHelper dbHelper = null;

    static {

        // Each URI pattern gets a code that query() and getType() switch on.
        uriMatcher.addURI("com.zalreto.provider.helpchatprovider", "message", 1);
        // The '#' wildcard matches only a numeric segment, so the id later appended to the WHERE
        // clause is made of digits.
        uriMatcher.addURI("com.zalreto.provider.helpchatprovider", "message/#", 2);
        uriMatcher.addURI("com.zalreto.provider.helpchatprovider", "image_message", 5);
        uriMatcher.addURI("com.zalreto.provider.helpchatprovider", "image_message/#", 6);
        uriMatcher.addURI("com.zalreto.provider.helpchatprovider", "entities", 10);
        uriMatcher.addURI("com.zalreto.provider.helpchatprovider", "entities/#", 11);
    }

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the database itself is requested in query.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String orderBy;

        switch (uriMatcher.match(uri)) {
            case CODE_MESSAGE_ID:
                builder.setTables("message");
                // Example: a path of message/42 matches CODE_MESSAGE_ID and adds the filter
                // unique_msgId = 42. The builder joins this with any caller selection using AND.
                builder.appendWhere("unique_msgId = " + uri.getLastPathSegment());
                orderBy = sortOrder;
                break;
            case CODE_MESSAGE:
                builder.setTables("message");
                // Only the full message list gets a default order, oldest message first, when the
                // caller gives none.
                orderBy = TextUtils.isEmpty(sortOrder) ? "message_time ASC" : sortOrder;
                break;
            case CODE_IMAGE_MESSAGE_ID:
                builder.setTables("image_message");
                // Image rows are filtered by their message_id column rather than by their own row
                // id.
                builder.appendWhere("message_id = " + uri.getLastPathSegment());
                orderBy = sortOrder;
                break;
            case CODE_IMAGE_MESSAGE:
                builder.setTables("image_message");
                orderBy = sortOrder;
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // No GROUP BY or HAVING is applied; a null orderBy leaves the row order to SQLite.
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, orderBy);
        // Lets a ContentObserver on this URI be told when notifyChange is called for it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public String getType(Uri uri) {

        // Every matched branch assigns a value and the default branch throws, so null is never
        // returned.
        String returnType = null;
        switch (uriMatcher.match(uri)) {
            case CODE_MESSAGE:
                returnType = "vnd.android.cursor.dir/vnd.com.zalreto.message";
                break;
            case CODE_MESSAGE_ID:
                returnType = "vnd.android.cursor.item/vnd.com.zalreto.message";
                break;

            case CODE_ENTITIES:
                returnType = "vnd.android.cursor.dir/vnd.com.zalreto.join_result";
                break;

            case CODE_IMAGE_MESSAGE:
                returnType = "vnd.android.cursor.dir/vnd.com.zalreto.image_message";
                break;
            case CODE_IMAGE_MESSAGE_ID:
                returnType = "vnd.android.cursor.dir/vnd.com.zalreto.image_message";
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        return returnType;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
