/*
 * Stores notification center entries in the notification_center table and exposes them through
 * RxJava Observables. Each read Observable runs its query on subscription, emits one value and
 * completes, or passes the exception to onError. Writes are package-private methods run by the
 * Insert, MarkNotificationRead, MarkAllRead and ResetCount callables, which
 * CallableObservables.fromCallable turns into Observables. All methods share one cached writable
 * handle from getDatabase; rows with status 0 are counted as unread and rows with count_status 1
 * are counted for the badge.
 */
package com.zalreto.db.notification;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterListData;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterListView;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;
import com.zalreto.utilities.rx.CallableObservables;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes async APIs to interact with Notification Center Store
 */
public class NotificationCenterStore {
    private static final String TAG = NotificationCenterStore.class.getSimpleName();

    /**
     * Cached handle; read it only through getDatabase, which fills it lazily and replaces it when
     * it has been closed.
     */
    private SQLiteDatabase database;

    public SQLiteDatabase getDatabase() {
        if (null == database) {
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        // A closed handle left in the field would make every later query fail, so it is fetched
        // again from the helper.
        if (!database.isOpen()) {
            database = ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
        }
        return database;
    }

    /**
     * Nothing is queried until subscription, and each subscription runs the query again with the
     * current time as the expiry cut-off.
     */
    public Observable<NotificationCenterListView> getNotificationsObservable() {
        return Observable.create(new Observable.OnSubscribe<NotificationCenterListView>() {
            @Override
            public void call(Subscriber<? super NotificationCenterListView> subscriber) {

                Cursor cursor = null;
                try {
                    cursor = queryActiveNotifications();
                    NotificationCenterListData data = cursorToListData(cursor);
                    NotificationCenterListView view = data;
                    subscriber.onNext(view);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logger.logException(TAG, e);
                    subscriber.onError(e);
                } finally {
                    // The cursor is closed in every path, including when cursorToListData or the
                    // subscriber's onNext throws.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

            }
        });
    }

    private Cursor queryActiveNotifications() {
        final String TABLE_NAME = "notification_center";
        StringBuilder SQL_QUERY = new StringBuilder();
        // Keeps rows with a unique_id whose expiry_time is not before now, collapses rows sharing
        // a unique_id into one with GROUP BY, and lists status 0 before status 1 with newest
        // received first within each status. The current time is written into the SQL as a number
        // literal rather than bound as an argument.
        SQL_QUERY.append(" SELECT * ")
                .append("FROM ")
                .append(TABLE_NAME)
                .append(" ")
                .append(" WHERE unique_id not null and expiry_time >= ")
                .append(System.currentTimeMillis())
                .append(" GROUP BY unique_id ORDER BY status ASC, received_timestamp DESC");
        Cursor cursor = getDatabase().rawQuery(SQL_QUERY.toString(), null);
        return cursor;
    }

    private NotificationCenterListData cursorToListData(Cursor cursor) {
        // With no rows this returns null rather than an empty list, so getNotificationsObservable
        // then emits null to its subscriber.
        if (cursor.getCount() == 0) {
            return null;
        }
        List<NotificationCenterDBItem> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
                String deeplink = cursor.getString(cursor.getColumnIndex("deeplink"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int notificationId = cursor.getInt(cursor.getColumnIndex("notification_id"));
                int countStatus = cursor.getInt(cursor.getColumnIndex("count_status"));
                long timestamp = cursor.getLong(cursor.getColumnIndex("received_timestamp"));
                long expiryTime = cursor.getLong(cursor.getColumnIndex("expiry_time"));
                String campaignId = cursor.getString(cursor.getColumnIndex("campaign_id"));
                String uniqueId = cursor.getString(cursor.getColumnIndex("unique_id"));
                String imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
                String couponCode = cursor.getString(cursor.getColumnIndex("coupon_code"));
                // The raw millisecond timestamp becomes a display day here; the item keeps only
                // that formatted text, not the timestamp.
                String formattedDay = AppUtils.formatRelativeDay(timestamp);
                NotificationCenterDBItem item = new NotificationCenterDBItem(title, subtitle, deeplink, formattedDay, notificationId, status,
                        countStatus, expiryTime, campaignId, uniqueId, imageUrl, couponCode);
                list.add(item);

            } while (cursor.moveToNext());
        }
        NotificationCenterListData data = new NotificationCenterListData(list);
        return data;
    }

    public Observable<Integer> getBadgeCountObservable() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                Cursor cursor = null;

                try {
                    // Counts badge rows: count_status 1, a unique_id present and not yet expired.
                    // Unlike the list query there is no GROUP BY, so several rows sharing one
                    // unique_id are each counted.
                    cursor = getDatabase().rawQuery(" SELECT COUNT(*) AS c "
                            + "FROM notification_center"
                            + " WHERE count_status = 1 and unique_id not null and expiry_time >= "
                            + System.currentTimeMillis(), null);
                    // COUNT(*) always yields exactly one row, so the first column can be read
                    // without checking moveToFirst.
                    cursor.moveToFirst();
                    int count = cursor.getInt(0);
                    subscriber.onNext(count);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    Logger.logException(TAG, e);
                    subscriber.onError(e);
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

            }
        });
    }

    public Observable<Integer> getUnreadCountObservable() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                Cursor cursor = null;

                try {
                    // Same shape as the badge count, but counts rows whose status is 0 regardless
                    // of count_status.
                    cursor = getDatabase().rawQuery(" SELECT COUNT(*) AS c "
                            + "FROM notification_center"
                            + " WHERE status = 0 and unique_id not null and expiry_time >= "
                            + System.currentTimeMillis(), null);
                    cursor.moveToFirst();
                    int count = cursor.getInt(0);
                    subscriber.onNext(count);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    Logger.logException(TAG, e);
                    subscriber.onError(e);
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

            }
        });
    }

    final boolean insertNotification(NotificationCenterData data, String uniqueId, long timestamp, int countStatus, int status, int notificationId) {
        // A zero timestamp means none was supplied and is replaced by the current time.
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        boolean insertOrUpdateSuccess = false;

        // Insert happens only for a unique_id with no existing row; a repeat returns false and
        // leaves the stored row, including its status, untouched. Example: inserting the same
        // unique_id twice writes one row and returns true, then false.
        if (!isNotificationStored(uniqueId)) {
            ContentValues cv = new ContentValues();
            cv.put("notification_id", notificationId);
            cv.put("campaign_id", data.campaignId);
            cv.put("title", data.title);
            cv.put("subtitle", data.subTitle);
            cv.put("deeplink", data.deeplink);
            cv.put("status", status);
            cv.put("count_status", countStatus);
            cv.put("received_timestamp", timestamp);
            cv.put("expiry_time", data.expiryTime);
            cv.put("unique_id", uniqueId);
            cv.put("image_url", data.imageUrl);
            cv.put("coupon_code", data.couponCode);
            getDatabase().insert("notification_center", null, cv);
            insertOrUpdateSuccess = true;
        }

        return insertOrUpdateSuccess;
    }

    /**
     * Counts rows with this unique_id through a bound argument; if the query throws, the error is
     * logged and false is returned, so insertNotification goes on to insert.
     */
    private boolean isNotificationStored(String uniqueId) {
        Cursor cursor = null;
        ContentValues cv = new ContentValues();
        cv.put("unique_id", uniqueId);
        int count = 0;
        String SQL_COUNT = "SELECT COUNT(*) FROM notification_center WHERE unique_id = ?";
        try {

            cursor = getDatabase().rawQuery(SQL_COUNT, new String[]{uniqueId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            }
            return count > 0;

        } catch (Exception e) {
            Logger.log(e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    final boolean markNotificationRead(int notificationID, String uniqueId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", 1);
        contentValues.put("count_status", 0);
        String[] conditionArguments = new String[]{"" + uniqueId};
        // Sets status to 1 and count_status to 0 on every row whose unique_id matches the argument
        // as a LIKE pattern, clearing both the unread and the badge count for that entry; true is
        // returned whatever the number of rows changed.
        getDatabase().update("notification_center", contentValues, "unique_id LIKE ?", conditionArguments);
        return true;
    }

    final Boolean markAllAsRead() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", 1);
        int status = 0;
        String[] conditionArguments = new String[]{"" + status};
        // Only rows whose status matches 0 under LIKE are set to 1; count_status is left alone, so
        // badge counts are unaffected. The number of changed rows is passed on as the analytics
        // event's first description.
        int rowsAffected = getDatabase().update("notification_center", contentValues, "status LIKE ? ", conditionArguments);
        sendMarkReadEvent(rowsAffected);

        return true;
    }

    final boolean resetCountStatus() {


        ContentValues cv = new ContentValues();
        cv.put("count_status", 0);
        // No where clause, so count_status becomes 0 on every row and the badge count drops to
        // zero while read status stays as it was.
        getDatabase().update("notification_center", cv, null, null);

        return true;
    }

    private void sendMarkReadEvent(int rowsAffected) {
        // Sends a click event in the application category with the mark-read description and the
        // changed-row count as text.
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        event.setEventCategory("application")
                .setEventDescFromResource(AppResources.StringRes.tz_notification_center_mark_read)
                .setDesc1(rowsAffected + "");
        ClickEvents.sendBasicClick(event);

    }

    /**
     * These four methods only build a callable around the matching package-private write and hand
     * it to CallableObservables.fromCallable; the write runs when that callable's call method is
     * invoked.
     */
    public Observable<Boolean> insertNotificationAsync(NotificationCenterData data, String uniqueId, long timestamp, int countStatus, int status, int notificationId) {
        return CallableObservables.fromCallable(InsertNotificationCallable.create(this, data, uniqueId, timestamp, countStatus, status, notificationId));
    }

    public Observable<Boolean> markReadAsync(int notificationID, String uniqueId) {
        return CallableObservables.fromCallable(MarkNotificationReadCallable.create(this, notificationID, uniqueId));
    }

    public Observable<Boolean> markAllReadAsync() {
        return CallableObservables.fromCallable(MarkAllReadCallable.create(this));
    }

    public Observable<Boolean> resetCountAsync() {
        return CallableObservables.fromCallable(ResetCountCallable.create(this));
    }

}
