/*
 * Static helpers for text, collections, amounts and location. Null and blank checks feed most
 * other methods, the Intent and Bundle readers turn missing or blank values into empty strings,
 * and the amount formatters build on roundTo and formatAmount. Some methods read app state through
 * ZalretoApplication.getInstanceContext() or UserManager, so they need the application to be
 * running; the rest depend only on their arguments.
 */
package com.zalreto.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StringUtils {

    /**
     * Display names that normalizeCabProvider returns for its recognised keys.
     */
    public static final String uber = "Uber";
    public static final String ola = "Ola";
    public static final String megaCabs = "MegaCabs";
    public static final String jugnoo = "Jugnoo";

//     Helper for checking empty or null text
//     These methods simplify the multiple checks for TextUtils.isEmpty and checking a text's length

    public static boolean isBlank(@android.support.annotation.Nullable CharSequence str) {
        // isNull is checked first so the later calls never see null; trim drops every char at or
        // below a space, so tabs and newlines alone also count as blank.
        boolean isBlank = StringUtils.isNull(str) || str.length() == 0 || str.toString().trim().length() == 0;
        return isBlank;
    }

    public static boolean isEmptyArray(@android.support.annotation.Nullable Object[] str) {
        boolean isEmpty = StringUtils.isNull(str) || str.length == 0;
        return isEmpty;
    }

    /**
     * A null varargs array counts as blank, while an empty array (no arguments) gives false
     * because no blank entry was found.
     */
    public static boolean isAnyBlank(@android.support.annotation.Nullable String... strings) {
        if (strings != null) {
            for (String str : strings) {
                if (isBlank(str)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static boolean isEmptyList(@android.support.annotation.Nullable List list) {
        return StringUtils.isNull(list) || list.isEmpty();
    }

    public static Uri toUri(String address) {
        Uri contentUri = null;
        try {
            final URL url = new URL(address);
            final Uri.Builder builder = new Uri.Builder();

            builder.scheme(url.getProtocol()).authority(url.getAuthority()).encodedPath(url.getPath());
            contentUri = builder.build();

        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return contentUri;

    }

    public static boolean isEmptyMap(Map map) {
        return StringUtils.isNull(map) || map.isEmpty();
    }

    /**
     * Divides by the density scale densityDpi/160: at 480 dpi the scale is 3, so 30 px gives 10
     * dp.
     */
    public static float toDp(float px) {
        float dp;
        int densityDpi = ZalretoApplication.getInstanceContext().getResources().getDisplayMetrics().densityDpi;
        dp = px / (densityDpi / 160f);
        return dp;
    }

    /**
     * Any extra value becomes text through String.valueOf, so numbers and booleans come back as
     * their text; a null intent, no extras, a missing key, a null value or blank text all give "",
     * never null.
     */
    public static String getStringExtra(Intent intent, String key) {
        String out;
        if (intent != null && intent.getExtras() != null) {
            Object object = intent.getExtras().get(key);
            if (object == null) {
                out = "";
            } else {
                out = String.valueOf(object);
                if (StringUtils.isBlank(out)) {
                    out = "";
                }
            }
        } else {
            out = "";
        }
        return out;
    }

    /**
     * Same rules as getStringExtra, reading the Bundle directly; a null bundle gives "".
     */
    public static String getStringFromBundle(Bundle bundle, String key) {
        String out;
        if (bundle == null) {
            out = "";
        } else {
            Object object = bundle.get(key);
            if (object == null) {
                out = "";
            } else {
                out = String.valueOf(object);
                if (StringUtils.isBlank(out)) {
                    out = "";
                }
            }
        }
        return out;
    }

    /**
     * Keeps only keys whose value is non-null and non-blank after toString; the result is a new
     * HashMap, empty when the intent or its extras are null.
     */
    public static Map<String, String> extrasToMap(Intent intent) {
        Map<String, String> out = new HashMap<String, String>();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            for (String key : bundle.keySet()) {
                Object object = bundle.get(key);
                if (object != null) {
                    String value = object.toString();
                    if (!StringUtils.isBlank(value)) {
                        out.put(key, value);
                    }
                }
            }
        }

        return out;
    }

    /**
     * Copies by serialising to JSON and parsing back with the shared Gson, so the result is a new
     * object that holds only what that Gson writes and reads.
     */
    public static <T> T convert(T object, Class<T> t) {
        Gson gson = GsonProvider.getInstance().getGson();
        String json = gson.toJson(object);
        return gson.fromJson(json, t);
    }

    public static boolean isOne(int integer) {
        return integer == 1;
    }

    public static String getRupeeSymbol(Context context) {
        return context.getResources().getString(R.string.tz_rupees_unicode);
    }

    public static String prefixRupee(Context context, String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(getRupeeSymbol(context)).append(text);
        return builder.toString();
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * A negative decimal is clamped to 0. HALF_UP rounds halves away from zero: 2.5 to 0 places
     * gives 3.0, -2.5 gives -3.0, and 3.14159 to 2 places gives 3.14.
     */
    public static double roundTo(double number, int decimal) {
        decimal = decimal < 0 ? 0 : decimal;
        BigDecimal bigDecimal = new BigDecimal(number);
        bigDecimal = bigDecimal.setScale(decimal, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * Zero gives "". Otherwise rounds to two places and drops the fraction when it is whole: 12.0
     * gives "12", 12.5 gives "12.5", 12.345 gives "12.35"; a tiny value such as 0.001 rounds to 0
     * and gives "0".
     */
    public static String formatAmount(double number) {
        String money = "";
        if (number != 0) {
            double rounded = StringUtils.roundTo(number, 2);
            if (rounded % 1 == 0) {
                // The (int) cast drops the ".0" a double would print; a rounded value outside int
                // range clamps to Integer.MAX_VALUE or MIN_VALUE.
                money += (int) rounded;
            } else {
                money += rounded;
            }
        }

        return money;
    }

    /**
     * Rounds toward positive infinity: 12.1 gives "13", -12.9 gives "-12"; zero gives "".
     */
    public static String formatRoundedAmount(double number) {
        String money = "";
        if (number != 0) {
            int rounded = (int) Math.ceil(number);
            money += rounded;
        }
        return money;
    }

    /**
     * Symbol string from R.string.tz_rupees_unicode followed by formatAmount's digits; zero gives
     * "" rather than a bare symbol.
     */
    public static String formatRupees(double number) {
        StringBuilder builder = new StringBuilder("");
        if (number != 0) {
            String amount = StringUtils.formatAmount(number);
            builder.append(ZalretoApplication.getInstanceContext().getString(R.string.tz_rupees_unicode)).append(amount);
            return builder.toString();
        }

        return "";
    }

    /**
     * Unlike formatRupees, zero still shows the symbol, followed by "0".
     */
    public static String formatRupeesOrZero(double number) {
        StringBuilder builder = new StringBuilder("");
        if (number == 0) {
            builder.append(ZalretoApplication.getInstanceContext().getString(R.string.tz_rupees_unicode)).append("0");
        } else {
            String amount = StringUtils.formatAmount(number);
            builder.append(ZalretoApplication.getInstanceContext().getString(R.string.tz_rupees_unicode)).append(amount);
        }
        return builder.toString();
    }

    /**
     * Puts "- " before the symbol and formatAmount's digits; zero gives "".
     */
    public static String formatNegativeRupees(double number) {
        StringBuilder builder = new StringBuilder("");
        if (number != 0) {
            String amount = StringUtils.formatAmount(number);
            builder.append("- ").append(ZalretoApplication.getInstanceContext().getString(R.string.tz_rupees_unicode))
                    .append(amount);
            return builder.toString();
        }
        return "";
    }

    /**
     * Title-cases the first non-whitespace char after each whitespace run and lowercases the rest,
     * keeping the whitespace as it is: "hELLO   wORLD" gives "Hello   World". Blank input gives
     * "".
     */
    public static String toTitleCase(String text) {
        if (StringUtils.isBlank(text)) {
            return "";
        }

        StringBuilder sb = new StringBuilder(text);

        int length = sb.length();

        boolean expectingLetter = true;

        for (int i = 0; i < length; i++) {
            char chr = sb.charAt(i);

            if (expectingLetter) {
                if (!Character.isWhitespace(chr)) {
                    sb.setCharAt(i, Character.toTitleCase(chr));
                    expectingLetter = false;
                }
            } else {
                if (Character.isWhitespace(chr)) {
                    expectingLetter = true;
                } else {
                    sb.setCharAt(i, Character.toLowerCase(chr));
                }
            }
        }

        return sb.toString();
    }

    /**
     * Returns an empty string for a blank input, else the input itself
     */

    public static String nullToEmpty(String str) {
        return isBlank(str) ? "" : str;
    }

    /**
     * Checking tens keeps the teens on "th": 1 gives 1st, 11 gives 11th, 21 gives 21st, 112 gives
     * 112th. Java's % keeps the sign, so -1 gives -1th.
     */
    public static String getOrdinal(int number) {
        int units = number % 10;
        int tens = number % 100;
        return ((units == 1) && (tens != 11) ? number + "st" : (units == 2) && (tens != 12) ? number + "nd" :
                (units == 3) && (tens != 13) ? number + "rd" : number + "th");
    }

    public static String randomUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    /**
     * Whitespace-only key counts as missing, so "  " returns def.
     */
    public static String defaultIfBlank(String key, String def) {
        return !isBlank(key) ? key : def;
    }

    /**
     * Trims spaces, then strips leading and trailing runs of commas and spaces: " ,a, b,, " gives
     * "a, b". Inner commas stay; input made only of commas and spaces gives "".
     */
    public static String trimCommas(String str) {
        if (isBlank(str)) {
            return "";
        }
        final String trimmed = str.trim();
        if (!trimmed.contains(",")) {
            return trimmed;
        }
        int start = 0;
        for (; start < trimmed.length(); start++) {
            if (!(trimmed.charAt(start) == ' ' || trimmed.charAt(start) == ',')) {
                break;
            }
        }

        // only commas and spaces
        if (start == trimmed.length()) {
            return "";
        }
        str = trimmed.substring(start);


        int end = str.length() - 1;
        // end stops at the last char that is neither space nor comma; start already skipped such a
        // char, so one exists.
        for (; end >= 0; end--) {
            if (!(str.charAt(end) == ' ' || str.charAt(end) == ',')) {
                break;
            }
        }
        if (end >= 0) {
            return str.substring(0, end + 1);
        }

        return str;
    }

    /**
     * str must be non-null. Matches only home and work, ignoring case; any other tag, office
     * included, gets the others icon, unlike getAddressTagIcon.
     */
    public static int getAddressIconRes(String str) {
        return str.equalsIgnoreCase("home") ? R.drawable.tz_address_home_icon_small :
                str.equalsIgnoreCase("work") ? R.drawable.tz_address_office_icon_small :
                        R.drawable.tz_address_others_icon_small;

    }

    /**
     * Lowercases the input and maps four exact keys to the constants above; null, empty or any
     * other text gives "". Only "mega" selects megaCabs, so "megacabs" gives "".
     */
    public static String normalizeCabProvider(@android.support.annotation.NonNull String cabType) {
        if (TextUtils.isEmpty(cabType)) {
            return "";
        }
        switch (cabType.toLowerCase()) {
            case "uber":
                return uber;
            case "ola":
                return ola;
            case "mega":
                return megaCabs;
            case "jugnoo":
                return jugnoo;
            default:
                return "";
        }
    }

    /**
     * Never returns null: with no stored location a new one at 0.0, 0.0 is returned, which
     * hasLocation rejects.
     */
    public static UserLocation getUserLocation() {
        UserLocation location = UserManager.getInstance().getLocation();
        if (StringUtils.isNull(location)) {
            location = new UserLocation();
            location.lat = 0.0;
            location.lon = 0.0;
        }
        return location;
    }

    /**
     * A coordinate of exactly 0 on either axis counts as no location.
     */
    public static boolean hasLocation(UserLocation location) {
        return StringUtils.isNotNull(location) && location.lat != 0 && location.lon != 0;
    }

    /**
     * Looks the class up by name at runtime and invokes its static no-argument method with a null
     * receiver; if the class or method is absent, the call throws or the result is not a String,
     * the exception is logged and "" is returned.
     */
    public static String fetchFoodSegmentContentId() {
        String contentId = "";
        try {
            Class cls = Class.forName("com.valvaro.food.utils.FoodUtils");
            Method method = cls.getMethod("getFoodSegmentContentId");
            contentId = (String) method.invoke(null);
        } catch (Exception e) {
            Logger.logObject(e);
        }
        return contentId;
    }

    /**
     * Splits on single spaces, uppercases each word's first char and lowercases the rest. A space
     * is appended after each word until the output reaches the input's length, which keeps the
     * last word bare: "hello  world" gives "Hello  World". Null gives null.
     */
    public static String capitalizeWords(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(str.length());
        String[] words = str.split(" ");
        for (String word : words) {
            if (!word.isEmpty()) {
                stringBuilder.append(word.substring(0, 1).toUpperCase());
                stringBuilder.append(word.substring(1).toLowerCase());
            }
            if (stringBuilder.length() != str.length())
                stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyCollection(java.util.Collection<?> collection) {
        return isEmpty(collection);
    }

    /** Null, or an empty text, collection or map. */
    public static boolean isNullOrEmpty(Object object) {
        // Null fails every instanceof and reaches the last line, giving true; any other non-null
        // type, an empty array included, gives false.
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        } else if (object instanceof java.util.Collection) {
            return ((java.util.Collection<?>) object).isEmpty();
        } else if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        return object == null;
    }

    public static boolean isNullObject(Object object) {
        return object == null;
    }

    /** Flags sent as numbers: 1 is true. */
    public static boolean isTrue(int flag) {
        return flag == 1;
    }

    public static boolean isTrue(Boolean flag) {
        // The null check runs first so unboxing never throws; null counts as false.
        return flag != null && flag;
    }

    public static <T> T deepCopy(Object object, Class<T> type) {
        return CollectionUtils.deepCopy(object, type);
    }

    public static boolean isValidLocation(UserLocation location) {
        return AppUtils.isValidUserLocation(location);
    }

    /** The icon of a saved address's tag: home, work (office), or any other tag. */
    public static int getAddressTagIcon(String tag) {
        // Constant-first equalsIgnoreCase lets a null tag fall through to the others icon; work
        // and office share one icon.
        if ("home".equalsIgnoreCase(tag)) {
            return R.drawable.tz_address_home_icon;
        }
        if ("work".equalsIgnoreCase(tag) || "office".equalsIgnoreCase(tag)) {
            return R.drawable.tz_address_office_icon;
        }
        return R.drawable.tz_address_others_icon;
    }
}
