package com.zalreto.utilities;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.StatFs;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.data.CountryCodeData;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.parceler.Parcels;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import modularity.core.Feed;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * App-wide helpers: dates, units, theme values, files, sharing, links, device facts and the
 * user-subset gates that decide which users send analytics.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";
    private static final Random RANDOM = new Random();
    private static final String RUPEE = "\u20B9";

    /**
     * Input filter that drops emoji (surrogate pairs and symbol characters).
     */
    public static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    protected AppUtils() {
    }

    /** Date patterns for SimpleDateFormat, named after their fields. */
    public static final class DatePattern {
        public static final String YYYY_MM_DD = "yyyy-MM-dd";
        public static final String DD_MM_YYYY = "dd-MM-yyyy";
        public static final String ddMMMyyyy = "dd MMM yyyy";
        public static final String EE_dd_MMM = "EE, dd MMM";
        public static final String dd_MMM = "dd MMM";
        public static final String MMM_DD_YYYY = "MMM dd, yyyy";
        public static final String DD = "dd";
        public static final String dd_MMM_YYYY = "dd MMM yyyy";
        public static final String HH_MM_A = "hh:mm a";
        public static final String EEE_dd_MMM_HH_MM = "EEE, dd MMM HH:mm";
        public static final String EEE = "EEE";
        public static final String HH_MM_EEE_d_MMM_YYYY = "HH:mm, EEE d MMM yyyy";
        public static final String EEE_dd_MMM = "EEE, dd MMM";
        public static final String E = "E";
        public static final String EEEE_dd_MMMM = "EEEE, dd MMMM";

        private DatePattern() {
        }
    }

    /** Older name of the date patterns, kept for the bill screens. */
    public static final class DateFormatType {
        public static final String ddMMMyyyy = DatePattern.ddMMMyyyy;

        private DateFormatType() {
        }
    }

    /** YouTube link helpers. */
    public static class YouTubeLinks {
        protected YouTubeLinks() {
        }

        public static boolean isYoutubeLink(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            String host = Uri.parse(url).getHost();
            return host != null && (host.endsWith("youtube.com") || host.endsWith("youtu.be"));
        }

        /** Plays the video in the YouTube app when it is installed, else opens the link. */
        public static void playYoutubeVideo(Context context, View source, String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (isPackageInstalled("com.google.android.youtube", context)) {
                intent.setPackage("com.google.android.youtube");
            }
            startSafely(context, intent);
        }
    }

    /** Shows a short snackbar on a view that is attached to a window. */
    public static final class SnackbarHelper {
        private SnackbarHelper() {
        }

        public static boolean canShow(View view) {
            return view != null && view.getWindowToken() != null;
        }

        public static void show(View view, String message) {
            if (canShow(view)) {
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /** Opens article links. */
    public static final class Navigator {
        private Navigator() {
        }

        public static void openArticle(Context context, String url) {
            openUrl(context, url);
        }
    }

    /** Intent checks. */
    public static final class IntentUtils {
        private IntentUtils() {
        }

        public static boolean isShareIntent(Intent intent) {
            return intent != null && (Intent.ACTION_SEND.equals(intent.getAction())
                    || Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction()));
        }
    }

    private static Context app() {
        return ZalretoApplication.getInstanceContext();
    }

    // ---------------------------------------------------------------- user subset gates

    private static String userMobile() {
        UserInfo info = UserManager.getInstance().getUserInfo();
        return info == null ? null : info.getMobileNumber();
    }

    /** True for the users whose mobile number ends with 4: the subset that sends analytics. */
    public static boolean isMobileEndsWith4() {
        String mobile = userMobile();
        return mobile != null && mobile.trim().endsWith("4");
    }

    public static boolean isMobileEndsWith4Check() {
        return isMobileEndsWith4();
    }

    /** True when the mobile number ends with 4 and the digit before it is 4 as well. */
    public static boolean isMobileEndsWith4AndDigit4() {
        String mobile = userMobile();
        return mobile != null && mobile.trim().endsWith("44");
    }

    public static boolean isAnalyticsEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isAnalyticsAllowed() {
        return isMobileEndsWith4();
    }

    public static boolean canSendAnalytics() {
        return isMobileEndsWith4();
    }

    public static boolean isTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isClickTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isEventTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isTabTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isBannerTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isCouponTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isErrorTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isReasonTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isConnectButtonTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isAccountAdditionTrackingEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean isAppIndexEnabled() {
        return isMobileEndsWith4();
    }

    public static boolean shouldShowViewedCount() {
        return isMobileEndsWith4();
    }

    public static boolean isReferralEnabled() {
        return isLoggedIn();
    }

    public static boolean isLoggedIn() {
        return UserManager.getInstance().getUserInfo() != null;
    }

    // ---------------------------------------------------------------- dates

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }

    public static String formatDate(String pattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String formatDateWithPattern(long time, String pattern) {
        return formatDate(pattern, time);
    }

    /** formatDateWithPattern, under the name the order screens call (time first, then pattern). */
    public static String formatDate(long time, String pattern) {
        return formatDate(pattern, time);
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        return calendar == null ? "" : formatDate(pattern, calendar.getTime());
    }

    public static String formatCalendar(long time, String pattern) {
        return formatDate(pattern, time);
    }

    /** Parses text in the pattern; null when it does not parse. */
    public static Date parseDate(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            Logger.logException(TAG, e);
            return null;
        }
    }

    public static String parseDate(String pattern, long time) {
        return formatDate(pattern, time);
    }

    public static String parseDate(long time, String pattern) {
        return formatDate(pattern, time);
    }

    /** Re-formats date text from one pattern to another; the input when it does not parse. */
    public static String convertDate(String text, String fromPattern, String toPattern) {
        Date date = parseDate(fromPattern, text);
        return date == null ? text : formatDate(toPattern, date);
    }

    public static String convertDateFormat(String text, String fromPattern, String toPattern) {
        return convertDate(text, fromPattern, toPattern);
    }

    public static String formatDateTime(long time) {
        return formatDate(DatePattern.dd_MMM_YYYY + ", " + DatePattern.HH_MM_A, time);
    }

    /** "Today", "Yesterday" or the date for a timestamp. */
    public static String formatRelativeDay(long time) {
        Date date = new Date(time);
        if (isToday(date)) {
            return "Today";
        } else if (isYesterday(date)) {
            return "Yesterday";
        }
        return formatDate(DatePattern.dd_MMM_YYYY, date);
    }

    public static Calendar todayMidnight() {
        return truncateCalendarToDay(Calendar.getInstance());
    }

    public static Calendar tomorrow() {
        Calendar calendar = todayMidnight();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static Calendar truncateCalendarToDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Date buildDate(int year, int month, int day) {
        Calendar calendar = todayMidnight();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /** Whole days from the first date to the second (negative when the second is earlier). */
    public static long daysBetween(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        truncateCalendarToDay(a);
        truncateCalendarToDay(b);
        return Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static boolean isBeforeToday(Date date) {
        return date != null && date.before(todayMidnight().getTime());
    }

    public static boolean isToday(Date date) {
        return date != null && daysBetween(todayMidnight().getTime(), date) == 0;
    }

    public static boolean isYesterday(Date date) {
        return date != null && daysBetween(todayMidnight().getTime(), date) == -1;
    }

    public static boolean isIntervalAtLeast(long from, long to, long interval) {
        return to - from >= interval;
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** mm:ss for a count of seconds. */
    public static String formatSecondsAsTime(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.ENGLISH, "%02d:%02d", s / 60, s % 60);
    }

    /** m:ss, or h:mm:ss from an hour on. */
    public static String formatDuration(int seconds) {
        int s = Math.max(0, seconds);
        if (s >= 3600) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
        }
        return String.format(Locale.ENGLISH, "%d:%02d", s / 60, s % 60);
    }

    /** hh:mm a for minutes from midnight given as text; the text itself when it is no number. */
    public static String formatTimeFromMinutes(String minutes) {
        try {
            int total = Integer.parseInt(minutes.trim());
            Calendar calendar = todayMidnight();
            calendar.add(Calendar.MINUTE, total);
            return formatDate(DatePattern.HH_MM_A, calendar.getTime());
        } catch (NumberFormatException | NullPointerException e) {
            return minutes;
        }
    }

    // ---------------------------------------------------------------- money and text

    public static String formatRupees(int amount) {
        return RUPEE + " " + NumberFormat.getIntegerInstance(new Locale("en", "IN")).format(amount);
    }

    public static String formatRupees(Integer amount) {
        return formatRupees(amount == null ? 0 : amount.intValue());
    }

    public static String formatAmount(int amount) {
        return formatRupees(amount);
    }

    public static String getRupeeSymbol(Context context) {
        return RUPEE;
    }

    public static String appendClassName(String prefix, Object object) {
        Class<?> type = object instanceof Class ? (Class<?>) object : object.getClass();
        return prefix + ":" + type.getSimpleName();
    }

    public static String describe(String text) {
        return text == null ? "null" : "\"" + text + "\" (" + text.length() + ")";
    }

    public static String concatWithDash(String first, String second) {
        return first + " - " + second;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean equalsIgnoreCaseNullSafe(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean equalsNonEmpty(String a, String b) {
        return !TextUtils.isEmpty(a) && a.equals(b);
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    public static String extractFirstName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.trim().split("\\s+")[0];
    }

    public static String capitalizeWords(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            builder.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
            start = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /** Replaces :U+1F600: style placeholders with the characters. */
    public static String replaceEmojiPlaceholders(String text) {
        if (text == null) {
            return null;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile(":U\\+([0-9A-Fa-f]{4,6}):").matcher(text);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(buffer, new String(Character.toChars(Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /** Keeps letters and spaces only (LetterOnlyFilter). */
    public static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetter(c) || c == ' ') {
                builder.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? builder.toString() : null;
    }

    public static String sha1(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            Logger.logException(TAG, e);
            return null;
        }
    }

    /** Converts text to the given boxed/simple type (String, Integer, Long, Double, Float, Boolean). */
    public static Object convertString(Class type, String value) {
        if (value == null || type == String.class) {
            return value;
        } else if (type == Integer.class || type == int.class) {
            return Integer.valueOf(value);
        } else if (type == Long.class || type == long.class) {
            return Long.valueOf(value);
        } else if (type == Double.class || type == double.class) {
            return Double.valueOf(value);
        } else if (type == Float.class || type == float.class) {
            return Float.valueOf(value);
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(value);
        }
        return new Gson().fromJson(value, type);
    }

    public static int randomInt() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }

    /** A random number from min to max, both included. */
    public static int randomInRange(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** A stable colour for an id, from a small palette. */
    public static int pickColor(int id) {
        int[] palette = {0xFF3F51B5, 0xFF009688, 0xFFFF5722, 0xFF795548, 0xFF9C27B0, 0xFF4CAF50};
        return palette[Math.abs(id) % palette.length];
    }

    // ---------------------------------------------------------------- validation and senders

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Indian mobile numbers start with 6, 7, 8 or 9. */
    public static boolean isMobileStartDigit(char c) {
        return c >= '6' && c <= '9';
    }

    public static boolean isValidMobilePrefix(char c) {
        return isMobileStartDigit(c);
    }

    public static boolean isValidMobileStartDigit(char c) {
        return isMobileStartDigit(c);
    }

    public static boolean isValidPhoneStartChar(char c) {
        return isMobileStartDigit(c);
    }

    public static boolean isValidMobileNumber(String number) {
        return number != null && number.matches("[6-9][0-9]{9}");
    }

    public static boolean isValidPhone(String number) {
        return number != null && number.matches("[0-9]+") && isMobileStartDigit(number.charAt(0));
    }

    private static boolean senderHas(String sender, String key) {
        return sender != null && sender.toUpperCase(Locale.ENGLISH).contains(key);
    }

    /** SMS sender ids look like "AD-VALVRO"; OTP messages come from the app's own sender. */
    public static boolean isOtpSender(String sender) {
        return senderHas(sender, "VALVRO") || senderHas(sender, "ZALRTO");
    }

    public static boolean isPaytmSender(String sender) {
        return senderHas(sender, "PAYTM");
    }

    public static boolean isFchrgeSender(String sender) {
        return senderHas(sender, "FCHRGE");
    }

    public static boolean isMobikwSender(String sender) {
        return senderHas(sender, "MOBIKW");
    }

    public static boolean isOlaSender(String sender) {
        return senderHas(sender, "OLACAB");
    }

    public static boolean isAdhaarSender(String sender) {
        return senderHas(sender, "UIDAI");
    }

    public static boolean isKnownSender(String sender) {
        return isOtpSender(sender) || isPaytmSender(sender) || isFchrgeSender(sender)
                || isMobikwSender(sender) || isOlaSender(sender) || isAdhaarSender(sender);
    }

    // ---------------------------------------------------------------- salutations

    /** "Mr"/"Mstr" are male, "Mrs"/"Ms"/"Miss" female. */
    public static String getGenderForTitle(String title) {
        String code = getTitleCode(title);
        if ("mr".equals(code) || "mstr".equals(code)) {
            return "male";
        } else if ("mrs".equals(code) || "ms".equals(code) || "miss".equals(code)) {
            return "female";
        }
        return "";
    }

    public static String getTitleCode(String title) {
        return title == null ? "" : title.trim().replace(".", "").toLowerCase(Locale.ENGLISH);
    }

    public static String getTitleDisplayName(String title) {
        String code = getTitleCode(title);
        return code.isEmpty() ? "" : Character.toUpperCase(code.charAt(0)) + code.substring(1);
    }

    // ---------------------------------------------------------------- errors

    /** A short type for analytics: network, timeout, http_CODE or the class name. */
    public static String errorType(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return "http_" + ((HttpException) throwable).code();
        } else if (throwable instanceof SocketTimeoutException) {
            return "timeout";
        } else if (throwable instanceof UnknownHostException || throwable instanceof IOException) {
            return "network";
        }
        return throwable == null ? "unknown" : throwable.getClass().getSimpleName();
    }

    /** Message to show the user for a failed call. */
    public static String errorMessage(Throwable throwable) {
        if (throwable instanceof IOException) {
            return "Please check your internet connection and try again.";
        }
        return "Something went wrong. Please try again.";
    }

    public static String errorDisplayMessage(Throwable throwable) {
        return errorMessage(throwable);
    }

    public static String getErrorMessage(Throwable throwable) {
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())
                && !(throwable instanceof IOException)) {
            return throwable.getMessage();
        }
        return errorMessage(throwable);
    }

    // ---------------------------------------------------------------- units and display

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPxSystem(int dp) {
        return dpToPx((float) dp);
    }

    /** A dimension resource in dp (for setTextSize). */
    public static float dimenToDp(int dimenRes) {
        Resources resources = app().getResources();
        return resources.getDimension(dimenRes) / resources.getDisplayMetrics().density;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.widthPixels / metrics.density);
    }

    /** The density bucket name used in image URLs: ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi. */
    public static String getDensityBucket(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    public static String getDensityName(Context context) {
        return getDensityBucket(context);
    }

    public static String getDensityName() {
        return getDensityBucket(app());
    }

    public static String getScreenDensity(Context context) {
        return getDensityBucket(context);
    }

    public static String getImageSuffix(Context context) {
        return getDensityBucket(context);
    }

    /** Adds the density suffix and extension to an image base URL. */
    public static String appendImageSuffix(String url) {
        return url == null ? null : url + "_" + getDensityBucket(app()) + ".png";
    }

    public static String getImageUrl(String url) {
        return appendImageSuffix(url);
    }

    /** The URL for this screen's density, falling back to the nearest one given. */
    public static String getImageUrlForDensity(Feed.ImageUrl urls) {
        if (urls == null) {
            return null;
        }
        String[] order;
        switch (getDensityBucket(app())) {
            case "ldpi":
                order = new String[]{urls.ldpi, urls.mdpi, urls.hdpi, urls.xhdpi, urls.xxhdpi, urls.xxxhdpi};
                break;
            case "mdpi":
                order = new String[]{urls.mdpi, urls.hdpi, urls.ldpi, urls.xhdpi, urls.xxhdpi, urls.xxxhdpi};
                break;
            case "hdpi":
                order = new String[]{urls.hdpi, urls.xhdpi, urls.mdpi, urls.xxhdpi, urls.ldpi, urls.xxxhdpi};
                break;
            case "xhdpi":
                order = new String[]{urls.xhdpi, urls.xxhdpi, urls.hdpi, urls.xxxhdpi, urls.mdpi, urls.ldpi};
                break;
            case "xxhdpi":
                order = new String[]{urls.xxhdpi, urls.xxxhdpi, urls.xhdpi, urls.hdpi, urls.mdpi, urls.ldpi};
                break;
            default:
                order = new String[]{urls.xxxhdpi, urls.xxhdpi, urls.xhdpi, urls.hdpi, urls.mdpi, urls.ldpi};
                break;
        }
        for (String url : order) {
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return null;
    }

    public static String resolveImageUrl(Feed.ImageUrl urls) {
        return getImageUrlForDensity(urls);
    }

    /** Every URL of the set, comma separated. */
    public static String joinUrls(Feed.ImageUrl urls) {
        if (urls == null) {
            return "";
        }
        List<String> list = new ArrayList<>();
        for (String url : new String[]{urls.ldpi, urls.mdpi, urls.hdpi, urls.xhdpi, urls.xxhdpi, urls.xxxhdpi}) {
            if (!TextUtils.isEmpty(url)) {
                list.add(url);
            }
        }
        return TextUtils.join(",", list);
    }

    public static int getThemeAttributeValue(int attr, Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public static int getThemeDimensionPixelSize(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getDimensionPixelSize(0, 0);
        } finally {
            array.recycle();
        }
    }

    public static int getStableInsetBottom(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && view.getRootWindowInsets() != null) {
            return view.getRootWindowInsets().getStableInsetBottom();
        }
        return 0;
    }

    // ---------------------------------------------------------------- drawables, fonts, toolbars

    public static void applyColorFilter(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void setTint(ImageView imageView, int color) {
        if (imageView != null) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static Drawable tintDrawableById(int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(app(), drawableRes);
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Sets the typeface on every TextView inside the view. */
    public static void applyTypefaceRecursive(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypefaceRecursive(group.getChildAt(i), typeface);
            }
        }
    }

    public static void applyToolbarTypeface(Toolbar toolbar, Typeface typeface) {
        applyTypefaceRecursive(toolbar, typeface);
    }

    public static void setToolbarTypeface(Toolbar toolbar, Typeface typeface) {
        applyTypefaceRecursive(toolbar, typeface);
    }

    public static void setToolbarFont(Toolbar toolbar, Typeface typeface) {
        applyTypefaceRecursive(toolbar, typeface);
    }

    public static void applyFont(View view, Typeface typeface) {
        applyTypefaceRecursive(view, typeface);
    }

    public static void setFont(TextView textView, Typeface typeface) {
        if (textView != null) {
            textView.setTypeface(typeface);
        }
    }

    public static void setTypeface(TextView textView, Typeface typeface) {
        setFont(textView, typeface);
    }

    /** Colours the toolbar background. */
    public static void styleToolbar(Toolbar toolbar, int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    public static void applyToolbarStyle(Toolbar toolbar, int color) {
        styleToolbar(toolbar, color);
    }

    // ---------------------------------------------------------------- images

    public static void loadImage(ImageView imageView, Context context, int placeholder, String url) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadImageOrPlaceholder(ImageView imageView, Context context, int placeholder, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
        } else {
            loadImage(imageView, context, placeholder, url);
        }
    }

    public static void loadImageWithDiskCache(ImageView imageView, Context context, int placeholder, String url) {
        Glide.with(context).load(url).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImageWithListener(ImageView imageView, Context context, int placeholder, String url,
                                             Transformation<Bitmap> transformation) {
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).transform(transformation).into(imageView);
    }

    /** Draws the view into a bitmap. */
    public static Bitmap captureViewBitmap(ViewGroup view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the view into a PNG in the cache folder and returns its path. */
    public static String captureView(ViewGroup view) {
        File file = saveBitmapToCache(app(), captureViewBitmap(view), "capture_" + System.currentTimeMillis() + ".png");
        return file == null ? null : file.getAbsolutePath();
    }

    private static File saveBitmapToCache(Context context, Bitmap bitmap, String name) {
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            Logger.logException(TAG, e);
            return null;
        }
    }

    /** Scales the picture down to at most 1024 px and writes a JPEG beside the cache; its bitmap. */
    public static Bitmap compressImageFile(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > 1024 || bounds.outHeight / sample > 1024) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Uploads the picture as the user's profile photo (JPEG). The outcome is posted on the bus:
     * EventCodes.PROFILE_IMAGE_UPLOADED with the bitmap, or PROFILE_IMAGE_UPLOAD_FAILED.
     */
    public static Subscription uploadProfileImage(final Bitmap bitmap) {
        if (bitmap == null) {
            com.zalreto.network.NetworkModule.postEvent(new com.zalreto.utilities.rx.eventbus.EventMessage(com.zalreto.EventCodes.PROFILE_IMAGE_UPLOAD_FAILED));
            return rx.subscriptions.Subscriptions.empty();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), out.toByteArray());
        return ZalretoApplication.getInstance().component().imageUploadApi().uploadProfileImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> com.zalreto.network.NetworkModule.postEvent(response != null && response.isStatusSuccessful()
                                ? new com.zalreto.utilities.rx.eventbus.EventMessage(com.zalreto.EventCodes.PROFILE_IMAGE_UPLOADED, bitmap)
                                : new com.zalreto.utilities.rx.eventbus.EventMessage(com.zalreto.EventCodes.PROFILE_IMAGE_UPLOAD_FAILED)),
                        e -> com.zalreto.network.NetworkModule.postEvent(new com.zalreto.utilities.rx.eventbus.EventMessage(com.zalreto.EventCodes.PROFILE_IMAGE_UPLOAD_FAILED)));
    }

    // ---------------------------------------------------------------- parcels

    public static <T> Parcelable[] parcelArray(T[] items) {
        if (items == null) {
            return null;
        }
        Parcelable[] result = new Parcelable[items.length];
        for (int i = 0; i < items.length; i++) {
            result[i] = Parcels.wrap(items[i]);
        }
        return result;
    }

    public static <T> Parcelable[] toParcelableArray(T[] items) {
        return parcelArray(items);
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] unparcelArray(Class<T> type, Parcelable[] parcels) {
        if (parcels == null) {
            return (T[]) Array.newInstance(type, 0);
        }
        T[] result = (T[]) Array.newInstance(type, parcels.length);
        for (int i = 0; i < parcels.length; i++) {
            result[i] = Parcels.unwrap(parcels[i]);
        }
        return result;
    }

    public static <T> T[] fromParcelableArray(Class<T> type, Parcelable[] parcels) {
        return unparcelArray(type, parcels);
    }

    public static <T> T[] parseArray(Class<T> type, Parcelable[] parcels) {
        return unparcelArray(type, parcels);
    }

    // ---------------------------------------------------------------- files

    public static String readStream(InputStream stream) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
            return builder.toString();
        }
    }

    /** Writes the text and closes the stream; false when writing failed. */
    public static boolean writeString(OutputStream stream, String text) {
        try {
            stream.write(text.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            Logger.logException(TAG, e);
            return false;
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
                // nothing left to do
            }
        }
    }

    /** An asset's text, or null when it can't be read. */
    public static String readAssetFile(String name) {
        try {
            return readStream(app().getAssets().open(name));
        } catch (IOException e) {
            Logger.logException(TAG, e);
            return null;
        }
    }

    public static boolean isInternalFileExists(String name) {
        return app().getFileStreamPath(name).exists();
    }

    public static boolean deleteInternalFile(String name) {
        return app().deleteFile(name);
    }

    public static boolean writeInternalFile(String name, String text) {
        try {
            return writeString(app().openFileOutput(name, Context.MODE_PRIVATE), text);
        } catch (IOException e) {
            Logger.logException(TAG, e);
            return false;
        }
    }

    /** Writes the file on the io scheduler; emits whether it was written. */
    public static Observable<Boolean> writeInternalFileAsync(final String name, final String text) {
        return Observable.fromCallable(() -> writeInternalFile(name, text)).subscribeOn(Schedulers.io());
    }

    /** Emits the file's JSON read as the type, or nothing when the file is absent or unreadable. */
    public static <T> Observable<T> readInternalFileAs(final String name, final Class<T> type) {
        return Observable.fromCallable(() -> {
            if (!isInternalFileExists(name)) {
                return null;
            }
            return new Gson().fromJson(readStream(app().openFileInput(name)), type);
        }).filter(value -> value != null).onErrorResumeNext(Observable.<T>empty()).subscribeOn(Schedulers.io());
    }

    private static long blockBytes(File path, boolean total) {
        if (path == null) {
            return 0;
        }
        StatFs stat = new StatFs(path.getPath());
        return total ? stat.getBlockCountLong() * stat.getBlockSizeLong()
                : stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static String getTotalExternalStorage() {
        return String.valueOf(blockBytes(Environment.getExternalStorageDirectory(), true));
    }

    public static String getAvailableExternalStorage() {
        return String.valueOf(blockBytes(Environment.getExternalStorageDirectory(), false));
    }

    public static String getTotalInternalStorage() {
        return String.valueOf(blockBytes(Environment.getDataDirectory(), true));
    }

    public static String getAvailableInternalStorage() {
        return String.valueOf(blockBytes(Environment.getDataDirectory(), false));
    }

    /** Queues a download to the public Downloads folder; its DownloadManager id. */
    public static long enqueueDownload(Context context, String name, String extension, String folder, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folder + File.separator + name + extension);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }

    public static long downloadVideoWithNotification(String url, String fileName) {
        return enqueueDownload(app(), fileName, "", "Videos", url);
    }

    // ---------------------------------------------------------------- keyboard, clipboard, toasts

    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** True when the clipboard holds no text (callers label that case "empty"). */
    public static boolean hasClipboardText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return !manager.hasPrimaryClip() || manager.getPrimaryClip().getItemCount() == 0
                || TextUtils.isEmpty(manager.getPrimaryClip().getItemAt(0).getText());
    }

    public static boolean isCouponCodeEmpty(Context context) {
        return hasClipboardText(context);
    }

    public static boolean isCouponListEmpty(Context context) {
        return hasClipboardText(context);
    }

    public static boolean isEmpty(Context context) {
        return hasClipboardText(context);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showImageDownloadResult(Context context, String path) {
        showToast(context, TextUtils.isEmpty(path) ? "Download failed" : "Saved to " + path);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void lockOrientation(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        activity.setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Clears the task back to this activity's launch intent and restarts it. */
    public static void resetActivityState(Activity activity) {
        Intent intent = activity.getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.finish();
        activity.startActivity(intent);
    }

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getRegionCode(Context context) {
        String country = context.getResources().getConfiguration().locale.getCountry();
        return TextUtils.isEmpty(country) ? getDefaultCountry() : country.toLowerCase(Locale.ENGLISH);
    }

    public static String getLocale(ZalretoApplication application) {
        return getLocale(app());
    }

    public static String getRegionCode(ZalretoApplication application) {
        return getRegionCode(app());
    }

    public static String getAppStore(ZalretoApplication application) {
        return getAppStore(app());
    }

    public static String getDefaultCountry() {
        return "IN";
    }

    // ---------------------------------------------------------------- links and intents

    public static boolean canResolveIntent(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    private static void startSafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(TAG, e);
        }
    }

    public static void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static void openUrl(Context context, String title, String url, boolean showToolbar, String shareText, String shareUrl) {
        openWebViewWithTitle(context, title, url, showToolbar);
    }

    public static void openUrlWithTitle(Context context, String title, String url) {
        openWebViewWithTitle(context, title, url, true);
    }

    public static void openWebsite(Context context, String url) {
        openUrl(context, url);
    }

    /** Opens the URL in the app's web view screen. */
    public static void openWebViewWithTitle(Context context, String title, String url, boolean showToolbar) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, com.zalreto.activity.WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("show_toolbar", showToolbar);
        startSafely(context, intent);
    }

    public static void openWebView(Activity activity, String url, boolean showTitle, boolean showToolbar) {
        openWebViewWithTitle(activity, showTitle ? url : null, url, showToolbar);
    }

    public static void openWebViewDefault(Activity activity, String url) {
        openWebViewWithTitle(activity, null, url, true);
    }

    /** Opens a mail composer to the addresses with the subject and body. */
    public static void openWebViewDefault(Activity activity, String subject, String body, String[] recipients) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startSafely(activity, intent);
    }

    public static CustomTabsIntent buildCustomTabsIntent(Context context) {
        return new CustomTabsIntent.Builder().setShowTitle(true).build();
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static int versionCodeOf(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static int getVersionCode(Context context) {
        return versionCodeOf(context, context.getPackageName());
    }

    public static int getUberVersionCode(Context context) {
        return versionCodeOf(context, "com.ubercab");
    }

    public static int getOlaVersionCode(Context context) {
        return versionCodeOf(context, "com.olacabs.customer");
    }

    /** Opens the app with the link when it is installed, else its Play Store page. */
    public static void openApp(Context context, String packageName, String url) {
        if (isPackageInstalled(packageName, context)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(packageName);
            startSafely(context, intent);
        } else {
            openPlayStoreApp(packageName, context);
        }
    }

    /** Opens the app when it is installed, else the URL in the web view. */
    public static void openAppOrWebView(Context context, String packageName, String url) {
        if (isPackageInstalled(packageName, context)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startSafely(context, intent);
                return;
            }
        }
        openWebViewWithTitle(context, null, url, true);
    }

    public static void openPlayStoreApp(String packageName, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!canResolveIntent(context, intent)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        startSafely(context, intent);
    }

    public static void openOlaApp(Context context, UserLocation pickup, Object cab) {
        String url = "olacabs://app/launch?lat=" + pickup.lat + "&lng=" + pickup.lon;
        openApp(context, "com.olacabs.customer", url);
    }

    public static void openUberApp(Context context, UserLocation pickup, UserLocation drop, Object cab) {
        StringBuilder url = new StringBuilder("uber://?action=setPickup&pickup[latitude]=").append(pickup.lat)
                .append("&pickup[longitude]=").append(pickup.lon);
        if (drop != null) {
            url.append("&dropoff[latitude]=").append(drop.lat).append("&dropoff[longitude]=").append(drop.lon);
        }
        openApp(context, "com.ubercab", url.toString());
    }

    public static void dialNumber(Context context, String number) {
        if (!TextUtils.isEmpty(number)) {
            startSafely(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    /** Opens the dialer with the number; false when there is no number or no dialer. */
    public static boolean dialNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        try {
            app().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.logException(TAG, e);
            return false;
        }
    }

    public static void callPhone(Context context, String number) {
        dialNumber(context, number);
    }

    /** The app link that starts a call to a cab driver. */
    public static Uri buildCabsCallUri(String number) {
        return Uri.parse("garmefen://garmefen/cabs/call?number=" + Uri.encode(number));
    }

    public static boolean isCabsDeeplink(String url) {
        return url != null && url.contains("garmefen/cabs");
    }

    public static View.OnClickListener wifiSettingsClickListener(final Activity activity) {
        return view -> startSafely(activity, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void openImageViewer(Context context, String imageUrl, String title) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(imageUrl), "image/*");
        startSafely(context, intent);
    }

    public static void openImageViewerWithIds(Context context, String imageUrl, String title, String imageType,
                                              String tenantId, String imageId) {
        openImageViewer(context, imageUrl, title);
    }

    // ---------------------------------------------------------------- sharing

    public static Intent buildShareIntent(String imageUrl, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(imageUrl) ? text : text + "\n" + imageUrl);
        return intent;
    }

    public static void shareText(Context context, String text) {
        startSafely(context, Intent.createChooser(buildShareIntent(null, text), null));
    }

    public static void share(Context context, String text) {
        shareText(context, text);
    }

    public static void share(Context context, String body, String url, boolean canShare) {
        if (canShare) {
            shareText(context, TextUtils.isEmpty(url) ? body : body + "\n" + url);
        }
    }

    public static void shareTextToFacebook(Context context, String text) {
        Intent intent = buildShareIntent(null, text);
        if (isPackageInstalled("com.facebook.katana", context)) {
            intent.setPackage("com.facebook.katana");
        }
        startSafely(context, intent);
    }

    public static void shareToWhatsapp(Context context, Bitmap bitmap, String text) {
        Intent intent;
        File file = bitmap == null ? null : saveBitmapToCache(context, bitmap, "share.png");
        if (file != null) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.putExtra(Intent.EXTRA_TEXT, text);
        } else {
            intent = buildShareIntent(null, text);
        }
        intent.setPackage("com.whatsapp");
        startSafely(context, intent);
    }

    public static void shareBitmapWithText(Context context, Bitmap bitmap, String text) {
        File file = bitmap == null ? null : saveBitmapToCache(context, bitmap, "share.png");
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (file != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startSafely(context, Intent.createChooser(intent, null));
    }

    public static void shareBitmapImage(Context context, Bitmap bitmap) {
        shareBitmapWithText(context, bitmap, null);
    }

    public static void shareImageUrl(Context context, String url, String text) {
        startSafely(context, Intent.createChooser(buildShareIntent(url, text), null));
    }

    public static void shareImageUrlToWhatsapp(Context context, String imageUrl, String text, View anchor) {
        Intent intent = buildShareIntent(imageUrl, text);
        intent.setPackage("com.whatsapp");
        startSafely(context, intent);
    }

    public static void downloadAndShareVideoToWhatsapp(String url, Context context, View anchor) {
        Intent intent = buildShareIntent(url, null);
        intent.setPackage("com.whatsapp");
        startSafely(context, intent);
    }

    public static void shareFile(Context context, File file, String mimeType, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startSafely(context, Intent.createChooser(intent, title));
    }

    // ---------------------------------------------------------------- query strings and maps

    /** "?k=v&k2=v2" for the map (URL encoded); empty for an empty map. */
    public static String buildQueryString(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        return "?" + buildUrlWithParams(params);
    }

    /** "k=v&k2=v2" for the map (URL encoded). */
    public static String buildUrlWithParams(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
            }
        }
        return builder.toString();
    }

    /** The parameters of a "k=v&k2=v2" string or of a URL's query. */
    public static HashMap<String, String> parseQueryString(String query) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        int mark = query.indexOf('?');
        String part = mark >= 0 ? query.substring(mark + 1) : query;
        for (String pair : part.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
                String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
                map.put(key, value);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                Logger.logException(TAG, e);
            }
        }
        return map;
    }

    public static HashMap<String, String> parseQueryParams(String url) {
        return parseQueryString(url);
    }

    public static HashMap<String, String> getQueryParams(String url) {
        return parseQueryString(url);
    }

    /** A JSON object as a map; empty for blank or invalid JSON. */
    public static HashMap<String, Object> jsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        try {
            HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            return map == null ? new HashMap<String, Object>() : map;
        } catch (RuntimeException e) {
            Logger.logException(TAG, e);
            return new HashMap<>();
        }
    }

    /** JavaScript that fills the page's fields from the map and fires the named event. */
    public static String buildPopulateFieldsScript(HashMap<String, String> values, String eventName) {
        StringBuilder script = new StringBuilder("javascript:(function(){");
        for (Map.Entry<String, String> entry : values.entrySet()) {
            script.append("var e=document.getElementsByName('").append(jsEscape(entry.getKey()))
                    .append("')[0]||document.getElementById('").append(jsEscape(entry.getKey()))
                    .append("');if(e){e.value='").append(jsEscape(entry.getValue())).append("';}");
        }
        if (!TextUtils.isEmpty(eventName)) {
            script.append("document.dispatchEvent(new Event('").append(jsEscape(eventName)).append("'));");
        }
        return script.append("})()").toString();
    }

    private static String jsEscape(String text) {
        return text == null ? "" : text.replace("\\", "\\\\").replace("'", "\\'");
    }

    /** The wallet entry sent to the payment APIs. */
    public static HashMap<String, Object> buildWalletMap(int walletId, String balance, int status, String mid,
                                                         String mobile, boolean saved) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("wallet_id", walletId);
        map.put("balance", balance);
        map.put("status", status);
        map.put("mid", mid);
        map.put("mobile", mobile);
        map.put("is_saved", saved);
        return map;
    }

    // ---------------------------------------------------------------- device and session

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.PRODUCT.contains("sdk");
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The device id field is sent blank. */
    public static String getBlankString(Context context) {
        return "";
    }

    /** The advertising id is not read in this build; a random id per install is kept instead. */
    public static String getAdvertisingId(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("app_utils", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }

    public static String getAppId() {
        return app().getPackageName();
    }

    public static String getAppStore(Context context) {
        return getChannelName(context);
    }

    /** The store that installed the app, "playstore" when unknown. */
    public static String getChannelName(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return TextUtils.isEmpty(installer) ? "playstore" : installer;
    }

    /** The suffix after ':' in the current process name, empty for the main process. */
    public static String getProcessSuffix(Context context) {
        int pid = android.os.Process.myPid();
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid && info.processName != null) {
                    int colon = info.processName.indexOf(':');
                    return colon >= 0 ? info.processName.substring(colon + 1) : "";
                }
            }
        }
        return "";
    }

    public static String getSegmentApiKey() {
        return com.zalreto.AppConfig.APPLICATION_ID;
    }

    public static String getUserToken() {
        return UserManager.getInstance().getAccessToken();
    }

    public static String getAuthHeader() {
        return getUserToken();
    }

    public static String getRegistrationId() {
        return getUserToken();
    }

    public static HashMap<String, String> getAuthHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        String token = getUserToken();
        if (token != null) {
            headers.put("Authorization", token);
        }
        return headers;
    }

    public static HashMap<String, String> getRequestHeader() {
        return getAuthHeaders();
    }

    public static String getRequestParams() {
        return getUserToken();
    }

    public static UserLocation getUserLocation() {
        return UserManager.getInstance().getLocation();
    }

    public static boolean isValidUserLocation(UserLocation location) {
        return location != null && (location.lat != 0 || location.lon != 0);
    }

    /** The user's city, empty when no location is known. */
    public static String getUserCity(Context context) {
        UserLocation location = getUserLocation();
        return location == null || location.city == null ? "" : location.city;
    }

    /** The device location as a UserLocation with coordinates only. */
    public static UserLocation toUserLocation(Location location) {
        return toUserLocation(null, location);
    }

    public static UserLocation toUserLocation(Address address, Location location) {
        UserLocation userLocation = new UserLocation();
        userLocation.lat = location != null ? location.getLatitude() : address.getLatitude();
        userLocation.lon = location != null ? location.getLongitude() : address.getLongitude();
        if (address != null) {
            StringBuilder formatted = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (formatted.length() > 0) {
                    formatted.append(", ");
                }
                formatted.append(address.getAddressLine(i));
            }
            userLocation.formattedAddress = formatted.toString();
            userLocation.locality = address.getSubLocality() != null ? address.getSubLocality() : address.getLocality();
            userLocation.city = address.getLocality();
            userLocation.state = address.getAdminArea();
            userLocation.country = address.getCountryName();
            userLocation.pincode = address.getPostalCode();
        }
        return userLocation;
    }

    /** A geocoding result as a UserLocation; the device location, when given, supplies the coordinates. */
    public static UserLocation toUserLocationFromData(com.zalreto.data.GeocodeResponse.GeocodeResult result, Location location) {
        UserLocation userLocation = new UserLocation();
        result.extractComponents();
        if (location != null) {
            userLocation.lat = location.getLatitude();
            userLocation.lon = location.getLongitude();
        } else if (result.geometry != null && result.geometry.location != null) {
            userLocation.lat = result.geometry.location.lat;
            userLocation.lon = result.geometry.location.lng;
        }
        userLocation.formattedAddress = result.formattedAddress;
        userLocation.locality = result.locality;
        userLocation.city = result.district;
        userLocation.state = result.state;
        userLocation.country = result.country;
        userLocation.pincode = result.postalCode;
        return userLocation;
    }

    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isInternetAvailable() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** Offline cab booking is used when there is no internet connection. */
    public static boolean isOfflineCabMode(Context context) {
        return !isInternetAvailable();
    }

    /** True when one of this app's accessibility services is on. */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (AccessibilityServiceInfo info : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            if (info.getResolveInfo() != null && info.getResolveInfo().serviceInfo != null
                    && context.getPackageName().equals(info.getResolveInfo().serviceInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /** The country list from the bundled country_codes.json asset. */
    public static CountryCodeData getCountryCodeData() {
        String json = readAssetFile("country_codes.json");
        return json == null ? new CountryCodeData() : new Gson().fromJson(json, CountryCodeData.class);
    }

    // ---------------------------------------------------------------- contacts

    private static String lookupContactName(Context context, String number) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || TextUtils.isEmpty(number)) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /** Emits the contact name saved for the number, or nothing. */
    public static Observable<String> getContactName(final Context context, final String number) {
        return Observable.fromCallable(() -> lookupContactName(context, number)).filter(name -> name != null);
    }

    public static Observable<String> fetchUserName(Context context, String number) {
        return getContactName(context, number);
    }

    /** Emits number -> contact name for the numbers that have a saved contact. */
    public static Observable<HashMap<String, String>> getContactNames(final Context context, final List<String> numbers) {
        return Observable.fromCallable(() -> {
            HashMap<String, String> names = new HashMap<>();
            for (String number : numbers) {
                String name = lookupContactName(context, number);
                if (name != null) {
                    names.put(number, name);
                }
            }
            return names;
        });
    }

    // ---------------------------------------------------------------- rx

    /** A callback that does nothing, for calls whose result is not used. */
    public static <T> Action1<T> emptyCallback() {
        return value -> {
        };
    }

    /** Hands the pair to the subscriber and completes it. */
    @SuppressWarnings("unchecked")
    public static void subscribeWithPair(String key, String value, Subscriber subscriber) {
        subscriber.onNext(new android.util.Pair<>(key, value));
        subscriber.onCompleted();
    }

    /** Downloads each menu image into Glide's cache, then emits the config. */
    public static Observable<modularity.web.WebFeedConfig> prefetchWebImages(final Context context,
                                                                              final modularity.web.WebFeedConfig config) {
        return Observable.fromCallable(() -> {
            if (config != null && config.menus != null) {
                for (modularity.web.WebFeedConfig.MenuItem2 item : config.menus) {
                    if (!TextUtils.isEmpty(item.imageUrl)) {
                        Glide.with(context).load(item.imageUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }
                }
            }
            return config;
        });
    }

    // ---------------------------------------------------------------- notification icons, services

    /** The notification small icon: the application's icon. */
    public static int getProviderId() {
        return app().getApplicationInfo().icon;
    }

    /** The drawable to use for a notification; this build has no host override, so the given one. */
    public static int getProviderIdOrDefault(int drawableRes) {
        return drawableRes;
    }

    /** The ServiceType id for a type name; -1 when it names none. */
    public static int getServiceCode(String serviceType) {
        if (serviceType == null) {
            return -1;
        }
        try {
            return com.zalreto.utilities.types.ServiceType.valueOf(serviceType.trim().toUpperCase(Locale.ENGLISH)).getId();
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- saving images after a permission result

    /** Saves the bitmap to the pictures folder when storage permission was granted. */
    public static void handleBitmapResult(Context context, Bitmap bitmap, HashMap map) {
        handleNamedBitmapResult(context, bitmap, "image_" + System.currentTimeMillis(), map);
    }

    public static void handleNamedBitmapResult(Context context, Bitmap bitmap, String name, HashMap map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        for (Object state : map.values()) {
            if (!Integer.valueOf(com.zalreto.permissions.PermissionState.STATE_GRANTED).equals(state)) {
                showImageDownloadResult(context, null);
                return;
            }
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, name.endsWith(".png") ? name : name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showImageDownloadResult(context, file.getAbsolutePath());
        } catch (IOException e) {
            Logger.logException(TAG, e);
            showImageDownloadResult(context, null);
        }
    }
}
