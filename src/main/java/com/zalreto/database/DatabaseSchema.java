/*
 * Defines the names and creation SQL of the app's local SQLite database: one static nested class
 * per table, holding the table name, its column names as string constants, and the statement that
 * creates it. Most nested classes expose that statement as a createTableSql string for a caller to
 * pass to execSQL. IvrTable, DirectoryTable, CompanyDetails and Message2 instead build and run
 * their CREATE statement in a createTable(SQLiteDatabase) method. Those four and ImageMessage also
 * have a dropTable method; running dropTable and then the matching create step rebuilds a table
 * empty. Statements written without IF NOT EXISTS throw when the table is already present, so they
 * must run only on a database that lacks that table.
 */
package com.zalreto.database;

import android.database.sqlite.SQLiteDatabase;

import com.zalreto.utilities.Logger;

/**
 * Holds nothing but static nested classes, and being abstract it cannot be instantiated, so it
 * acts only as a namespace for the per-table definitions below.
 */
public abstract class DatabaseSchema {

    /**
     * Column names for the sms_details table, where each row is one stored message with its
     * sender, body, time and category flags.
     */
    public static class SmsDetails {
        public static final String tableName = "sms_details";
        public static final String id = "id";
        public static final String companyId = "company_id";
        public static final String sender = "sender";
        public static final String body = "body";
        /**
         * Declared LONG in the SQL below. SQLite has no LONG type, so the column gets NUMERIC
         * affinity; whole numbers written here are stored and read back as 64-bit integers.
         */
        public static final String time = "time";
        public static final String smsCategoryId = "sms_category_id";
        public static final String isTransactional = "is_transactional";
        public static final String isOffer = "is_offer";

        public static final String lastUpdateTime = "last_update_time";
        public static final String parentId = "parent_id";
        public static final String isSticky = "is_sticky";
        public static final String type = "type";

        public static final String priority = "priority";
        public static final String isVisible = "is_visible";

        /**
         * IF NOT EXISTS turns this into a no-op when sms_details already exists, so rerunning it
         * keeps stored rows and does not change an older table's columns. AUTOINCREMENT stops id
         * values from being reused: with ids 1 to 5 stored and row 5 deleted, the next insert gets
         * 6 rather than 5. SQLite records that high-water mark in its sqlite_sequence table.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName + "(" + id
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + sender + " TEXT," + companyId + " INTEGER, " + body
                + " TEXT, " + time + " LONG, " + smsCategoryId + " INTEGER," + isTransactional + " INTEGER,"
                + isOffer + " INTEGER )";

    }

    /**
     * Column names for railway_booking, which holds one row per sms_id with the journey's
     * stations, times, train, platform and passenger text.
     */
    public static class RailwayBooking {
        public static final String tableName = "railway_booking";
        public static final String smsId = "sms_id";
        public static final String pnr = "pnr";
        public static final String srcShort = "src_short";
        public static final String srcComplete = "src_complete";
        public static final String srcTime = "src_time";
        public static final String trainNumber = "train_number";
        public static final String desShort = "des_short";
        public static final String desComplete = "des_complete";
        public static final String desTime = "des_time";
        public static final String platformNumber = "platform_number";
        public static final String status = "status";
        public static final String passengerDetails = "passenger_details";
        public static final String trainStatus = "train_status";
        public static final String delay = "delay";
        public static final String remainderForTatkal = "remainder_for_tatkal";
        public static final String apiHit = "api_hit";


        /**
         * Lacks IF NOT EXISTS, so it throws if railway_booking already exists. LONG PRIMARY KEY is
         * not the exact INTEGER PRIMARY KEY form, so sms_id is not a rowid alias. It acts as a
         * separate unique key, and a second insert with the same sms_id fails under the default
         * ABORT handling. VARCHAR(n) columns get TEXT affinity, and SQLite does not enforce the
         * length. NOT NULL on pnr rejects rows without one. status, train_status,
         * remainder_for_tatkal and api_hit read back 0 when an insert omits them.
         */
        public static final String createTableSql = "CREATE TABLE " + tableName + " ( " + smsId
                + " LONG PRIMARY KEY, " + pnr + " VARCHAR(15) NOT NULL, " + srcShort + " VARCHAR(10), " + srcComplete
                + " VARCHAR(50), " + srcTime + " LONG, " + trainNumber + " VARCHAR(10), " + desShort + " VARCHAR(10), "
                + desComplete + " VARCHAR(50), " + desTime + " LONG, " + platformNumber + " INTEGER, " + status
                + " INTEGER default 0, " + passengerDetails + " TEXT, " + trainStatus
                + " INTEGER default 0, " + delay
                + " TEXT, " + remainderForTatkal
                + " INTEGER DEFAULT 0,"
                + apiHit + " INTEGER DEFAULT 0 ) ";
    }

    /**
     * Column names for card_events, where every event row carries a category, a status, a time and
     * free-form data and actions text.
     */
    public static class CardEvents {
        public static final String tableName = "card_events";
        public static final String smsId = "sms_id";
        public static final String eventId = "event_id";
        public static final String timeOfEvent = "time_of_event";
        public static final String eventCategory = "event_category";
        public static final String eventStatus = "event_status";
        public static final String data = "data";
        public static final String actions = "actions";

        /**
         * event_id is an autoincrementing rowid alias even though it is listed mid-way; column
         * order has no effect on keys. sms_id carries no constraint, so any number of event rows
         * may share one sms_id, and rows whose sms_id matches nothing are also accepted.
         */
        public static final String createTableSql = "CREATE TABLE " + tableName + " ( " + smsId
                + " INTEGER, " + timeOfEvent
                + " LONG, " + eventCategory + " INTEGER, "
                + eventStatus + " INTEGER, " + eventId
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + data + " TEXT,"
                + " " + actions + " TEXT)";

    }

    /**
     * Column names for suggested_questions, a plain list of question texts per company_id.
     */
    public static class SuggestedQuestions {
        public static final String tableName = "suggested_questions";
        public static final String companyId = "company_id";
        public static final String question = "question";

        /**
         * No key or uniqueness is declared, so the same question can be stored twice for one
         * company. A row inserted without company_id gets 0.
         */
        public static final String createTableSql = "CREATE TABLE " + tableName + " ( " + companyId
                + " INTEGER default 0, " + question
                + " TEXT)";

    }

    /**
     * Column names for welcome_message, which stores message text per company and category along
     * with an is_welcome integer.
     */
    public static class WelcomeMessage {
        public static final String tableName = "welcome_message";
        public static final String companyId = "company_id";
        public static final String categoryId = "category_id";
        public static final String welcomeMessages = "welcome_messages";
        public static final String isWelcome = "is_welcome";

        /**
         * No IF NOT EXISTS and no key. Running this a second time throws, and duplicate
         * company/category pairs are accepted.
         */
        public static final String createTableSql = "CREATE TABLE " + tableName + " ( " + companyId
                + " INTEGER, " + categoryId
                + " INTEGER, " + welcomeMessages + " TEXT"
                + ", " + isWelcome + " INTEGER);";

    }

    /**
     * Column names for smb_faq, which pairs a type_id with a question.
     */
    public static class SmbFaq {
        public static final String tableName = "smb_faq";
        public static final String typeId = "type_id";
        public static final String question = "question";

        /**
         * type_id is TEXT, so an id written as a number is stored as its text form; for example 7
         * is kept as '7'.
         */
        public static final String createTableSql = "CREATE TABLE " + tableName + " ( " + typeId
                + " TEXT, " + question
                + " TEXT);";

    }

    /**
     * Column names for media_status, which tracks one media item's status, progress, URL,
     * thumbnail and action.
     */
    public static class MediaStatus {
        public static final String tableName = "media_status";

        public static final String mediaId = "media_id";
        public static final String status = "status";
        public static final String progress = "progress";
        public static final String mediaUrl = "media_url";
        public static final String mediaThumbnail = "media_thumbnail";
        public static final String mediaAction = "media_action";

        /**
         * The table-level PRIMARY KEY on the TEXT column media_id allows only one row per media
         * id. Because the key is not INTEGER it is not a rowid alias, and an insert that repeats a
         * media id fails unless the caller picks a REPLACE conflict strategy.
         */
        public static final String createTableSql = "CREATE TABLE " + tableName + " ( " + mediaId
                + " TEXT, " + status + " INTEGER, " + progress + " INTEGER, " + mediaUrl
                + " TEXT, " + mediaThumbnail + " TEXT, " + mediaAction + " INTEGER, " + " PRIMARY KEY( "
                + mediaId + " ) );";

    }

    /**
     * Column names for recharge_autocomplete, which holds previously used numbers with their type,
     * operator and circle ids and names.
     */
    public static class RechargeAutocomplete {
        public static final String tableName = "recharge_autocomplete";
        /**
         * Named _id, the column name Android's CursorAdapter requires.
         */
        public static final String id = "_id";
        public static final String type = "type";
        /**
         * Stored as TEXT, so leading zeros survive: "007" reads back as "007". An INTEGER column
         * would have turned it into 7.
         */
        public static final String number = "number";
        public static final String operatorId = "operator_id";
        public static final String circleId = "circle_id";
        public static final String operatorName = "operator_name";
        public static final String circleName = "circle_name";

        /**
         * _id is an INTEGER PRIMARY KEY and therefore aliases the rowid. An insert without _id
         * gets one more than the current largest rowid. IF NOT EXISTS makes reruns harmless.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName +
                " ( " + id + " INTEGER PRIMARY KEY, " + type
                + " INTEGER, " + number
                + " TEXT, " + operatorId
                + " INTEGER, " + operatorName
                + " TEXT, " + circleId
                + " INTEGER, " + circleName
                + " TEXT " + ");";
    }

    /**
     * Column names for pnr_status, which keeps one row per PNR with its company, time stamp,
     * travel time, train number and endpoints.
     */
    public static class PnrStatus {
        public static final String tableName = "pnr_status";
        public static final String pnrNumber = "pnr_number";
        public static final String companyId = "company_id";
        public static final String timeStamp = "time_stamp";
        public static final String travelTime = "travel_time";
        public static final String trainNumber = "train_number";
        public static final String source = "source";
        public static final String dest = "dest";

        /**
         * pnr_number is a TEXT-affinity primary key, so an insert with an existing PNR fails
         * unless the caller asks for replace. time_stamp and travel_time are LONG, which means
         * NUMERIC affinity.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName
                + " ( "
                + pnrNumber + " VARCHAR(15) PRIMARY KEY, "
                + companyId + " INTEGER, "
                + timeStamp + " LONG, "
                + travelTime + " LONG, "
                + trainNumber + " VARCHAR(10), "
                + source + " VARCHAR(15), "
                + dest + " VARCHAR(15)"
                + " );";

    }


    /**
     * Column names for ivr_table, where each row is one node of a company's IVR menu tree, linked
     * to its parent through parent_id.
     */
    public static class IvrTable {
        public static final String tableName = "ivr_table";
        public static final String companyId = "company_id";
        public static final String id = "id";
        public static final String parentId = "parent_id";
        public static final String commaOption = "comma_option";
        public static final String nodeName = "node_name";
        public static final String nodeType = "node_type";
        public static final String ivrOption = "ivr_option";
        public static final String isFavorite = "is_favorite";
        public static final String isCall = "is_call";
        public static final String lastCallNumber = "last_call_number";
        public static final String associatedKey = "associated_key";

        /**
         * Builds the CREATE statement, passes it to Logger.log under the table name, then executes
         * it on db. It has no IF NOT EXISTS, so db must not already contain ivr_table; call
         * dropTable first to rebuild the table.
         */
        public static void createTable(SQLiteDatabase db) {
            // id is an INTEGER PRIMARY KEY, so it aliases the rowid. parent_id has no foreign key,
            // so nothing keeps it pointing at an existing id. last_call_number reads back -1 when
            // an insert leaves it out.
            String cte = "CREATE TABLE " + tableName
                    + "(" + id + " INTEGER PRIMARY KEY," + companyId + " INTEGER," + parentId + " INTEGER," + commaOption +
                    " INTEGER," + nodeName + " TEXT," + nodeType + " INTEGER," + ivrOption + " TEXT," +
                    isFavorite + " INTEGER," + isCall + " INTEGER," + lastCallNumber + " INTEGER default -1, " +
                    associatedKey + " TEXT" + ")";
            // Logging comes before execSQL, so the statement is logged even when execution throws.
            Logger.log(tableName, cte);
            db.execSQL(cte);
        }

        /**
         * IF EXISTS keeps this from throwing when the table is absent. Dropping deletes every IVR
         * row along with the table.
         */
        public static void dropTable(SQLiteDatabase db) {
            String cte = "DROP TABLE IF EXISTS " + tableName;
            Logger.log(tableName, cte);
            db.execSQL(cte);
        }
    }

    /**
     * Column names for directory_table, which holds one row per company with its name, image,
     * category, favourite flags and start/end time and day values.
     */
    public static class DirectoryTable {
        public static final String tableName = "directory_table";
        public static final String companyId = "company_id";
        public static final String id = "_id";
        public static final String companyName = "company_name";
        public static final String companyImage = "company_image";
        public static final String categoryId = "category_id";
        public static final String isFavorite = "is_favorite";
        public static final String lastIvrTime = "last_ivr_time";
        public static final String startTime = "start_time";
        public static final String endTime = "end_time";
        public static final String startDay = "start_day";
        public static final String endDay = "end_day";
        public static final String priceless = "priceless";
        public static final String isSyncFav = "is_sync_fav";
        /**
         * The constant's name and the column name it holds differ; queries reach the column only
         * through this constant.
         */
        public static final String isInHouseChannel = "is_zalreto_channel";
        public static final String poweredBy = "powered_by";
        public static final String isVerified = "is_verified";

        /**
         * Logs and then runs the CREATE statement on db, like IvrTable.createTable. It throws if
         * directory_table already exists.
         */
        public static void createTable(SQLiteDatabase db) {
            // company_id is an INTEGER PRIMARY KEY, so it aliases the rowid and must be unique.
            // Omitted values default to -1 for start_time, end_time, start_day and end_day, and to
            // 0 for last_ivr_time, priceless, is_sync_fav and the in-house channel column.
            String cte = "CREATE TABLE " + tableName + "("
                    + companyId + " INTEGER PRIMARY KEY," + companyName + " TEXT," + companyImage +
                    " TEXT," + categoryId + " INTEGER," + isFavorite + " INTEGER,"
                    + lastIvrTime + " INTEGER default 0, " + startTime + " INTEGER default -1,"
                    + endTime + " INTEGER default -1," + startDay + " INTEGER default -1," + endDay +
                    " INTEGER default -1," + priceless + " INTEGER default 0,"
                    + isSyncFav + " INTEGER default 0," + isInHouseChannel + " INTEGER default 0)";
            Logger.log(tableName, cte);
            db.execSQL(cte);
        }

        /**
         * Drops directory_table if it exists. Paired with createTable, it resets the directory to
         * an empty table.
         */
        public static void dropTable(SQLiteDatabase db) {
            String cte = "DROP TABLE IF EXISTS " + tableName;
            Logger.log(tableName, cte);
            db.execSQL(cte);
        }
    }
    /**
     * Column names for company_details, which holds a message count, message time, message data
     * and last message time per company_id.
     */
    public static class CompanyDetails {
        public static final String companyId = "company_id";
        public static final String tableName = "company_details";
        public static final String messageCount = "message_count";
        public static final String messageTime = "message_time";
        public static final String messageData = "message_data";
        public static final String lastMessageTime = "last_message_time";

        /**
         * Logs and executes the CREATE statement. There is no IF NOT EXISTS, so it is only valid
         * when company_details is absent.
         */
        public static void createTable(SQLiteDatabase db) {
            // company_id is UNIQUE but not the primary key, so each row still has its own rowid. A
            // second row with the same non-null company_id fails, while SQLite treats NULLs as
            // distinct and accepts any number of them. Type names are case-insensitive, so "long"
            // gives last_message_time the same NUMERIC affinity as LONG.
            String cte = "CREATE TABLE "+tableName+ "("
                    + companyId + " INTEGER UNIQUE," + messageCount + " INTEGER," + messageTime +
                    " LONG, " + messageData + " TEXT, " + lastMessageTime + " long)";
            Logger.log(tableName, cte);
            db.execSQL(cte);
        }


        /**
         * Removes company_details if present, so a later createTable can succeed.
         */
        public static void dropTable(SQLiteDatabase db) {
            String query = "DROP TABLE IF EXISTS " + tableName ;
            Logger.log(tableName, query);
            db.execSQL(query);
        }
    }

    /**
     * Column names for the message table, where each row is one message of a company's
     * conversation with its type, data, status, time and author.
     */
    public static class Message2 {
        public static final String tableName = "message";

        public static final String companyId = "company_id";
        public static final String messageType = "message_type";
        public static final String messageData = "message_data";
        public static final String messageStatus = "message_status";
        public static final String messageTime = "message_time";
        /**
         * The column name mixes snake case and camel case exactly as written. SQLite matches
         * column names case-insensitively, so unique_msgid would also match.
         */
        public static final String uniqueMsgId = "unique_msgId";
        public static final String authorId = "author_id";
        public static final String authorName = "author_name";
        public static final String authorType = "author_type";
        public static final String agentImageUrl = "agent_image_url";
        public static final String campaignId = "campaign_id";
        public static final String profLevel = "prof_level";
        public static final String disableDuration = "disable_duration";

        /**
         * Logs and executes the CREATE statement on db. It fails when the message table already
         * exists.
         */
        public static void createTable(SQLiteDatabase db) {
            // unique_msgId is TEXT UNIQUE, so inserting a repeated message id fails unless the
            // caller uses a replace or ignore conflict strategy. NULL ids are not treated as
            // duplicates. message_time is INTEGER here, where the other tables use LONG, which
            // gives it INTEGER rather than NUMERIC affinity.
            String cte = "CREATE TABLE "+tableName+"("
                    + uniqueMsgId + " TEXT UNIQUE, " + companyId + " INTEGER," + messageType + " INTEGER," + messageData +
                    " TEXT," + messageStatus + " INTEGER," + messageTime + " INTEGER, " + authorId + " TEXT, " + authorName +
                    " TEXT, " + authorType + " INTEGER, " + profLevel + " INTEGER, " + disableDuration + " INTEGER )";
            Logger.log(tableName, cte);
            db.execSQL(cte);
        }

        /**
         * Drops the message table when it exists; callers rebuild it with createTable.
         */
        public static void dropTable(SQLiteDatabase db) {
            String query = "DROP TABLE IF EXISTS " + tableName;
            Logger.log(tableName, query);
            db.execSQL(query);
        }
    }

    /**
     * Column names for image_message, which ties a message_id to a remote image URL, a local URI
     * and extra data.
     */
    public static class ImageMessage {
        public static final String tableName = "image_message";
        public static final String messageId = "message_id";
        public static final String imageUrl = "image_url";
        public static final String localUri = "local_uri";
        public static final String data = "data";

        /**
         * Exposed only as a string, unlike the createTable methods above, so the caller must
         * execute it. There is no IF NOT EXISTS. message_id is UNIQUE, which allows one image row
         * per message.
         */
        public static final String createTableSql = "CREATE TABLE " + tableName + "(" + messageId
                + " TEXT UNIQUE, " + imageUrl + " TEXT," + localUri + " TEXT," + data + " TEXT)";

        /**
         * The only drop step here for a table whose creation is a plain string; it logs and then
         * runs DROP TABLE IF EXISTS.
         */
        public static void dropTable(SQLiteDatabase db) {
            String query = "DROP TABLE IF EXISTS " + tableName;
            Logger.log(tableName, query);
            db.execSQL(query);
        }
    }

    /**
     * Column names for foreground_apps, which stores a package name with the time of its last
     * notification.
     */
    public static class ForegroundApps {
        public static final String tableName = "foreground_apps";
        public static final String packageName = "package_name";
        public static final String lastNotificationSent = "last_notification_sent";
        public static final String campaignId = "campaign_id";
        public static final String categoryId = "category_id";

        /**
         * package_name is NOT NULL but not unique, so the same package can have several rows.
         * last_notification_sent has no default and is NULL when omitted.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS "+tableName
                + " ( " + packageName + " TEXT NOT NULL" + " ," +
                lastNotificationSent + " INTEGER );";
    }


    /**
     * Column names for shopping_assistant_foreground_app, which stores a package with its website
     * URL, icon, title and two timestamps.
     */
    public static class ShoppingAssistantForegroundApp {
        public static final String tableName = "shopping_assistant_foreground_app";
        public static final String packageName = "package_name";
        public static final String lastOpened = "last_opened";
        public static final String stopTime = "stop_time";
        public static final String websiteUrl = "website_url";
        public static final String iconImgUrl = "icon_img_url";
        public static final String title = "title";

        /**
         * stop_time and last_opened read back 0 when an insert omits them. package_name must be
         * non-null but may repeat across rows.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS "+tableName
                + " ( " + packageName + " TEXT NOT NULL" + " ," +
                websiteUrl + " TEXT" + " ," +
                iconImgUrl + " TEXT" + " ," +
                title + " TEXT" + " ," +
                stopTime + " INTEGER DEFAULT 0" + "," +
                lastOpened + " INTEGER DEFAULT 0" +
                ");";

    }


    /**
     * Column names for deal_list, which keys each offer's URL and details by offer_id.
     */
    public static class DealList{
        public static final String tableName = "deal_list";
        public static final String offerId = "offer_id";
        public static final String details = "details";
        public static final String url = "url";

        /**
         * offer_id is an INTEGER PRIMARY KEY and aliases the rowid, so each offer appears at most
         * once.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS "+tableName
                + " ( " + offerId + " INTEGER PRIMARY KEY" + " ," +
                url + " TEXT" + " ," + details + " TEXT );";

    }

    /**
     * Column names for deal_detail, which stores the per-offer details, codes, store offers and
     * place list as text.
     */
    public static class DealDetail{
        public static final String tableName = "deal_detail";
        public static final String offerId = "offer_id";
        public static final String details = "details";
        public static final String codes = "codes";
        public static final String storeOffers = "store_offers";
        public static final String placeList = "place_list";

        /**
         * Uses the same offer_id key as deal_list but declares no foreign key, so deleting an
         * offer from one table leaves the other untouched.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS "+tableName
                + " ( " + offerId + " INTEGER PRIMARY KEY" + " ," +
                details + " TEXT" + " ," +
                codes + " TEXT," +
                storeOffers + " TEXT," +
                placeList + " TEXT);";

    }
    /**
     * Column names for deal_vouchers, keyed by transaction id.
     */
    public static class DealVouchers{
        public static final String tableName = "deal_vouchers";
        public static final String transactionId = "transaction_id";
        public static final String voucherDetails = "voucher_details";

        /**
         * transaction_id is a TEXT primary key, so one voucher-details row exists per transaction
         * and a repeated id fails on plain insert.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS "+tableName
                + " ( " + transactionId + " TEXT PRIMARY KEY" + " ," +
                voucherDetails + " TEXT );";
    }
    /**
     * Column names for cab_info, which maps an id to a name, type and service type.
     */
    public static class CabInfo{
        public static final String tableName = "cab_info";

        public static final String id = "id";
        public static final String name = "name";
        public static final String type = "type";
        public static final String serviceType = "service_type";

        /**
         * id is a TEXT primary key and is not a rowid alias. Numeric-looking ids are stored as
         * text, so 12 is kept as '12'.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName
                + " ( " + id + " TEXT PRIMARY KEY" + " ," +
                name  + " TEXT, " + type
                + " TEXT, " + serviceType + " TEXT );";


    }

    /**
     * Column names for ride_locations, which stores coordinates, an address, a tag and an id per
     * location.
     */
    public static class RideLocations{
        public static final String tableName = "ride_locations";

        public static final String lat = "lat";
        public static final String lon = "lon";
        public static final String address = "address";
        public static final String tag = "tag";
        public static final String id = "id";

        /**
         * No key is declared, so the same id or tag can repeat across rows. lat and lon are REAL
         * and are stored as 8-byte floating point.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName
                + " ( " + lat + " REAL, " + lon
                + " REAL, " + address + " TEXT, " + tag
                + " TEXT, " + id + " TEXT);";

    }

    /**
     * Column names for geofence_data, where each row describes a circular region through lat, lon
     * and radius, plus display text, a picture, a deeplink, a type and an active flag.
     */
    public static class GeofenceData{
        public static final String tableName = "geofence_data";

        public static final String active = "active";
        public static final String description = "description";
        public static final String id = "id";
        public static final String lat = "lat";
        public static final String lon = "lon";
        public static final String pic = "pic";
        public static final String radius = "radius";
        public static final String region = "region";
        public static final String subDescription = "sub_description";
        public static final String title = "title";
        public static final String expiry = "expiry";
        public static final String deeplink = "deeplink";
        public static final String type = "type";

        /**
         * id is a plain INTEGER column with no key, so duplicate ids are accepted and rows are
         * told apart only by their rowid. radius, lat and lon are REAL.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName
                + " ( "
                + active + " INTEGER, "
                + description + " TEXT, "
                + id + " INTEGER, "
                + lat + " REAL, "
                + lon + " REAL, "
                + pic + " TEXT, "
                + radius + " REAL, "
                + region + " TEXT, "
                + subDescription + " TEXT, "
                + deeplink + " TEXT, "
                + type + " TEXT, "
                + title + " TEXT"
                + ");";


    }

    /**
     * Column names for saved_locations, which stores an address, coordinates, a place id and a
     * time.
     */
    public static class SavedLocations{
        public static final String tableName = "saved_locations";

        public static final String lat = "lat";
        public static final String lon = "lon";
        public static final String address = "address";
        /**
         * This column is named in camel case, unlike the snake_case names around it, and must be
         * queried under exactly this name or a case variant of it.
         */
        public static final String placeId = "placeId";
        public static final String time = "time";

        /**
         * No key is declared, so saving the same place twice adds a second row. time is INTEGER.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName
                + " ( " + address + " TEXT, " + lat
                + " REAL, " + placeId + " TEXT, " + time
                + " INTEGER, " + lon + " REAL);";

    }

    /**
     * Column names for recent_outstations, which stores a source and destination city by id and
     * name, with journey start and end values.
     */
    public static class RecentOutstations {
        public static final String tableName = "recent_outstations";
        public static final String srcCityId = "src_city_id";
        public static final String destCityId = "dest_city_id";
        public static final String srcCity = "src_city";
        public static final String destCity = "dest_city";
        public static final String journeyStart = "journey_start";
        public static final String journeyEnd = "journey_end";

        /**
         * No key or uniqueness is declared, so repeated journeys produce duplicate rows.
         * journey_start and journey_end have NUMERIC affinity from LONG.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName
                + " ( "
                + srcCityId + " INTEGER, "
                + destCityId + " INTEGER, "
                + srcCity + " TEXT, "
                + destCity + " TEXT, "
                + journeyStart + " LONG, "
                + journeyEnd + " LONG);";
    }


    /**
     * Column names for outstation_cities, which stores city ids and names with a tag and a
     * timestamp.
     */
    public static class OutstationCities {
        public static final String tableName = "outstation_cities";
        public static final String cityId = "city_id";
        public static final String cityName = "city_name";
        public static final String tag = "tag";
        public static final String timestamp = "timestamp";

        /**
         * city_id is an INTEGER PRIMARY KEY, so it aliases the rowid. The table-level UNIQUE on
         * the (city_id, tag) pair carries its own ON CONFLICT REPLACE clause, so a conflict on
         * that constraint deletes the older row instead of raising an error.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName
                + " ( "
                + cityId + " INTEGER PRIMARY KEY, "
                + cityName + " TEXT, "
                + timestamp + " INTEGER, "
                + tag + " TEXT"
                + ", "
                + "UNIQUE (" + cityId + ", " + tag + ") ON CONFLICT REPLACE" + ");";

    }

    /**
     * Column names for category_locations, where each row is a categorized place with coordinates,
     * a name, a message, a deeplink, an image, a type, a subcategory and an address.
     */
    public static class CategoryLocations {
        public static final String tableName = "category_locations";

        public static final String lat = "lat";
        public static final String lon = "lon";
        public static final String placeId = "place_id";
        public static final String locationName = "location_name";
        public static final String createdAt = "created_at";
        public static final String category = "category";
        public static final String locationId = "location_id";
        public static final String msg = "msg";
        public static final String dl = "dl";
        public static final String img = "img";
        public static final String type = "type";
        public static final String subCategory = "sub_category";
        public static final String address = "address";

        /**
         * No key is declared; location_id is a LONG value column and not unique, so it can repeat.
         * created_at and location_id get NUMERIC affinity, while category, type and sub_category
         * are INTEGER.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName + " ( " +
                lat + " REAL, "
                + lon + " REAL, "
                + placeId + " TEXT, "
                + locationName + " TEXT, "
                + createdAt + " LONG, "
                + category + " INTEGER, "
                + locationId + " LONG, "
                + msg + " TEXT, "
                + dl + " TEXT, "
                + img + " TEXT, "
                + type + " INTEGER, "
                + subCategory + " INTEGER, "
                + address + " TEXT" + ");";


    }


    /**
     * Column names for location_history, where each row records a position with a time and a
     * duration.
     */
    public static class LocationHistory {
        public static final String tableName = "location_history";

        public static final String locationId = "location_id";
        public static final String latitude = "latitude";
        public static final String longitude = "longitude";
        public static final String time = "time";
        public static final String duration = "duration";

        /**
         * location_id is an autoincrementing rowid alias, so ids of deleted history rows are never
         * handed out again. duration and time are LONG columns with NUMERIC affinity.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName
                + " ( " + locationId + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + latitude + " REAL, " + longitude
                + " REAL, " + duration
                + " LONG, " + time
                + " LONG);";


    }

    /**
     * Column names for message_id_cache, which records message ids with the time they were added.
     */
    public static class MessageIdCache {

        public static final String tableName = "message_id_cache";

        public static final String messageId = "message_id";
        public static final String timestamp = "timestamp";

        /**
         * message_id is declared VARCHAR(50), which gives TEXT affinity without a length check,
         * and it is not unique. The timestamp column's datetime type gives NUMERIC affinity. When
         * an insert leaves it out, current_timestamp fills it with UTC text in the form YYYY-MM-DD
         * HH:MM:SS, which stays text because it is not a number.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS "+ tableName
                + " ( "
                + messageId + " VARCHAR(50)"
                + " ,"
                + timestamp + " datetime DEFAULT current_timestamp "
                +");";

    }

    /**
     * Column names for user_recent_searches, where each row is one search entry with its title,
     * subtitle, image, extra data, request string, category, version and modification value.
     */
    public static class UserRecentSearches {

        public static final String tableName = "user_recent_searches";

        public static final String id = "id";
        public static final String title = "title";
        public static final String subtitle = "subtitle";
        public static final String img = "img";
        public static final String misc = "misc";
        public static final String requestString = "request_string";
        public static final String category = "category";
        public static final String version = "version";
        public static final String modifiedAt = "modified_at";

        /**
         * title and modified_at are both UNIQUE and NOT NULL, so a plain insert fails when it
         * repeats a stored title or modified_at value; replacing an entry needs a conflict
         * strategy such as REPLACE. id is an ordinary INTEGER column, not a key. subtitle,
         * category and version must also be present on every insert.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS "+tableName
                + " ("
                +id+" INTEGER, "
                +title+" TEXT NOT NULL UNIQUE, "
                +subtitle+" TEXT NOT NULL, "
                +img+" TEXT, "
                +misc+" TEXT, "
                +requestString+" TEXT, "
                +category+" INTEGER NOT NULL, "
                +version+" INTEGER NOT NULL, "
                +modifiedAt+" INTEGER UNIQUE NOT NULL); ";

    }

    /**
     * Column names for in_app_notification, which lists campaign ids.
     */
    public static class InAppNotification {
        public static final String tableName = "in_app_notification";
        public static final String campaignId = "campaign_id";
        public static final String timestamp = "timestamp";


        /**
         * The table has the single campaign_id column with no constraint, so the same campaign id
         * can be stored more than once.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS "+tableName
                + " ( "
                + campaignId + " TEXT"
                +");";

    }

    /**
     * Column names for notification_center, where each row is one received notification with its
     * title, subtitle, deeplink, count and read status, received and expiry times, image and
     * coupon code.
     */
    public static class NotificationCenter {
        public static final String tableName = "notification_center";
        public static final String id = "id";
        public static final String notificationId = "notification_id";
        public static final String campaignId = "campaign_id";
        public static final String title = "title";
        public static final String subtitle = "subtitle";
        public static final String deeplink = "deeplink";
        public static final String countStatus = "count_status";
        public static final String status = "status";
        public static final String receivedTimestamp = "received_timestamp";
        public static final String expiryTime = "expiry_time";
        public static final String uniqueId = "unique_id";
        public static final String imageUrl = "image_url";
        public static final String couponCode = "coupon_code";

        /**
         * id is an autoincrementing rowid alias and the only unique column, so the same
         * notification_id or campaign_id may appear in several rows. The received and expiry
         * values are INTEGER.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS "+tableName
                + " ( "
                + id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + notificationId + " INTEGER, "
                + campaignId + " TEXT, "
                + title + " TEXT, "
                + subtitle + " TEXT, "
                + deeplink + " TEXT, "
                + countStatus + " INTEGER, "
                + status + " INTEGER, "
                + receivedTimestamp + " INTEGER, "
                + expiryTime + " INTEGER, "
                + imageUrl + " TEXT, "
                + couponCode + " TEXT "
                + " );";

    }


    /**
     * Column names for sender_regexes, which maps senders to regex entries.
     */
    public static class SenderRegexes {
        public static final String tableName = "sender_regexes";

        public static final String senderId = "sender_id";
        public static final String senderName = "sender_name";
        public static final String regexId = "regex_id";
        public static final String regexFields = "regex_fields";

        public static final String regexIdIndex = "regex_id_index";
        public static final String senderNameIndex = "sender_name_index";

        /**
         * regex_id is an INTEGER PRIMARY KEY, so each regex entry is unique and aliases the rowid.
         * sender_id and sender_name are not unique, which lets one sender own many regex rows.
         */
        public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName
                + " (" + senderId + " INTEGER, " + senderName + " TEXT " + ", " + regexId + " INTEGER PRIMARY KEY "
                + "," +
                regexFields +
                " TEXT " + "); ";
    }

    /**
     * Column names for grid_item, where each row is one tile with its display name, company,
     * image, action type and visibility, grouped into sections by section id, name and visibility,
     * and ordered by an index column.
     */
    public static class GridItem2 {
        public static final String tableName = "grid_item";
        public static final String id = "id";
        public static final String displayName = "display_name";
        public static final String companyId = "company_id";
        public static final String imageUrl = "image_url";
        public static final String actionType = "action_type";
        public static final String isVisible = "is_visible";
        public static final String sectionId = "section_id";
        public static final String sectionName = "section_name";
        public static final String isSectionVisible = "is_section_visible";
        /**
         * INDEX is an SQL keyword, so a column literally named index would need quoting in SQL;
         * this column is named _index instead.
         */
        public static final String index = "_index";
        public static final String backgroundImageUrl = "background_image_url";
        public static final String backgroundIsPermanent = "background_is_permanent";
        public static final String tileName = "tile_name";
        public static final String description = "desc";

        /**
         * Lacks IF NOT EXISTS, so it throws when grid_item already exists. id is an INTEGER
         * PRIMARY KEY. company_id is TEXT here, unlike the INTEGER company_id of other tables, so
         * a value of 42 is stored as '42'. isVisible and isSectionVisible are INTEGER columns with
         * no default.
         */
        public static final String createTableSql = "CREATE TABLE "+tableName+"(" + id + " INTEGER PRIMARY KEY," +
                displayName + " TEXT, " +
                companyId + " TEXT, " +
                imageUrl + " TEXT, " +
                actionType + " TEXT, " +
                isVisible + " INTEGER," +
                sectionId + " INTEGER, "+
                sectionName + " TEXT, "+
                isSectionVisible + " INTEGER, "+
                index + " INTEGER)";

    }
}
