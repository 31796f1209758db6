/*
 * Holds one SMS record for the sms_details table, either built in memory from sender, body and
 * time with category UNKNOWN and both flags off, or loaded from a cursor row. Categories are
 * stored as their numeric id and the two boolean flags as 1 or 0. The cursor constructor converts
 * them on read, and toContentValues converts them on write.
 */
package com.zalreto.utilities.anaylser.sms;

import android.content.ContentValues;
import android.database.Cursor;

public class SmsDetail {

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    public static final long TIME_UNSET = 0;

    public static final int OFFER_FLAG_OFF = FLAG_OFF;
    public static final int OFFER_FLAG_ON = FLAG_ON;

    public static final int TRANSACTIONAL_FLAG_OFF = FLAG_OFF;
    public static final int TRANSACTIONAL_FLAG_ON = FLAG_ON;

    /**
     * Marks an id that has not come from a stored row; the three-argument constructor also uses it
     * as the company id.
     */
    private static final int ID_UNSET = -1;

    private int smsId;

    private int companyId;
    private String sender;
    private String body;
    private long time;
    private SmsCategory category;
    private boolean transactional;
    private boolean offer;

    SmsDetail (String sender, String body, long time) {
        this(ID_UNSET, sender, body, time);
    }

    /**
     * The row id always starts unset here; only the cursor constructor fills it.
     */
    SmsDetail (int companyId, String sender, String body, long time) {
        this.smsId = ID_UNSET;
        this.companyId = companyId;
        this.sender = sender;
        this.body = body;
        this.time = time;
        category = SmsCategory.UNKNOWN;
        transactional = false;
        offer = false;
    }

    /**
     * Expects a cursor positioned on a row that has all eight columns read below.
     */
    public SmsDetail (Cursor cursor) {
        smsId = cursor.getInt(cursor.getColumnIndex("id"));
        companyId = cursor.getInt(cursor.getColumnIndex("company_id"));
        sender = cursor.getString(cursor.getColumnIndex("sender"));
        body = cursor.getString(cursor.getColumnIndex("body"));
        time = cursor.getLong(cursor.getColumnIndex("time"));
        // A stored category id with no matching constant becomes UNKNOWN.
        setCategoryId(cursor.getInt(cursor.getColumnIndex("sms_category_id")));
        // Only a stored 1 reads as true; 0 or any other value, such as 2, reads as false.
        transactional = cursor.getInt(cursor.getColumnIndex("is_transactional")) == 1;
        offer = cursor.getInt(cursor.getColumnIndex("is_offer")) == OFFER_FLAG_ON;
    }

    public void setCategoryId (int categoryId) {
        setCategory(SmsCategory.getSmsCategory(categoryId));
    }

    /**
     * Writes every field except smsId, so the values suit both an insert and an update by id;
     * category must be non-null or reading its id throws.
     */
    public ContentValues toContentValues () {
        ContentValues values = new ContentValues();
        values.put("sender", sender);
        values.put("company_id", companyId);
        values.put("body", body);
        values.put("time", time);
        values.put("sms_category_id", category.id);
        values.put("is_transactional", transactional ? TRANSACTIONAL_FLAG_ON : TRANSACTIONAL_FLAG_OFF);
        values.put("is_offer", offer ? OFFER_FLAG_ON : OFFER_FLAG_OFF);
        return values;
    }

    public void setCategory (SmsCategory category) {
        this.category = category;
    }

    public void setTransactional (boolean transactional) {
        this.transactional = transactional;
    }

    public void setOffer (boolean offer) {
        this.offer = offer;
    }

    public int getId () {
        return smsId;
    }

    public String getSender () {
        return sender;
    }

    public String getBody () {
        return body;
    }

    public int getCompanyId () {
        return companyId;
    }

    public SmsCategory getCategory () {
        return category;
    }

    public long getTime () {
        return time;
    }

    public boolean isTransactional () {
        return transactional;
    }

    public boolean isOffer () {
        return offer;
    }

    @Override
    public String toString () {
        StringBuffer buffer = new StringBuffer();
        buffer.append("id").append(":").append(smsId).append(", ");
        buffer.append("company_id").append(":").append(companyId).append(", ");
        buffer.append("sender").append(":").append(sender).append(", ");
        buffer.append("time").append(":").append(time).append(", ");
        // Appends the enum constant itself, so this shows its constant name, such as FINANCE, not
        // the numeric id.
        buffer.append("sms_category_id").append(":").append(category).append(", ");
        buffer.append("is_transactional").append(":").append(transactional).append(", ");
        buffer.append("is_offer").append(":").append(offer).append(", ");
        buffer.append("body").append(":").append(body);
        return buffer.toString();
    }
}
