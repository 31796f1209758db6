/*
 * Shared JSON and content-value key names, the train company id, a -1 no-id marker, and booking
 * and cancellation type names.
 */
package com.zalreto.utilities.anaylser.sms.types;

public interface SmsConstants {


    String KEY_SMS_ID = "sms_id";
    String KEY_PNR = "pnr";
    String KEY_SRC = "src";
    String KEY_FIELDS = "fields";
    String KEY_TYPE = "type";

    int TRAIN_COMPANY_ID = 189;
    int NO_ID = -1;

    String PNR_TYPE = "pnr";
    String KEY_GROUP_ID = "group_id";
    String TYPE_BOOKING = "booking";
    String TYPE_CANCELLATION = "cancellation";
}
