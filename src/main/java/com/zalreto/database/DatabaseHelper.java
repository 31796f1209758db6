/*
 * Opens the app's SQLite database and migrates older schemas step by step; when no database file
 * is on disk, it first copies a prebuilt one from the assets. The constructor deletes a legacy
 * database file and copies the asset before SQLiteOpenHelper opens anything, so the copy's stored
 * schema version decides which upgrade steps run. onUpgrade starts at the stored version and falls
 * through every later case to the newest. Those steps create tables, add columns through helpers
 * that log failures instead of throwing, and may replay SQL scripts read from the assets. A static
 * lock lets callers serialize their database work across all helper instances.
 */
package com.zalreto.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = DatabaseHelper.class.getSimpleName();
	public static final String DB_NAME = "zalreto.db";
	public static final String OLD_DB_NAME = "zalreto.sqlite";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
	 * the file is older. Raising it to N means the switch there needs a case for N - 1.
	 */
	public static final int DB_VERSION = 39;
	public static final String TYPE_INTEGER = "INTEGER";
	private static final String TYPE_TEXT = "TEXT";
	private static final String DEFAULT_ZERO = "DEFAULT 0";
	private static final String DEFAULT_NULL = "DEFAULT NULL";
	/**
	 * In SQLite a declared type of LONG contains none of the affinity keywords, so such columns
	 * get NUMERIC affinity.
	 */
	public static final String TYPE_LONG = "LONG";
	private final Context context;
	private String databasePath;
	/**
	 * Set by onUpgrade and read only for the log message in addColumnWithDefault. It stays 0 in an
	 * instance that never ran an upgrade.
	 */
	private int oldVersion;

	/**
	 * Static, so one lock is shared by every DatabaseHelper instance. It is package-private, so
	 * code in this package can also use it directly.
	 */
	static final Lock DB_LOCK = new ReentrantLock();

	/**
	 * All file work here runs on the calling thread during construction. The database itself is
	 * not opened until getReadableDatabase or getWritableDatabase is called.
	 */
	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// Newer platforms report the app data directory; older ones fall back to the fixed
		// /data/data/<package> layout. Either way the path ends with a slash so file names can be
		// appended directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			databasePath = context.getApplicationInfo().dataDir + "/databases/";
		} else {
			databasePath = "/data/data/" + context.getPackageName() + "/databases/";
		}
		this.context = context;
		// The legacy file is removed outright and never migrated, so any data in it is dropped.
		if (oldDatabaseExists()) {
			Logger.log("examplecorp", "database exist");
			context.deleteDatabase(OLD_DB_NAME);
		}
		// The asset copy runs only when the target file is missing, so an existing user database
		// is never overwritten.
		if (!databaseExists()) {
			try {
				copyAssetDatabase();
				Logger.log("examplecorp", "creating database from asset");
			} catch (IOException e) {
				ThrowableExtension.printStackTrace(e);
				// Deleting the partly written file means the next construction sees no database
				// and retries the copy, instead of leaving a truncated file for SQLiteOpenHelper
				// to open.
				new File(databasePath + DB_NAME).delete();
			}
		}
	}

	/**
	 * Does nothing, so a freshly created database gets tables only from the asset file copied in
	 * the constructor.
	 */
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Cases have no break, so execution starts at the stored version and runs every later step.
	 * For example, a stored version of 36 runs 36, 37 and 38: it creates user_recent_searches,
	 * adds in_app_notification.timestamp and creates sender_regexes. A stored version below 10 or
	 * above 38 matches no case and changes nothing.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
		this.oldVersion = oldVersion;
		switch (oldVersion) {
			case 10:
				// add new table for image_message
				db.execSQL("CREATE TABLE image_message(message_id TEXT UNIQUE, "
						+ "image_url TEXT," + "local_uri TEXT,"
						+ "data TEXT)");
			case 11:
				db.execSQL("CREATE TABLE IF NOT EXISTS sms_details"
						+ "("
						+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ "sender TEXT,"
						+ "company_id INTEGER, "
						+ "body TEXT, "
						+ "time LONG, "
						+ "sms_category_id INTEGER,"
						+ "is_transactional INTEGER,"
						+ "is_offer INTEGER"
						+ " )");
				// These statements are not wrapped in try. A failure propagates out of onUpgrade,
				// and because SQLiteOpenHelper runs onUpgrade inside a transaction, the whole
				// upgrade rolls back and the stored version stays unchanged.
				db.execSQL("alter table directory_table  add column is_zalreto_channel integer default 0");
				db.execSQL("alter table company_details add column message_data text");
				db.execSQL("alter table company_details add column last_message_time long");
				db.execSQL("alter table directory_table add powered_by text default null");
				db.execSQL("alter table directory_table add is_verified integer default 0");
				db.execSQL("alter table message add agent_image_url text default null");
				db.execSQL("alter table message add campaign_id integer default 0");
			case 12:
				// addColumn and addColumnWithDefault catch and log every error, so a column that
				// already exists only produces a log entry and the upgrade continues.
				addColumn(db, "sms_details", "last_update_time", TYPE_LONG);
				addColumnWithDefault(db, "sms_details", "parent_id", TYPE_LONG, DEFAULT_ZERO);
				addColumnWithDefault(db, "sms_details", "is_sticky", TYPE_INTEGER, DEFAULT_ZERO);
				addColumnWithDefault(db, "sms_details", "type", TYPE_INTEGER, DEFAULT_ZERO);
				addColumnWithDefault(db, "sms_details", "priority", TYPE_INTEGER, DEFAULT_ZERO);
				addColumnWithDefault(db, "sms_details", "is_visible", TYPE_INTEGER, "DEFAULT 1");
				// One row per SMS: sms_id is the primary key, so a second booking for the same
				// sms_id fails under the default conflict rule.
				String SQL = "CREATE TABLE railway_booking ( sms_id LONG PRIMARY KEY, pnr VARCHAR(15) NOT NULL, "
						+ "src_short VARCHAR(10), src_complete VARCHAR(50), src_time LONG, train_number VARCHAR(10), "
						+ "des_short VARCHAR(10), des_complete VARCHAR(50), des_time LONG, platform_number INTEGER, "
						+ "status INTEGER default 0, passenger_details TEXT, train_status INTEGER default 0, delay TEXT, remainder_for_tatkal INTEGER DEFAULT 0,"
						+ "api_hit INTEGER DEFAULT 0 ) ";
				db.execSQL(SQL);
				SQL = "CREATE TABLE card_events ( sms_id INTEGER, time_of_event LONG, "
						+ "event_category INTEGER, event_status INTEGER, event_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, actions TEXT)";
				db.execSQL(SQL);
			case 13:
				db.execSQL("CREATE TABLE suggested_questions ( company_id INTEGER default 0, question TEXT)");
			// The third column is welcome_messages, declared as TEXT.
			case 14:
				db.execSQL("CREATE TABLE welcome_message ( company_id INTEGER, category_id INTEGER, welcome_messages " +
						"TEXT, is_welcome INTEGER);");
				db.execSQL("CREATE TABLE smb_faq ( type_id TEXT, question TEXT);");
				// A duplicate key from an earlier run raises SQLiteConstraintException, which is
				// logged here so the remaining steps of this case still run.
				try {
					insertDefaultCompany(db);
				} catch (SQLiteConstraintException e) {
					Log.e(TAG, "something went wrong while inserting exampleapp : " + e.getMessage());
				}
				try {
					// IOException covers a missing or unreadable asset. Constraint errors inside
					// the script are logged per statement by executeStatements, while other SQL
					// errors propagate out of onUpgrade.
					runSqlAsset(ZalretoApplication.getInstanceContext(), db, "smb_questions.sql");
				} catch (IOException e) {
					Log.e(TAG, "something went wrong while upgrading db:" + e.getMessage());
				}
			case 15:
				try {
					insertTravelFaq(db);
					db.execSQL("CREATE TABLE media_status ( media_id TEXT, status INTEGER, progress INTEGER, media_url TEXT, " +
							"media_thumbnail TEXT, media_action INTEGER,  PRIMARY KEY( media_id ) );");
				} catch (SQLiteConstraintException e) {
					Log.e(TAG, "something went wrong while inserting exampleapp : " + e.getMessage());
				}
			case 16:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS recharge_autocomplete ( _id INTEGER PRIMARY KEY, type INTEGER, number " +
							"TEXT, operator_id INTEGER, operator_name TEXT, " +
							"circle_id INTEGER, circle_name TEXT " +
							");");
				} catch (SQLiteConstraintException e) {
					Logger.logError(TAG, "Create recharge_autocomplete failed.", e);
				}
				try {
					addColumnWithDefault(db, "message", "prof_level", TYPE_INTEGER, " DEFAULT 0");
					addColumn(db, "message", "disable_duration", TYPE_INTEGER);
				} catch (SQLiteConstraintException e) {
					Logger.logError(TAG, "alter table message", e);
				}
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS pnr_status ( pnr_number VARCHAR(15) PRIMARY KEY, company_id INTEGER, " +
							"time_stamp LONG, travel_time LONG, train_number VARCHAR(10), source VARCHAR(15), dest VARCHAR(15) );");
				} catch (SQLiteConstraintException e) {
					Logger.logError(TAG, "Create pnr_status failed.", e);
				}
				try {
					db.execSQL("CREATE TABLE grid_item("
							+ "id INTEGER PRIMARY KEY,"
							+ "display_name TEXT, "
							+ "company_id TEXT, "
							+ "image_url TEXT, "
							+ "action_type TEXT, "
							+ "is_visible INTEGER,"
							+ "section_id INTEGER, "
							+ "section_name TEXT, "
							+ "is_section_visible INTEGER, "
							+ "_index INTEGER)");
				} catch (SQLException e) {
					Logger.logError(TAG, "Create grid_item failed.", e);
				}
				try {
					runSqlAsset(ZalretoApplication.getInstanceContext(), db, "grid_list.sql");
				} catch (IOException e) {
					Logger.logError(TAG, "execution of grid_list.sql failed.", e);
				}
			case 17:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS saved_locations ( address TEXT, lat REAL, placeId TEXT, time " +
							"INTEGER, lon REAL);");
				} catch (SQLException e) {
					ThrowableExtension.printStackTrace(e);
				}
			case 18:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS location_history ( location_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
							"latitude REAL, longitude REAL, duration LONG, time LONG);");
					db.execSQL("CREATE TABLE IF NOT EXISTS geofence_data ( active INTEGER, description TEXT, id INTEGER, lat " +
							"REAL, lon REAL"
							+ ", pic TEXT, radius REAL, region TEXT, sub_description TEXT, deeplink TEXT, " +
							"type TEXT, title TEXT);");
				} catch (SQLException e) {
					ThrowableExtension.printStackTrace(e);
				}
			case 19:
				try {
					addColumnWithDefault(db, "geofence_data", "expiry", TYPE_LONG, DEFAULT_ZERO);
				} catch (SQLiteConstraintException e) {
					Logger.logError(TAG, "alter table message", e);
				}
			case 20:
				try {
					addColumn(db, "geofence_data", "deeplink", TYPE_TEXT);
					addColumn(db, "geofence_data", "type", TYPE_TEXT);
					// A null default adds no DEFAULT clause, which makes this call the same as
					// addColumn.
					addColumnWithDefault(db, "grid_item", "background_image_url", TYPE_TEXT,
							null);
					addColumnWithDefault(db, "grid_item", "background_is_permanent", TYPE_INTEGER,
							DEFAULT_ZERO);
				} catch (SQLiteConstraintException e) {
					Logger.logError(TAG, "alter table message", e);
				}
			case 21:
				try {
					// SQLite's current_timestamp fills in the UTC time, as text, at insert when no
					// value is given.
					db.execSQL("CREATE TABLE IF NOT EXISTS message_id_cache ( message_id VARCHAR(50) ," +
							"timestamp datetime DEFAULT current_timestamp );");
				} catch (SQLiteException e) {
					Logger.logError(TAG, "create table", e);
				}
			case 22:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS foreground_apps ( package_name TEXT NOT NULL ,last_notification_sent INTEGER );");
				} catch (SQLiteException e) {
					Logger.logError(TAG, "create table", e);
				}
			case 23:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS deal_detail ( offer_id INTEGER PRIMARY KEY ,details TEXT ,codes TEXT,store_offers TEXT,place_list TEXT);");
					db.execSQL("CREATE TABLE IF NOT EXISTS deal_list ( offer_id INTEGER PRIMARY KEY ,url TEXT ,details TEXT );");
					db.execSQL("CREATE TABLE IF NOT EXISTS deal_vouchers ( transaction_id TEXT PRIMARY KEY ,voucher_details TEXT );");
				} catch (SQLiteException e) {
					Logger.logError(TAG, "create table", e);
				}
			case 24:
				try {
					addColumn(db, "foreground_apps", "campaign_id", TYPE_TEXT);
					addColumn(db, "foreground_apps", "category_id", TYPE_TEXT);
				} catch (SQLiteException e) {
					Logger.logError(TAG, "Alter table", e);
				}
			case 25:
				try {
					// defaultVal is appended verbatim after the type, so whatever text is passed
					// becomes part of the column definition.
					addColumnWithDefault(db, "grid_item", "tile_name", TYPE_TEXT, "grid_default");
				} catch (SQLiteException e) {
					Logger.logError(TAG, "Alter table", e);
				}
			case 26:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS cab_info ( id TEXT PRIMARY KEY ,name TEXT, type TEXT, service_type TEXT );");
					db.execSQL("CREATE TABLE IF NOT EXISTS ride_locations ( lat REAL, lon REAL, address TEXT, tag TEXT, id TEXT);");
				} catch (SQLiteException e) {
					Logger.logError(TAG, "create table", e);
				}
			case 27:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS shopping_assistant_foreground_app ( package_name TEXT NOT NULL ,website_url TEXT ,icon_img_url TEXT ,title TEXT ,stop_time INTEGER DEFAULT 0,last_opened INTEGER DEFAULT 0);");
				} catch (SQLiteException e) {
					Logger.logError(TAG, "create table", e);
				}
			case 28:
				try {
					// Inserting an existing (city_id, tag) pair replaces the old row instead of
					// failing.
					db.execSQL("CREATE TABLE IF NOT EXISTS outstation_cities ( city_id INTEGER PRIMARY KEY, city_name TEXT, timestamp INTEGER, tag TEXT, UNIQUE (city_id, tag) ON CONFLICT REPLACE);");
					db.execSQL("CREATE TABLE IF NOT EXISTS recent_outstations ( src_city_id INTEGER, dest_city_id INTEGER, src_city TEXT, dest_city TEXT, journey_start LONG, journey_end LONG);");
				} catch (SQLiteException e) {
					Logger.logError(TAG, "create table", e);
				}
			case 29:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS notification_center ( id INTEGER PRIMARY KEY AUTOINCREMENT, notification_id INTEGER, campaign_id TEXT, title TEXT, subtitle TEXT, deeplink TEXT, count_status INTEGER, status INTEGER, received_timestamp INTEGER, expiry_time INTEGER, image_url TEXT, coupon_code TEXT  );");
					db.execSQL("CREATE TABLE IF NOT EXISTS in_app_notification ( campaign_id TEXT);");
				} catch (SQLException e) {
					Logger.logError(TAG, "create table", e);
				}
			case 30:
				try {
					addColumn(db, "notification_center", "unique_id", TYPE_TEXT);
				} catch (SQLException e) {
					Logger.logError(TAG, "alter table", e);
				}
			case 31:
				try {
					addColumn(db, "grid_item", "desc", TYPE_TEXT);
				} catch (Exception e) {
					Logger.logError(TAG, "Case 31 : Alter table and exec sql ", e);
				}
			case 32:
				try {
					runSqlAsset(ZalretoApplication.getInstanceContext(), db, "grid_list_v2.sql");
				} catch (Exception e) {
					Logger.logError(TAG, "Case 31 : Alter table and exec sql ", e);
				}
			case 33:
				try {
					addColumn(db, "notification_center", "image_url", TYPE_TEXT);
					addColumn(db, "notification_center", "coupon_code", TYPE_TEXT);
				} catch (Exception e) {
					Logger.logError(TAG, "Case 33 : Alter table and exec sql ", e);
				}
			case 34:
				try {
					runSqlAsset(ZalretoApplication.getInstanceContext(), db, "grid_list_v3.sql");
				} catch (IOException e) {
					Logger.logError(TAG, "execution of grid_list_v3.sql failed.", e);
				}
			case 35:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS category_locations ( "
							+ "lat REAL, lon REAL, place_id TEXT, location_name TEXT, "
							+ "created_at LONG, category INTEGER, "
							+ "location_id LONG, msg TEXT, "
							+ "dl TEXT, img TEXT, "
							+ "type INTEGER, sub_category INTEGER, "
							+ "address TEXT);");
				} catch (SQLException e) {
					Logger.logError(TAG, "Case 35: Create saved_category_locations table failed", e);
				}
			case 36:
				try {
					// title and modified_at are each UNIQUE, so inserting a duplicate of either
					// fails under the default conflict rule.
					db.execSQL("CREATE TABLE IF NOT EXISTS user_recent_searches ("
							+ "id INTEGER, "
							+ "title TEXT NOT NULL UNIQUE, "
							+ "subtitle TEXT NOT NULL, "
							+ "img TEXT, "
							+ "misc TEXT, "
							+ "request_string TEXT, "
							+ "category INTEGER NOT NULL, "
							+ "version INTEGER NOT NULL, "
							+ "modified_at INTEGER UNIQUE NOT NULL); ");
				} catch (SQLException e) {
					Logger.logError(TAG, "Case 36: Create user_recent_search table failed", e);
				}
			case 37:
				try {
					addColumn(db, "in_app_notification", "timestamp", TYPE_LONG);
				} catch (SQLException e) {
					Logger.logError(TAG, "Case 37: Alter in app notifications table failed", e);
				}
			case 38:
				try {
					db.execSQL("CREATE TABLE IF NOT EXISTS sender_regexes ("
							+ "sender_id INTEGER, "
							+ "sender_name TEXT , "
							+ "regex_id INTEGER PRIMARY KEY ,"
							+ "regex_fields TEXT ); ");
					// createIndex has no IF NOT EXISTS, but it logs its own errors, so rerunning
					// this step on an indexed table does not abort the upgrade.
					createIndex(db, "sender_regexes", "sender_name", "sender_name_index");
				} catch (SQLException e) {
					Logger.logError(TAG, "Case 37: Create sender_regexes table failed", e);
				}
		}
	}

	/**
	 * The VALUES lists are positional, so they must match the column count and order of
	 * directory_table and company_details as they exist at that point in the upgrade. Otherwise
	 * execSQL throws.
	 */
	private void insertDefaultCompany(SQLiteDatabase db) {
		db.execSQL("INSERT INTO directory_table VALUES ( 6388, 'Exampleapp'," +
				"'https://cdn.example/static/images/company_logo_android/examplecorp_exampleapp.png'," +
				"3,0,0,-1,-1,-1,-1,0,0,0,NULL,0);");
		db.execSQL("INSERT INTO company_details VALUES ( 6388, 0, 0, NULL, 0);");
	}

	/**
	 * Adds a single row to smb_faq, which case 14 creates before this runs.
	 */
	private void insertTravelFaq(SQLiteDatabase db) {
		db.execSQL("INSERT INTO smb_faq VALUES ('travel', 'Bus Ticket');");
	}

	/**
	 * Builds, for example, "CREATE INDEX sender_name_index ON sender_regexes ( sender_name )". Any
	 * Throwable is logged and swallowed, so this method never throws to its caller.
	 */
	private void createIndex(SQLiteDatabase sqlite, String table, String column, String name) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE INDEX ").append(name);
		sb.append(" ON ").append(table);
		sb.append(" ( ").append(column).append(" ) ");
		try {
			sqlite.execSQL(sb.toString().trim());
		} catch (Throwable e) {
			Logger.logError(TAG, "Error creating index " + name + "  on column " + column + " in table " + table, e);
		}
	}

	/**
	 * defaultVal is a raw SQL clause that must include the DEFAULT keyword. For example,
	 * ("sms_details", "is_visible", "INTEGER", "DEFAULT 1") yields "ALTER TABLE sms_details ADD
	 * COLUMN is_visible INTEGER DEFAULT 1". Because every Throwable is caught and logged with both
	 * versions, a failed ALTER never stops the steps after it.
	 */
	private void addColumnWithDefault(SQLiteDatabase db, String tableName, String columnName, String columnType, String defaultVal) {
		StringBuilder sb = new StringBuilder();
		sb.append("ALTER TABLE ").append(tableName);
		sb.append(" ADD COLUMN ").append(columnName);
		sb.append(" ").append(columnType);
		if (defaultVal != null) {
			sb.append(" ").append(defaultVal);
		}
		try {
			db.execSQL(sb.toString().trim());
		} catch (Throwable e) {
			Logger.logError(TAG, "Old db version: " + this.oldVersion + ", New version: " + DB_VERSION, e);
		}

	}

	/**
	 * The asset is decoded as UTF-8 and cut at every ';'. The statements in it therefore must not
	 * contain a semicolon inside a literal. IOException from opening or reading the asset reaches
	 * the caller.
	 */
	private int runSqlAsset(Context context, SQLiteDatabase db, String assetName) throws IOException {
		byte[] assetBytes = readAsset(context, assetName);
		String sql = new String(assetBytes, "UTF-8");
		String[] sqlArray = sql.split(";");
		return executeStatements(db, sqlArray);
	}


	/**
	 * Counts non-empty statements, including ones whose constraint error was logged; any other
	 * SQLException propagates. For example, splitting "A; ;B;" gives ["A", " ", "B"] because split
	 * drops the trailing empty piece, and the result is 2.
	 */
	public static int executeStatements(SQLiteDatabase sqlite, String[] statements) {
		int count = 0;
		for (String statement : statements) {
			statement = statement.trim();
			if (statement.length() > 0) {
				try {
					sqlite.execSQL(statement);
				} catch (SQLiteConstraintException e) {
					Logger.logError(TAG, "Error while running set of statements.", e);
				}
				count++;
			}
		}
		return count;
	}

	public static byte[] readAsset(Context ctx, String assetName) throws IOException {
		// The stream is closed in finally, so it is released even when reading fails.
		InputStream in = ctx.getResources().getAssets().open(assetName);
		try {
			return readStream(in);
		} finally {
			in.close();
		}
	}

	public static byte[] readStream(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		copyStream(in, bos);
		return bos.toByteArray();
	}

	/**
	 * Copies until read returns -1 and returns the total number of bytes. For example, a
	 * 10000-byte input is read as 4096, 4096 and 1808 bytes, and the method returns 10000. Neither
	 * stream is closed here.
	 */
	public static int copyStream(InputStream is, OutputStream os) throws IOException {
		int byteCount = 0;
		byte[] buffer = new byte[4096];
		int bytesRead = -1;
		while ((bytesRead = is.read(buffer)) != -1) {
			os.write(buffer, 0, bytesRead);
			byteCount += bytesRead;
		}

		return byteCount;
	}

	private void addColumn(SQLiteDatabase db, String tableName, String columnName, String columnType) {
		addColumnWithDefault(db, tableName, columnName, columnType, null);
	}

	/**
	 * Blocks until the lock is free. The lock is reentrant, so a thread that holds it may call
	 * this again but must call unlockDb once per call. Unlocking from a thread that does not hold
	 * it throws IllegalMonitorStateException.
	 */
	public void lockDb() {
		DB_LOCK.lock();
	}

	public void unlockDb() {
		DB_LOCK.unlock();
	}

	/**
	 * Writes the asset byte for byte into databasePath. mkdir creates only the last directory
	 * level, so the parent data directory must already exist.
	 */
	private void copyAssetDatabase() throws IOException {
		InputStream input = context.getAssets().open(DB_NAME);
		String dbName = databasePath + DB_NAME;
		File f = new File(databasePath);
		if (!f.exists()) {
			f.mkdir();
		}
		OutputStream output = new FileOutputStream(dbName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.flush();
		output.close();
		input.close();
	}


	private boolean databaseExists() {
		File dbFile = new File(databasePath + DB_NAME);
		return dbFile.exists();
	}

	private boolean oldDatabaseExists() {
		File dbFile = new File(databasePath + OLD_DB_NAME);
		return dbFile.exists();
	}
}
