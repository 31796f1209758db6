/*
 * Unpacks JSON push payloads and converts them into typed message objects with Gson. The two
 * summary methods descend through optional wrapper objects to the summary. getMessageType and
 * getCategory read integer fields and fall back to 0. Each parse method maps a payload to one
 * message class; on a failure it prints the exception and returns null. parseNotification may
 * instead forward a PNR update to the in-app event bus when the landing screen is in front.
 */
package com.zalreto.utilities;

import com.zalreto.ZalretoApplication;
import com.zalreto.ResumedActivityTracker;
import com.zalreto.landing.LandingActivity;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.pubnub.HiddenApiMessage;
import com.zalreto.pubnub.TrainPnrApiMessage;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.pubnub.feed.PnrNotificationMessage;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import modularity.core.EventPnrUpdate;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushPayloadParser {

    public static final String summaryKey = "summary";

    public static final String isValvaroKey = "is_valvaro";

    private static final String pnrType = "PNR";

    private static final String messageKey = "message";

    private static final String pnGcmKey = "pn_gcm";

    private static final String dataKey = "data";

    private static final String messageTypeKey = "messageType";

    private static final String categoryKey = "category";

    private static final String contentTypeKey = "content_type";

    private static final String TAG = PushPayloadParser.class.getName();

    /**
     * Retrieve summary from the origin payload
     *
     * @param payLoad Origin pubnub payload
     *
     * @return Summary JsonObject
     */
    public static JSONObject getSummaryFromObject(Object payLoad) {
        // Returns null unless the payload is a JSONObject holding data.summary, either directly or
        // under pn_gcm; a message wrapper is not unwrapped here. For example,
        // {"pn_gcm":{"data":{"summary":{}}}} yields the inner summary, and {"data":{}} yields
        // null.
        JSONObject summary = null;
        if (payLoad instanceof JSONObject) {
            try {
                JSONObject jsonObject = (JSONObject) payLoad;
                if (jsonObject.has(pnGcmKey))
                    jsonObject = jsonObject.getJSONObject(pnGcmKey);
                if (jsonObject.has(dataKey)) {
                    JSONObject data = jsonObject.getJSONObject(dataKey);
                    if (data.has(summaryKey)) {
                        summary = data.getJSONObject(summaryKey);
                    }
                }
            } catch (JSONException e) {
                // A wrapper key holding a non-object value throws here; the stack trace is printed
                // and null is returned.
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        return summary;
    }

    /**
     * Retrieve summary from pubnub payload
     *
     * @param payLoad Origin pubnub payload
     *
     * @return Summary JsonObject, or the innermost object reached when there is no summary
     */
    public static JSONObject getSummary(JSONObject payLoad) {
        // Each wrapper is stripped only if present, in the fixed order message, pn_gcm, data,
        // summary, so the result is the deepest object reached. For example,
        // {"message":{"data":{"x":1}}} gives {"x":1}, and an object with none of these keys comes
        // back unchanged.
        if (payLoad == null) return null;
        JSONObject summary;
        try {
            if (payLoad.has(messageKey)) {
                payLoad = payLoad.getJSONObject(messageKey);
            }
            if (payLoad.has(pnGcmKey)) {
                payLoad = payLoad.getJSONObject(pnGcmKey);
            }
            if (payLoad.has(dataKey)) {
                payLoad = payLoad.getJSONObject(dataKey);
            }
            if (payLoad.has(summaryKey)) {
                payLoad = payLoad.getJSONObject(summaryKey);
            }
            summary = payLoad;
        } catch (JSONException e) {
            // If a present key holds a non-object value, null is returned rather than the partly
            // unwrapped object.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            summary = null;
        }
        return summary;
    }

    /**
     * Returns 0 when messageType is absent or not numeric; getInt also accepts numeric strings
     * such as "3". A null payload throws a NullPointerException, which is not caught here.
     */
    public static int getMessageType(JSONObject payLoad) {
        int messageTypeValue = 0;
        try {
            messageTypeValue = payLoad.getInt(messageTypeKey);
        } catch (JSONException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return messageTypeValue;
    }

    /**
     * Follows the same rules for the category field, so a missing category and category 0 both
     * yield 0.
     */
    public static int getCategory(JSONObject payLoad) {
        int categoryValue = 0;
        try {
            categoryValue = payLoad.getInt(categoryKey);
        } catch (JSONException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return categoryValue;
    }

    /**
     * Parse the silent payload received via pubnub
     *
     * @param jsonObject Origin message {@link com.zalreto.pubnub.HiddenApiMessage}
     */
    public static HiddenApiMessage parseHiddenMessage(JSONObject jsonObject) {
        try {
            // Needs data.content_type. Missing keys, a null payload and Gson errors all end in the
            // catch below and return null.
            JSONObject data = jsonObject.getJSONObject(dataKey);
            String contentType = data.getString(contentTypeKey);
            if (contentType == null) return null;
            GsonBuilder gsonBuilder = ZalretoApplication.getInstance().getGsonBuilder();
            // Only the "PNR" content type yields a message, a TrainPnrApiMessage built from the
            // whole payload rather than from data alone; any other type gives null.
            switch (contentType) {
                case pnrType:
                    return gsonBuilder.create().fromJson(jsonObject.toString(),
                            TrainPnrApiMessage.class);
            }
        } catch (Exception exception) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
        }
        return null;
    }

    public static FlashApiMessage parseFlashMessage(JSONObject jsonObject) {
        FlashApiMessage flashMessage;
        try {
            // The content type only gates parsing: any present value leads to the whole payload
            // being deserialized as a FlashApiMessage, while a missing data object or content_type
            // gives null.
            String contentType = jsonObject.getJSONObject(dataKey).getString(contentTypeKey);
            if (contentType == null) {
                flashMessage = null;
            } else {
                GsonBuilder gsonBuilder = ZalretoApplication.getInstance().getGsonBuilder();
                flashMessage = gsonBuilder.create().fromJson(jsonObject.toString(), FlashApiMessage.class);
            }

        } catch (Exception exception) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
            flashMessage = null;
        }
        return flashMessage;
    }


    public static NotificationMessage parseNotification(JSONObject jsonObject) {
        NotificationMessage notificationMessage;
        try {
            // Category 0 is treated as a PNR notification, and other values parse as a generic
            // NotificationMessage. A missing or non-integer category yields null.
            int category = jsonObject.getInt(categoryKey);
            if (category == 0) {
                Gson gson = GsonProvider.getInstance().getGson();
                try {
                    PnrNotificationMessage pnrNotificationMessage = gson.fromJson(jsonObject.toString(), PnrNotificationMessage.class);
                    // While the landing screen is the resumed activity, the PNR goes out as an
                    // EventPnrUpdate instead of a notification and null is returned. The post is
                    // skipped when there is no event key, but null is still returned.
                    if (ResumedActivityTracker.getInstance().isCurrentActivity(LandingActivity.class)) {
                        EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
                        EventPnrUpdate eventPnrUpdate = new EventPnrUpdate();
                        eventPnrUpdate.pnr = pnrNotificationMessage.getData().pnr;
                        EventKey eventKey = ZalretoApplication.getInstance().component().eventKey();
                        if (eventKey != null) {
                            eventBus.post(eventKey, eventPnrUpdate);
                        }
                        return null;
                    } else {
                        notificationMessage = pnrNotificationMessage;
                    }
                } catch (Exception exception) {
                    // If PNR parsing or the event post throws, the payload falls back to the
                    // generic NotificationMessage type.
                    notificationMessage = gson.fromJson(jsonObject.toString(), NotificationMessage.class);
                }
            } else {
                notificationMessage = GsonProvider.getInstance().getGson().fromJson(jsonObject.toString(), NotificationMessage.class);
            }

        } catch (Exception exception) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
            notificationMessage = null;

        }

        return notificationMessage;
    }
}
