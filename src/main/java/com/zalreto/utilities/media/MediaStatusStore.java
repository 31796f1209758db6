/*
 * Persists per-media progress in the SQLite table media_status, keyed by media_id, through the
 * application's database helper. saveRequest and saveStatus first call exists, then insert a new
 * row or update the existing one. That way a save for an id that already has a row changes it
 * instead of adding another. getStatus reads a row back as an ImageMediaStatus. Database errors
 * are caught: getStatus then returns null, the boolean methods return false, and every method
 * except clearAll logs the error under the tag mediaapp.
 */
package com.zalreto.utilities.media;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalreto.ZalretoApplication;

public class MediaStatusStore {
    /**
     * Opened lazily by getDatabase and reused by later calls on this instance.
     */
    private SQLiteDatabase database;
    private final static String TAG = "mediaapp";

    public SQLiteDatabase getDatabase() {
        // The first call opens the writable database, and a handle found closed is replaced, so a
        // store stays usable after the database was closed.
        if (database == null) {
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        if (!database.isOpen()) {
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        return database;
    }

    public MediaStatus getStatus(String id) {
        Cursor result = null;
        MediaStatus status = null;
        try {
            // The id is bound as a selection argument rather than joined into the SQL text.
            result = getDatabase()
                    .query(true, "media_status", new String[]{
                                    "media_id", "status", "media_url",
                                    "media_thumbnail", "media_action", "progress"

                            }, "media_id =? ", new String[]{id}, null,
                            null, null, null
                    );
            // Only the first matching row is read; with no row, or on an exception, the method
            // returns null.
            if (result != null && result.getCount() > 0 && result.moveToNext()) {
                int statusCode = result.getInt(result.getColumnIndex("status"));
                int progress = result.getInt(result.getColumnIndex("progress"));
                String imageUrl = result.getString(result.getColumnIndex("media_url"));
                String thumbnailUrl = result.getString(result.getColumnIndex("media_thumbnail"));
                int action = result.getInt(result.getColumnIndex("media_action"));
                // In this branch the result is always an ImageMediaStatus, with media_url filling
                // both url and imageUrl, so either getter works whatever the action. type and
                // priority are not stored and stay 0.
                status = new ImageMediaStatus();
                status.setStatus(statusCode);
                status.setUrl(imageUrl);
                ((ImageMediaStatus) status).setImageUrl(imageUrl);
                status.setProgress(progress);
                ((ImageMediaStatus) status).setThumbnailUrl(thumbnailUrl);
                status.setMediaId(id);
                status.setAction(action);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        } finally {
            if (result != null) {
                result.close();
            }
        }
        return status;
    }


    public boolean exists(String id) {
        Cursor result = null;
        try {
            result =
                    getDatabase()
                            .query(true, "media_status", new String[]{
                                            "media_id"
                                    }, "media_id = ?", new String[]{id}, null,
                                    null, null, null
                            );
            // Any row counts as a match. If the query throws, the id is reported as absent, and
            // the save methods then take their insert path.
            if (result.getCount() > 0) {
                return true;
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        } finally {
            if (result != null) {
                result.close();
            }
        }
        return false;
    }

    public boolean saveRequest(MediaRequest request) {
        // Example: the first save for id m1 inserts a row; a second save for m1 finds it and
        // updates status, progress, url, thumbnail and action in place.
        if (!exists(request.getMediaId())) {
            try {
                ContentValues values = new ContentValues();
                values.put("media_id", request.getMediaId());
                values.put("status", request.getStatus());
                values.put("progress", request.getProgress());
                values.put("media_url", request.getUrl());
                values.put("media_thumbnail", request.getThumbnail());
                values.put("media_action", request.getAction());
                // insert returns the new row id, or -1 on failure, which becomes false.
                long row = getDatabase().insert("media_status", null, values);
                if (row != -1) {
                    return true;
                }
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
            return false;
        } else {
            return updateRequest(request);
        }

    }

    /**
     * Every listed column is overwritten, nulls included, so a request without a thumbnail clears
     * a stored one. media_id, name and type are not written.
     */
    private boolean updateRequest(MediaRequest request) {
        try {
            ContentValues values = new ContentValues();
            values.put("status", request.getStatus());
            values.put("progress", request.getProgress());
            values.put("media_url", request.getUrl());
            values.put("media_thumbnail", request.getThumbnail());
            values.put("media_action", request.getAction());
            String where = "media_id = ?";
            // update returns the number of rows changed; if none changed, for example because the
            // row vanished after exists, the result is false.
            int row = getDatabase().update("media_status", values, where, new String[]{request.getMediaId()});
            if (row > 0) {
                return true;
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);

        }
        return false;
    }

    private boolean updateStatus(MediaStatus status) {
        try {
            ContentValues values = new ContentValues();
            values.put("status", status.getStatus());
            values.put("progress", status.getProgress());
            values.put("media_action", status.getAction());
            // With action 1 only media_url is written, from getUrl, and media_thumbnail keeps its
            // value. Any other action takes both URLs from ImageMediaStatus, so the status must be
            // one; a plain MediaStatus makes the cast throw, which is logged and returns false.
            if (status.getAction() == 1) {
                values.put("media_url", status.getUrl());
            } else {
                values.put("media_url", ((ImageMediaStatus) status).getImageUrl());
                values.put("media_thumbnail", ((ImageMediaStatus) status).getThumbnailUrl());
            }
            String where = "media_id = ?";
            int row = getDatabase().update("media_status", values, where, new String[]{status.getMediaId()});
            if (row > 0) {
                return true;
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
        return false;
    }

    public boolean removeStatus(String mediaId) {
        boolean reuslt = false;
        // When the id has no row, nothing is deleted and the result is false.
        if (exists(mediaId)) {
            try {
                String where = "media_id = ?";
                int row = getDatabase().delete("media_status", where, new String[]{mediaId});
                if (row > 0) {
                    reuslt = true;
                }
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
        }
        return reuslt;

    }

    public boolean saveStatus(MediaStatus status) {
        // Same insert-or-update choice as saveRequest, but the URL columns written depend on the
        // action, exactly as in updateStatus.
        if (!exists(status.getMediaId())) {
            try {
                ContentValues values = new ContentValues();
                values.put("media_id", status.getMediaId());
                values.put("status", status.getStatus());
                values.put("progress", status.getProgress());
                values.put("media_action", status.getAction());
                if (status.getAction() == 1) {
                    values.put("media_url", status.getUrl());
                } else {
                    values.put("media_url", ((ImageMediaStatus) status).getImageUrl());
                    values.put("media_thumbnail", ((ImageMediaStatus) status).getThumbnailUrl());
                }

                long row = getDatabase().insert("media_status", null, values);
                if (row != -1) {
                    return true;
                }
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
            return false;
        } else {
            return updateStatus(status);
        }
    }

    public void clearAll() {
        try {
            // A null where clause deletes every row. An exception is swallowed without logging, so
            // callers cannot tell whether the table was emptied.
            getDatabase().delete("media_status", null, null);
        } catch (Exception ex) {

        }
    }
}
