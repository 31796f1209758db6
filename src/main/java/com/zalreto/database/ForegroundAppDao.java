/*
 * Provides static access to the foreground_apps table, where each row records when a notification
 * was last sent for an app package, together with a campaign id and a category id. Every method
 * gets the database from the application's shared helper on each call, so no handle or state is
 * kept here. Writes insert rows or update them by package name. Reads turn rows into
 * NotificationRecord objects, wrapping the stored milliseconds in a Date. A time cutoff drives
 * counting, listing and pruning.
 */
package com.zalreto.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.notification.foregroundapps.NotificationRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ForegroundAppDao {

	private static SQLiteDatabase writableDb() {
		return ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
	}

	private static SQLiteDatabase readableDb() {
		return ZalretoApplication.getInstance().getDbHelper().getReadableDatabase();
	}

	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails. Nothing makes package_name
	 * unique, so repeated inserts leave several rows per package; getForegroundApp then reads the
	 * newest.
	 */
	public static long insertForegroundApp(String packageName, long lastUpdatedTime, String campaignId, String categoryId) {
		SQLiteDatabase db = writableDb();
		ContentValues contentValues = new ContentValues();
		contentValues.put("package_name", packageName);
		contentValues.put("last_notification_sent", lastUpdatedTime);
		contentValues.put("campaign_id", campaignId);
		contentValues.put("category_id", categoryId);
		return db.insert("foreground_apps", null, contentValues);
	}

	/**
	 * Changes every row for the package and returns how many changed. A result of 0 means no row
	 * exists for that package yet.
	 */
	public static int updateForegroundApp(String packageName, long lastUpdatedTime, String campaignId, String categoryId) {
		SQLiteDatabase db = writableDb();
		ContentValues contentValues = new ContentValues();
		contentValues.put("last_notification_sent", lastUpdatedTime);
		contentValues.put("campaign_id", campaignId);
		contentValues.put("category_id", categoryId);

		return db.update("foreground_apps",
				contentValues,
				String.format("%s = ?", "package_name"),
				new String[]{packageName});
	}

	/**
	 * Sorting by last_notification_sent descending with limit 1 picks the most recent row for the
	 * package. The method returns null when the package has no row.
	 */
	public static NotificationRecord getForegroundApp(String packageName) {
		Cursor cursor = null;
		SQLiteDatabase db = readableDb();
		String packagenameField = "package_name";
		String timeField = "last_notification_sent";
		String campaignIdField = "campaign_id";
		String categoryIdField = "category_id";
		try {
			String[] projection = {packagenameField, timeField, campaignIdField, categoryIdField};

			String selection = packagenameField + "=?";
			String[] selectionArgs = {packageName};
			String sortOrder = timeField + " DESC";
			String limit = "1";
			cursor = db.query("foreground_apps", projection, selection, selectionArgs, null, null, sortOrder, limit);

			if (cursor == null) return null;
			if (cursor.getCount() == 0) return null;

			cursor.moveToFirst();
			String packName = cursor.getString(cursor.getColumnIndex(packagenameField));
			long lastNotificationDate = cursor.getLong(cursor.getColumnIndex(timeField));
			String campaignId = cursor.getString(cursor.getColumnIndex(campaignIdField));
			String categoryId = cursor.getString(cursor.getColumnIndex(categoryIdField));
			Date date = new Date(lastNotificationDate);
			NotificationRecord record = new NotificationRecord(packName, date, campaignId, categoryId);
			return record;

		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Counts rows sent at or after the cutoff, optionally narrowed by package and category. For
	 * example, ("a.b", 1000, "") gives "last_notification_sent >= 1000 AND package_name = ?" with
	 * the argument "a.b". An empty or null category adds no filter.
	 */
	public static int countForegroundApps(String packageName, long lastNotificationTime, String categoryId) {
		SQLiteDatabase db = writableDb();
		Cursor cursor = null;
		try {
			String timeField = "last_notification_sent";
			String packagenameField = "package_name";
			String selection = timeField + " >= " + lastNotificationTime;
			List<String> selectionArgs = new ArrayList<>();

			if (!TextUtils.isEmpty(packageName)) {
				selection += " AND " + packagenameField + " = ?";
				selectionArgs.add(packageName);
			}
			if (!TextUtils.isEmpty(categoryId)) {
				selection += " AND " + "category_id" + " = ?";
				selectionArgs.add(categoryId);
			}

			String[] projection = {packagenameField, timeField};
			cursor = db.query("foreground_apps", projection, selection,
					selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[0]), null, null, null);
			if (cursor == null) return 0;
			return cursor.getCount();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Returns up to count rows at or after the cutoff, newest first. It returns null, not an empty
	 * list, when nothing matches.
	 */
	public static List<NotificationRecord> getRecentForegroundApps(int count, long lastNotificationTime) {
		Cursor cursor = null;
		SQLiteDatabase db = readableDb();
		String packagenameField = "package_name";
		String timeField = "last_notification_sent";
		String campaignIdField = "campaign_id";
		String categoryIdField = "category_id";
		try {
			String[] projection = {packagenameField, timeField, campaignIdField, categoryIdField};
			String selection = timeField + " >= " + lastNotificationTime;

			String sortOrder = timeField + " DESC";
			String limit = count + "";
			cursor = db.query("foreground_apps", projection, selection, null, null, null, sortOrder, limit);
			if (cursor == null) return null;
			if (cursor.getCount() == 0) return null;

			List<NotificationRecord> records = new ArrayList<>();
			// The cursor starts before the first row, so moveToNext visits every row, including
			// the first.
			while (cursor.moveToNext()) {
				String packName = cursor.getString(cursor.getColumnIndex(packagenameField));
				long lastNotificationDate = cursor.getLong(cursor.getColumnIndex(timeField));
				String campaignId = cursor.getString(cursor.getColumnIndex(campaignIdField));
				String categoryId = cursor.getString(cursor.getColumnIndex(categoryIdField));
				Date date = new Date(lastNotificationDate);
				NotificationRecord record = new NotificationRecord(packName, date, campaignId, categoryId);
				records.add(record);
			}

			return records;

		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Deletes rows strictly older than expiryTime and returns how many were removed. A null
	 * expiryTime becomes the literal "null", which matches no row, so nothing is deleted.
	 */
	public static int deleteForegroundAppsBefore(Long expiryTime) {
		SQLiteDatabase db = writableDb();
		String whereClause = "last_notification_sent" + " < " + expiryTime;
		return db.delete("foreground_apps", whereClause, null);
	}
}
