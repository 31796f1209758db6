package com.library.zomato.ordering.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.library.zomato.ordering.common.ClientType;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderTabSummary;
import com.library.zomato.ordering.data.ZNotification;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.notifications.NotificationBuilder;
import com.library.zomato.ordering.parser.JsonReader;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * Shared helpers of the ordering screens: logging, price text, network state, keyboard, bitmaps
 * and the response streams of the ordering backend.
 */
public final class OrderUtils {

    /** Request code of the screens the restaurant list starts for a result. */
    public static final int buildCode = 1101;

    /** Debug logging of the ordering screens; off unless the host turns it on. */
    public static boolean loggingEnabled = false;

    /** The pending image and network tasks; clearing it drops every task not started yet. */
    public static final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    /** Runs the ordering AsyncTasks off the main thread, four at a time. */
    public static final Executor executor = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS, taskQueue);

    private static final String CACHE_DIR = "ordersdk_images";

    private OrderUtils() {
    }

    public static void logMessage(String tag, String message) {
        if (loggingEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void log(String tag, String message) {
        logMessage(tag, message);
    }

    public static void logFloat(String tag, float value) {
        logMessage(tag, String.valueOf(value));
    }

    public static void logBundle(Bundle bundle) {
        if (loggingEnabled && bundle != null) {
            for (String key : bundle.keySet()) {
                Log.d("Bundle", key + " = " + bundle.get(key));
            }
        }
    }

    /** The amount with two decimals, the currency before it or, when suffix is set, after it. */
    public static String formatPrice(String currency, double amount, boolean suffix) {
        return withCurrency(currency, new DecimalFormat("0.00").format(amount), suffix, "");
    }

    /** The amount rounded to a whole number, with the currency placed as in formatPrice. */
    public static String formatIntegerPrice(String currency, double amount, boolean suffix) {
        return withCurrency(currency, String.valueOf(Math.round(amount)), suffix, "");
    }

    /** The amount without trailing zero decimals (50 rather than 50.00). */
    public static String formatPriceCompact(String currency, double amount, boolean suffix) {
        return withCurrency(currency, new DecimalFormat("0.##").format(amount), suffix, "");
    }

    /** Like formatPrice, with a space between the currency and the amount. */
    public static String formatWithSpaces(String currency, double amount, boolean suffix) {
        return withCurrency(currency, new DecimalFormat("0.00").format(amount), suffix, " ");
    }

    /** A card number in groups of four characters: "4111XXXXXX1111" -> "4111 XXXX XX11 11". */
    public static String formatWithSpaces(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(text.charAt(i));
        }
        return builder.toString();
    }

    private static String withCurrency(String currency, String amount, boolean suffix, String separator) {
        String symbol = currency == null ? "" : currency;
        return suffix ? amount + separator + symbol : symbol + separator + amount;
    }

    /** The language parameter the ordering backend expects on every url. */
    public static String getLanguageQuery(Context context) {
        return "&lang=" + Locale.getDefault().getLanguage();
    }

    public static boolean isExternalClient() {
        return OrderSDK.getInstance().getClientType() == ClientType.EXTERNAL;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNotBlankText(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Old LG phones (Android 4.1 and below) crash on some menu features. */
    public static boolean isOldLgDevice() {
        return "LGE".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** True once the user's token has been stored (OrderSDK.setUserToken). */
    public static boolean hasAccessToken(Context context) {
        if (OrderSDK.getInstance().getSharedPreferences() == null) {
            return false;
        }
        return isNotBlankText(OrderSDK.getUserToken());
    }

    public static boolean isUserLoggedIn(Context context) {
        return hasAccessToken(context);
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The keyboard counts as shown when it covers more than a quarter of the root view. */
    public static boolean isKeyboardVisible(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        return height - visible.bottom > height / 4;
    }

    /** Text from the backend may hold html entities and tags; this gives the plain text. */
    public static String textToHtml(String text, int flags) {
        if (text == null) {
            return null;
        }
        return Html.fromHtml(text).toString();
    }

    public static void openUrl(Activity activity, String url) {
        if (activity == null || !isNotBlankText(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            logMessage("OrderUtils", "no activity for " + url);
        }
    }

    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The layout the view's text takes within the given width. */
    public static StaticLayout createStaticLayout(TextView view, int width) {
        return new StaticLayout(view.getText(), view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    /** The drawable of the id (a country's icon on the phone screens), or null when the app has none. */
    public static Drawable getDrawable(Context context, int id) {
        try {
            return ContextCompat.getDrawable(context, id);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    /** Drops the images saved on disk by saveBitmapWithFormat, e.g. after running out of memory. */
    public static void clearCache(Context context) {
        if (context == null) {
            return;
        }
        File[] files = new File(context.getCacheDir(), CACHE_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static void freeMemory(Activity activity) {
        taskQueue.clear();
        System.gc();
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public static boolean isBitmapLargerThanScreen(Context context, Bitmap bitmap) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return bitmap != null && (bitmap.getWidth() > metrics.widthPixels || bitmap.getHeight() > metrics.heightPixels);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /** A box blur of the given radius, run once across and once down. */
    public static Bitmap fastBlur(Bitmap source, int radius) {
        if (source == null || radius < 1) {
            return source;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPass(pixels, w, h, radius, true);
        blurPass(pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] pixels, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = pixels[horizontal ? l * w + k : k * w + l];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                }
                line[i] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
            for (int i = 0; i < length; i++) {
                pixels[horizontal ? l * w + i : i * w + l] = line[i];
            }
        }
    }

    private static File cacheFile(String key, Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        dir.mkdirs();
        return new File(dir, String.valueOf(key == null ? 0 : key.hashCode()));
    }

    public static void saveBitmapWithFormat(String key, Bitmap bitmap, Context context, Bitmap.CompressFormat format) {
        if (bitmap == null || context == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(cacheFile(key, context));
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            logMessage("OrderUtils", "could not save " + key);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The bitmap saved under the key, or null when none is saved. */
    public static Bitmap loadBitmapFromCache(String key, Context context) {
        if (context == null) {
            return null;
        }
        File file = cacheFile(key, context);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** Opens the details screen of the order (tab) that a payment or checkout response names. */
    public static void openOrderTab(Activity activity, OrderTabSummary summary) {
        if (activity != null && summary != null && summary.getTab() != null) {
            OrderSDK.getInstance().openOrderDetailsPage(activity, summary.getTab().getId());
        }
    }

    /**
     * Tells the open ordering screens (through the "ZomatoOrder-Tab-Broadcast" local broadcast)
     * that a tab's status changed; with showNotification the same update is also posted as a
     * notification.
     */
    public static void broadcastTabUpdate(ZTab tab, Context context, boolean showNotification) {
        if (tab == null || context == null || tab.getId() == null || tab.getId().trim().length() == 0) {
            return;
        }
        ZNotification notification = new ZNotification();
        notification.setTabType("delivery");
        notification.setDeepLinkUri("zomato://delivery/" + tab.getId());
        notification.setTabStatus(tab.getStatus());
        notification.setDeliveryStatus(tab.getDeliveryStatus());
        Intent intent = new Intent("ZomatoOrder-Tab-Broadcast");
        intent.putExtra("tabNotification", notification);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        if (showNotification && tab.getDeliveryMessage() != null && tab.getDeliveryMessage().length() > 0) {
            notification.setSummary(tab.getDeliveryMessage());
            new NotificationBuilder(context).show(notification);
        }
    }

    /** A reader over the whole response body. */
    public static JsonReader readResponse(InputStream stream) throws IOException {
        return JsonReader.fromStream(getResponseStream(stream));
    }

    /** The response body, unzipped when needed, for parsers that read the stream themselves. */
    public static InputStream readResponse(HttpResponse response) throws IOException {
        return getResponseStream(response);
    }

    /** Requests ask for gzip; the response body is unzipped when the server sent it so. */
    public static void addRequestHeaders(HttpPost post, Context context) {
        post.addHeader("Accept-Encoding", "gzip");
    }

    public static InputStream getResponseStream(HttpResponse response) throws IOException {
        if (response == null || response.getEntity() == null) {
            return null;
        }
        InputStream stream = response.getEntity().getContent();
        Header encoding = response.getFirstHeader("Content-Encoding");
        if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue())) {
            return new GZIPInputStream(stream);
        }
        return stream;
    }

    /** The stream itself, or its unzipped content when it starts with the gzip magic bytes. */
    public static InputStream getResponseStream(InputStream stream) throws IOException {
        if (stream == null) {
            return null;
        }
        PushbackInputStream pushback = new PushbackInputStream(stream, 2);
        byte[] magic = new byte[2];
        int read = pushback.read(magic);
        if (read > 0) {
            pushback.unread(magic, 0, read);
        }
        if (read == 2 && (magic[0] & 0xff) == 0x1f && (magic[1] & 0xff) == 0x8b) {
            return new GZIPInputStream(pushback);
        }
        return pushback;
    }
}
