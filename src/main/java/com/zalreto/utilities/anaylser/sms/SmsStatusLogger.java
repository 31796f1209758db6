/*
 * Turns a numeric SMS status code into a localized event name from string resources and forwards
 * it with the given params to TrackingHelper. Some codes are tracked only when an AppUtils check
 * passes and are dropped otherwise.
 */
package com.zalreto.utilities.anaylser.sms;

import android.content.Context;

import com.zalreto.AppResources;
import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.utilities.tracking2.TrackingHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SmsStatusLogger implements EventSender<Integer> {

    private static final String LOG_TAG = SmsStatusLogger.class.getSimpleName();

    /**
     * Runtime-retained annotation whose int constants list the valid codes; it marks the send
     * parameter, but the value itself is not checked.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface SmsStatusCode {
        int CODE_VERSION_CHECK_OK = 0;
        int CODE_REGEX_UPDATED = 1;
        int CODE_REGEX_UPDATE_FAILED = 2;
        int CODE_LISTENER_AWAKENED = 3;
        int CODE_PARSER_STARTED = 4;
        int CODE_PARSED_OK = 5;
        int CODE_SMS_UPLOADED = 6;
        int CODE_SENDER_NOT_MATCHED = 7;
        int CODE_REGEX_NOT_MATCHED = 8;
        int CODE_REGEX_CRASHED = 9;
        int CODE_INCORRECT_REGEX = 10;
    }
    private Context context;

    /**
     * Captures the application context once, used later to resolve string resources.
     */
    public SmsStatusLogger () {
        this.context = ZalretoApplication.getInstanceContext();
    }

    @Override
    public void send (@SmsStatusCode Integer smsCode, String... params) {
        String action = "";
        // Switching unboxes the Integer, so a null code throws NullPointerException.
        switch (smsCode) {
            // Gated codes: this one, LISTENER_AWAKENED, PARSER_STARTED and SMS_UPLOADED need
            // isMobileEndsWith4AndDigit4, and REGEX_UPDATE_FAILED needs isMobileEndsWith4. When
            // the check fails, the method returns and nothing is tracked.
            case SmsStatusCode.CODE_VERSION_CHECK_OK:
                if (AppUtils.isMobileEndsWith4AndDigit4()) {
                    action = context.getString(AppResources.StringRes.tz_regex_version_check_success);
                } else {
                    return;
                }
                break;
            // Codes without a gate, such as this one, are always tracked.
            case SmsStatusCode.CODE_REGEX_UPDATED:
                action = context.getString(AppResources.StringRes.tz_regex_updated);
                break;
            case SmsStatusCode.CODE_REGEX_UPDATE_FAILED:
                if (AppUtils.isMobileEndsWith4()) {
                    action = context.getString(AppResources.StringRes.tz_regex_update_failed);
                } else {
                    return;
                }
                break;
            case SmsStatusCode.CODE_LISTENER_AWAKENED:
                if (AppUtils.isMobileEndsWith4AndDigit4()) {
                    action = context.getString(AppResources.StringRes.tz_broadcast_listener_awakened);
                } else {
                    return;
                }
                break;
            case SmsStatusCode.CODE_PARSER_STARTED:
                if (AppUtils.isMobileEndsWith4AndDigit4()) {
                    action = context.getString(AppResources.StringRes.tz_parser_service_started);
                } else {
                    return;
                }
                break;
            case SmsStatusCode.CODE_PARSED_OK:
                action = context.getString(AppResources.StringRes.tz_sms_parsed_successfully);
                break;
            case SmsStatusCode.CODE_SMS_UPLOADED:
                if (AppUtils.isMobileEndsWith4AndDigit4()) {
                    action = context.getString(AppResources.StringRes.tz_sms_uploaded);
                } else {
                    return;
                }
                break;
            case SmsStatusCode.CODE_SENDER_NOT_MATCHED:
                action = context.getString(AppResources.StringRes.tz_sender_id_not_matched);
                break;
            case SmsStatusCode.CODE_REGEX_NOT_MATCHED:
                action = context.getString(AppResources.StringRes.tz_regex_not_matched);
                break;
            case SmsStatusCode.CODE_REGEX_CRASHED:
                action = context.getString(AppResources.StringRes.tz_regex_crashed);
                break;
            case SmsStatusCode.CODE_INCORRECT_REGEX:
                action = context.getString(AppResources.StringRes.tz_smsparser_incorrect_regex);
                break;
        }
        // A code not listed above leaves action empty and is still tracked; for example code 11
        // sends an empty event name with the params.
        TrackingHelper.track(action, params);
    }
}
