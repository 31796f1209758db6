package com.zalreto.utilities;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Null and empty checks, plus the small formatting and session helpers of the food screens.
 */
public class CollectionUtils {

    private static final String RUPEE = "\u20B9";
    private static String sessionId;

    protected CollectionUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String defaultIfBlank(String text, String defaultText) {
        return isBlank(text) ? defaultText : text;
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** A copy made through JSON, so nothing is shared with the original. */
    public static <T> T deepCopy(Object object, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(object), type);
    }

    /** {@link StringUtils#getStringExtra}: any extra as text (an order's long id too), "" when missing. */
    public static String getStringExtra(Intent intent, String key) {
        return StringUtils.getStringExtra(intent, key);
    }

    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ENGLISH, "%.2f", value);
    }

    public static String formatAmount(double value) {
        return RUPEE + " " + amount(value);
    }

    public static String formatDiscountAmount(double value) {
        return "- " + formatAmount(value);
    }

    public static String formatTotalAmount(double value) {
        return formatAmount(value);
    }

    /** "SWIGGY" gives "Swiggy". */
    public static String formatTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1).toLowerCase(Locale.ENGLISH);
    }

    /** Analytics values are sent in lower case with underscores for spaces. */
    public static String formatValue(String text) {
        return text == null ? null : text.trim().toLowerCase(Locale.ENGLISH).replace(' ', '_');
    }

    /** Time of day for analytics, HH:mm:ss. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** One id per app run, so the food events of one visit can be grouped. */
    public static synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    /** The label of food events: the session they belong to. */
    public static String getAnalyticsLabel() {
        return getSessionId();
    }

    /** Extra information of food events: the time they happened. */
    public static String getExtraInfo() {
        return getCurrentTimestamp();
    }
}
