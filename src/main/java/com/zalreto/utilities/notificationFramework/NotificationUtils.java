/*
 * Helpers for the notification pipeline in three groups. The first builds broadcast PendingIntents
 * that tag an intent with an action type. The second loads bitmaps for icons, images, calls to
 * action and emoji from a URL, a drawable id or a preloaded bitmap. The third composes icons with
 * a circular border or a corner badge. URL loads go through downloadBitmap, which waits on Glide,
 * so any loader that takes the URL path blocks its calling thread.
 */
package com.zalreto.utilities.notificationFramework;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.pubnub.feed.NotificationCtaMap;
import com.zalreto.pubnub.feed.NotificationEmoji;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationImage;
import com.zalreto.utilities.notificationFramework.listener.NotificationActionType;
import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.Calendar;
import java.util.concurrent.ExecutionException;

import org.parceler.Parcels;

public class NotificationUtils {
    private static final String TAG = NotificationUtils.class.getName();

    /**
     * Action type codes used here are 2 for the content intent, 1 for the delete intent and 5 for
     * the expiry alarm; NotificationDispatcher starts each intent at -1.
     */
    public static void putActionType(@NonNull Intent intent, @NotificationActionType int actionType) {
        intent.putExtra(NotificationDispatcher.NOTIFICATION_ACTION_KEY, actionType);
    }

    public static void putActionData(@NonNull Intent intent, @NonNull IntentAction intentAction) {
        intent.putExtra(NotificationDispatcher.NOTIFICATION_ACTION_DATA_KEY, Parcels.wrap(intentAction));
    }

    /**
     * Each factory passes AppUtils.randomInt as the request code. Intent extras are not part of
     * PendingIntent matching, so only differing request codes keep two pending intents for the
     * same receiver from being treated as one. Flags 0 means a matching pending intent would be
     * reused as it is.
     */
    @NonNull
    public static PendingIntent createPendingIntent(@NonNull Intent intent) {
        Context context = ZalretoApplication.getInstanceContext();
        return PendingIntent.getBroadcast(context, AppUtils.randomInt(), intent, 0);
    }

    @NonNull
    public static PendingIntent createActionPendingIntent(@NonNull Intent intent, @NonNull IntentAction intentAction) {
        // Writes into the caller's intent, so the action data and type stay on that object for
        // whoever uses it next.
        putActionData(intent, intentAction);
        putActionType(intent, 2);
        Context context = ZalretoApplication.getInstanceContext();
        return PendingIntent.getBroadcast(context, AppUtils.randomInt(), intent, 0);
    }

    @NonNull
    public static PendingIntent createDismissPendingIntent(@NonNull Intent intent) {
        putActionType(intent, 1);
        Context context = ZalretoApplication.getInstanceContext();
        return PendingIntent.getBroadcast(context, AppUtils.randomInt(), intent, 0);
    }

    @NonNull
    public static PendingIntent createClearPendingIntent(@NonNull Intent intent) {
        putActionType(intent, 5);
        Context context = ZalretoApplication.getInstanceContext();
        return PendingIntent.getBroadcast(context, AppUtils.randomInt(), intent, 0);
    }

    /**
     * Zero stands for now, so formatTime(0) formats the current time; other values are epoch
     * milliseconds, passed with the pattern hh:mm a to AppUtils.formatCalendar.
     */
    public static String formatTime(long time) {
        if (time == 0)
            time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return AppUtils.formatCalendar(calendar, "hh:mm a");
    }

    /**
     * Returns null for a null or invalid icon; otherwise a non-empty URL takes precedence over the
     * drawable id.
     */
    @Nullable
    public static Bitmap loadIcon(@Nullable NotificationIcon notificationIcon) {
        if (notificationIcon == null || !notificationIcon.isValidIcon())
            return null;

        Bitmap result = null;
        Context context = ZalretoApplication.getInstanceContext();
        if (!TextUtils.isEmpty(notificationIcon.getIconUrl())) {
            result = loadUrlIconWithOverflow(context, notificationIcon);
        } else {
            result = loadDrawableIcon(context, notificationIcon);
        }

        return result;
    }

    /**
     * Overflow values -1 and -2 both return the downloaded icon unchanged here, and so does a
     * failed download. Otherwise the canvas grows by half the badge size: a 100x100 icon with a
     * 40x40 badge gives 120x120, with the badge drawn at 80,80, so it overlaps the icon's
     * bottom-right corner by half.
     */
    private static Bitmap loadUrlIconWithOverflow(Context context, NotificationIcon notificationIcon) {
        Bitmap iconBitmap = downloadBitmap(notificationIcon.getIconUrl());
        if (iconBitmap == null || notificationIcon.getOverflowIcon() == -1 || notificationIcon.getOverflowIcon() == -2) {
            return iconBitmap;
        }

        Bitmap overflowBitmap = BitmapFactory.decodeResource(context.getResources(), notificationIcon.getOverflowIcon());

        Bitmap result = Bitmap.createBitmap((int) (iconBitmap.getWidth() + overflowBitmap.getWidth() * 0.5f),
                (int) (iconBitmap.getHeight() + overflowBitmap.getHeight() * 0.5f),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(iconBitmap, 0, 0, null);
        canvas.drawBitmap(overflowBitmap, result.getWidth() - overflowBitmap.getWidth(),
                result.getHeight() - overflowBitmap.getHeight(), null);

        return result;
    }

    /**
     * The overflow value selects one of three layouts: -1 returns the plain drawable, -2 draws it
     * inside a white circle with a border, and any other value is a badge drawable added to that
     * circle.
     */
    private static Bitmap loadDrawableIcon(Context context, NotificationIcon notificationIcon) {
        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), notificationIcon.getDrawableIcon());
        if (notificationIcon.getOverflowIcon() == -1) {
            return iconBitmap;
        } else if (notificationIcon.getOverflowIcon() == -2) {
            int color = context.getResources().getColor(AppResources.ColorRes.notification_border_color);
            float padding = dpToPx(10);
            // 1.414 approximates the square root of two, so the circle reaches a square icon's
            // corners plus 10 px of padding: a 48 px icon gives radius 10 + 33.9 = 43.9 and an 87
            // px bitmap.
            float radius = padding + iconBitmap.getWidth() * 1.414f * 0.5f;

            Bitmap result = Bitmap.createBitmap((int) (2 * radius), (int) (2 * radius),
                    Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(result);
            Paint fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.WHITE);
            fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(radius, radius, radius, fillPaint);
            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setColor(color);
            p.setFlags(Paint.ANTI_ALIAS_FLAG);
            p.setStrokeWidth(dpToPx(3));
            canvas.drawCircle(radius, radius, radius - dpToPx(1), p);
            canvas.drawBitmap(iconBitmap, radius - iconBitmap.getWidth() * 0.5f, radius -
                    iconBitmap.getHeight() * 0.5f, new Paint());
            return result;

        } else {
            Bitmap overflowBitmap = BitmapFactory.decodeResource(context.getResources(), notificationIcon.getOverflowIcon());
            int color = context.getResources().getColor(AppResources.ColorRes.notification_border_color);
            float padding = dpToPx(10);
            float radius = padding + iconBitmap.getWidth() * 1.414f * 0.5f;

            // The circle keeps its size and the badge adds half its own size to each dimension:
            // with radius 43.9 and a 24 px badge the bitmap is 87 + 12 = 99 px, and the badge is
            // drawn at 99 - 24 - 6 = 69.
            Bitmap result = Bitmap.createBitmap((int) ((int) (2 * radius) + overflowBitmap.getWidth() * 0.5f),
                    (int) ((int) (2 * radius) + overflowBitmap.getHeight() * 0.5f),
                    Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(result);
            Paint fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.WHITE);
            fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(radius, radius, radius, fillPaint);
            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setColor(color);
            p.setFlags(Paint.ANTI_ALIAS_FLAG);
            p.setStrokeWidth(dpToPx(3));
            canvas.drawCircle(radius, radius, radius - dpToPx(1), p);
            canvas.drawBitmap(iconBitmap, radius - iconBitmap.getWidth() * 0.5f, radius -
                    iconBitmap.getHeight() * 0.5f, new Paint());
            canvas.drawBitmap(overflowBitmap, result.getWidth() - overflowBitmap.getWidth() - dpToPx(6),
                    result.getHeight() - overflowBitmap.getHeight() - dpToPx(6), new Paint());

            return result;
        }
    }

    @Nullable
    public static Bitmap loadBitmap(@Nullable String imageUrl) {
        return downloadBitmap(imageUrl);
    }

    /**
     * Sources are tried in order: a positive icon id found in NotificationCtaMap, then a non-null
     * icon URL, then the CTA's drawable id.
     */
    @Nullable
    public static Bitmap loadCallToActionBitmap(@Nullable CallToAction callToAction) {
        if (callToAction == null) {
            return null;
        }
        Bitmap result = null;
        Context context = ZalretoApplication.getInstanceContext();
        int drawableId;

        if (callToAction.getIconId() > 0 &&
                NotificationCtaMap.callToActionMap.containsKey(callToAction.getIconId())) {
            drawableId = NotificationCtaMap.callToActionMap.get(callToAction.getIconId());
            result = BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (callToAction.getIconUrl() != null) {
            result = downloadBitmap(callToAction.getIconUrl());
        } else {
            result = BitmapFactory.decodeResource(context.getResources(), callToAction.getDrawableId());
        }
        return result;
    }

    /**
     * Uses the same source order as loadCallToActionBitmap, with NotificationEmoji.emojiMap in
     * place of the CTA map.
     */
    @Nullable
    public static Bitmap loadEmojiBitmap(@Nullable EmojiIcon emojiIcon) {
        Context context = ZalretoApplication.getInstanceContext();
        Bitmap result = null;
        int drawableId;

        if (emojiIcon.getIconId() > 0 &&
                NotificationEmoji.emojiMap.get(emojiIcon.getIconId()) != null) {
            drawableId = NotificationEmoji.emojiMap.get(emojiIcon.getIconId());
            result = BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (emojiIcon.getUrl() != null) {
            result = downloadBitmap(emojiIcon.getUrl());
        } else {
            result = BitmapFactory.decodeResource(context.getResources(), emojiIcon.getDrawableId());
        }
        return result;
    }

    /**
     * Empty or null URLs are logged and give null. get() waits on Glide's future, so this blocks
     * until the load finishes; an interruption or a load failure prints the stack trace and
     * returns null.
     */
    public static Bitmap downloadBitmap(String imageUrl) {
        Bitmap result = null;
        if (TextUtils.isEmpty(imageUrl)) {
            Logger.log(TAG, "Image Url is empty or null : " + imageUrl);
            return result;
        }
        try {
            result = Glide.with(ZalretoApplication.getInstanceContext())
                    .load(imageUrl)
                    .asBitmap().into(-1, -1)
                    .get();
        } catch (InterruptedException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (ExecutionException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return result;
    }

    /**
     * Multiplies by a factor of 1 and rounds up, so the result is the dp value rounded up: 10
     * gives 10 and 2.3 gives 3.
     */
    public static int dpToPx(float dp) {
        final float bottomDp = 1.0f;
        return (int) Math.ceil(bottomDp * dp);
    }

    /**
     * True if any of three sources is set: a non-empty URL, a bitmap or a positive drawable id.
     */
    public static boolean hasImage(@Nullable NotificationImage notificationImage) {
        return notificationImage != null &&
                (!TextUtils.isEmpty(notificationImage.getImageUrl()) ||
                        notificationImage.getBitmap() != null || notificationImage.getDrawableId() > 0);
    }

    /**
     * Tries the URL first, then the drawable id, then the preloaded bitmap; if a URL is set but
     * the download fails, the result is null even when a bitmap is present.
     */
    @Nullable
    public static Bitmap loadImage(@Nullable NotificationImage notificationImage) {
        Bitmap result = null;
        if (notificationImage == null) {
            return result;
        }

        if (!TextUtils.isEmpty(notificationImage.getImageUrl())) {
            result = downloadBitmap(notificationImage.getImageUrl());
        } else if (notificationImage.getDrawableId() > 0) {
            Context context = ZalretoApplication.getInstanceContext();
            result = BitmapFactory.decodeResource(context.getResources(), notificationImage.getDrawableId());
        } else {
            result = notificationImage.getBitmap();
        }
        return result;
    }

}
