/*
 * Builds and posts Android notifications from an ImageNotificationData record. It picks among many
 * RemoteViews layouts by categoryId, layoutType, the images it downloads and the call-to-action
 * list. The public show methods take the application context, build a notification through
 * buildNotification or a data-card layout, and post it under data.notificationId, so a later post
 * with the same id replaces the earlier one. buildNotification downloads its images synchronously
 * first, then chooses a collapsed layout and, where an image, CTA list or category allows, an
 * expanded layout attached through bigContentView or contentView depending on API level. Every
 * layout is filled through RemoteViewHelper, and click targets are PendingIntents for deep links,
 * broadcasts, a score refresh service or the notification-preference screen.
 */
package com.zalreto.utilities.notifications.feed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.controller.ActionBroadcastReceiver;
import com.zalreto.controller.ScoreUpdateService;
import com.zalreto.data.MatchInfo;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.pubnub.feed.NotificationEmoji;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import modularity.core.Feed;
import modularity.core.FeedPreference;

public class NotificationFeed {

    private static final String LOG_TAG = NotificationFeed.class.getName();

    /**
     * Posts the notification and refreshes the launcher badge count before posting; returns false
     * only when data is null.
     */
    public static boolean showNotification(ImageNotificationData data) {

        return showNotificationWithBadge(data, true);

    }

    /**
     * Same path as showNotification but leaves the badge count untouched.
     */
    public static boolean showNotificationSilently(ImageNotificationData data) {

        return showNotificationWithBadge(data, false);

    }

    /**
     * Posts a data card with a collapsed view that hides the extra-info block and an expanded view
     * that shows the first CTA's label and button. A null data.ctaList is allowed; the expanded
     * view then hides the extra-info block too. Returns true once notify has been called.
     */
    public static boolean showDataCardWithCta(ImageNotificationData data) {

        final Context context = ZalretoApplication.getInstanceContext();
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Broadcast sent when the user dismisses the card, carrying the category and article ids
        // so NotificationSwipeBr can tell which item was swiped away.
        Intent swipeIntent = new Intent(ZalretoApplication.getInstanceContext(), NotificationSwipeBr.class);
        swipeIntent.putExtra("category_id", data.categoryId);
        swipeIntent.putExtra("article_id", data.articleId);

        // Request code 0 with flags 0 means data cards share one dismiss PendingIntent; extras
        // take no part in intent matching, so an existing one keeps the category and article
        // extras it was first created with.
        PendingIntent swipePendingIntent = PendingIntent.getBroadcast(ZalretoApplication.getInstanceContext(), 0, swipeIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(data.smallIcon)
                .setContentIntent(data.contentIntent)
                .setContentTitle(data.title)
                .setContentText(data.dataCardText)
                .setPriority(Notification.PRIORITY_MAX)
                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getPackageName() + File.separator + AppResources.MipmapRes.pop))
                .setDeleteIntent(swipePendingIntent)
                .setAutoCancel(true);
        // The expanded layout is built before the loop so the CTA click target can be attached to
        // it.
        RemoteViews bigViews = buildDataCardViews(context, data, true);
        if (data.ctaList != null) {
            int position = 0;
            for (Feed.CallToAction cta : data.ctaList) {

                Intent ctaIntent = new Intent(context, ActionBroadcastReceiver.class);
                // Each CTA broadcast carries action type 4 plus the card's text, title and button
                // label, so ActionBroadcastReceiver gets what it needs without looking up the
                // notification.
                ctaIntent.putExtra("action_type", 4);
                ctaIntent.putExtra("notification_id", data.notificationId);
                ctaIntent.putExtra("deep_link", cta.deepLink);
                ctaIntent.putExtra("data_card_data_text", data.dataCardText);
                ctaIntent.putExtra("data_card_data_title", data.title);
                ctaIntent.putExtra("data_card_data_cta", cta.text);


                // The cast truncates the millisecond clock to an int; calls made in different
                // milliseconds get different request codes and therefore separate PendingIntents.
                PendingIntent ctaPendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), ctaIntent, 0);
                // The entry at position 0 goes to cta1Button, the single button whose label
                // buildDataCardViews sets.
                if (position == 0)
                    bigViews.setOnClickPendingIntent(AppResources.IdRes.cta1Button, ctaPendingIntent);

                position++;
            }
        }
        RemoteViews smallViews = buildDataCardViews(context, data, false);
        builder.setContent(smallViews);
        Notification notification = builder.build();
        // Above API 16 (JELLY_BEAN) the CTA layout becomes the expanded view while the header
        // stays collapsed; at 16 and below it replaces the collapsed view outright.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
            notification.bigContentView = bigViews;
        else
            notification.contentView = bigViews;
        notificationManager.notify(data.notificationId, notification);
        DataCardPrefs datacardPrefs = DataCardPrefs.getInstance();
        if (datacardPrefs.isDataCardSegmentTurnedOn()) {
        }
        return true;
    }

    /**
     * When forBigView is true and a CTA list exists, shows the first CTA's label on cta1Button.
     * When forBigView is false or the list is null, hides dataCardExtraInfoLinearLayout. A
     * non-null list must hold at least one entry, because get(0) is read without a size check. The
     * time shown is the moment of building, not data.time.
     */
    private static RemoteViews buildDataCardViews(Context context, ImageNotificationData data,
            Boolean forBigView) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                AppResources.LayoutRes.tz_notification_datacard_with_cta);
        if (forBigView) {
            if (data.ctaList != null) {
                Feed.CallToAction ctaJson = data.ctaList.get(0);

                RemoteViewHelper.setText(remoteViews, AppResources.IdRes.cta1Button, ctaJson.text);


            } else {
                RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.dataCardExtraInfoLinearLayout, View.GONE);
            }
        }

        else {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.dataCardExtraInfoLinearLayout, View.GONE);
        }

        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.time, formatTime(Calendar.getInstance().getTimeInMillis()));
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.dataCardTitleTextView, data.title);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.dataCardContentTextView, data.dataCardText);
        return remoteViews;
    }

    /**
     * Posts the data-card header (balance, expiry, talk time) as a low-priority notification with
     * a transparent small icon and a settings button. When data.sticky is set it becomes ongoing
     * and cannot be cleared. Returns true once notify has been called.
     */
    public static boolean showDataCardNotification(ImageNotificationData data) {

        final Context context = ZalretoApplication.getInstanceContext();
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent swipeIntent = new Intent(ZalretoApplication.getInstanceContext(), NotificationSwipeBr.class);
        swipeIntent.putExtra("category_id", data.categoryId);
        swipeIntent.putExtra("article_id", data.articleId);

        PendingIntent swipePendingIntent = PendingIntent.getBroadcast(ZalretoApplication.getInstanceContext(), 0, swipeIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(AppResources.DrawableRes.tz_transparent)
                .setContentIntent(data.contentIntent)
                .setPriority(Notification.PRIORITY_LOW)
                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getPackageName() + File.separator + AppResources.MipmapRes.pop))
                .setDeleteIntent(swipePendingIntent)
                .setAutoCancel(true);
        RemoteViews smallViews = buildDataCardHeaderViews(context, data);
        // Passes notificationId as the settings intent's type extra, whereas the score layouts
        // pass categoryId.
        PendingIntent pendingIntent = buildSettingsPendingIntent(context, data.notificationId);
        smallViews.setOnClickPendingIntent(AppResources.IdRes.settings, pendingIntent);
        builder.setContent(smallViews);
        Notification notification = builder.build();
        // Assigning the flags replaces everything the builder set, including the auto-cancel flag
        // from setAutoCancel, so a sticky card stays after it is tapped.
        if (data.sticky) {
            notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT
                    | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR;
        }
        notificationManager.notify(data.notificationId, notification);
        return true;
    }

    /**
     * Builds the notification, makes categories 51 and 50 persistent, optionally refreshes the
     * badge, posts it and stores the post time under client_notifi_time_stamp. Returns false only
     * for null data; the result of posting is not checked.
     */
    public static boolean showNotificationWithBadge(ImageNotificationData data, boolean showBadge) {
        if (data == null) {
            Logger.e(LOG_TAG, "Notification data is null in IMAGE NOTIFICATION HANDLER", null);
            return false;
        }
        Context context = ZalretoApplication.getInstanceContext();
        Notification noti = buildNotification(context, data);
        // This assignment also replaces the builder's flags, auto-cancel included, so category 51
        // notifications are ongoing, alert once and survive both clear-all and taps.
        if (data.categoryId == 51) {
            noti.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT
                    | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR;
        }
        if (data.categoryId == 50) {
            // Category 50 is made persistent unless matchStatus is 3; with status 3 it keeps the
            // builder's flags, so it auto-cancels and can be swiped away.
            if (data.matchStatus != 3) {
                noti.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT
                        | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR;
            }
        }
        NotificationManagerCompat nm = NotificationManagerCompat.from(context);
        if (showBadge) {
            BadgeHelper.refreshBadgeCount();
        }
        nm.notify(data.notificationId, noti);
        // Reached only after notify; the null-data return above skips it.
        PreferenceStore.getInstance().putLong("client_notifi_time_stamp", System.currentTimeMillis());
        return true;
    }

    /**
     * Has three branches. Categories 12, 13 and 20, and categories 8 or 21 without CTAs, get a
     * compact sports layout. When data.tag yields a bitmap, an image branch applies. Otherwise a
     * no-image branch uses CTA or score layouts. Both downloads happen up front and block the
     * calling thread through downloadBitmap. Every path builds a notification; some return the
     * builder's result early with only the collapsed layout.
     */
    private static Notification buildNotification(Context context, ImageNotificationData data) {
        Notification noti = null;
        RemoteViews rv = null;
        RemoteViews bv = null;
        // data.tag holds the URL of the main image; an empty URL or failed download gives null,
        // which sends non-compact categories to the no-image branch.
        Bitmap bmImg = downloadBitmap(data.tag);
        Bitmap bmTopImg = null;
        // Only categories 1 and 19 fetch a second top image, used by the digest expanded layout.
        if (data.categoryId == 1 || data.categoryId == 19) {
            bmTopImg = downloadBitmap(data.topImageUrl);
        }

        Intent swipeIntent = new Intent(ZalretoApplication.getInstanceContext(), NotificationSwipeBr.class);
        swipeIntent.putExtra("category_id", data.categoryId);
        swipeIntent.putExtra("article_id", data.articleId);

        // Using notificationId as the request code with FLAG_UPDATE_CURRENT gives each
        // notification id its own dismiss PendingIntent whose category and article extras are
        // refreshed on every post.
        PendingIntent swipePendingIntent = PendingIntent.getBroadcast(ZalretoApplication.getInstanceContext(), data.notificationId, swipeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(data.smallIcon)
                .setContentIntent(data.contentIntent)
                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getPackageName() + File.separator + AppResources.MipmapRes.pop))
                .setDeleteIntent(swipePendingIntent)
                .setAutoCancel(true);
        // These categories use the compact sports layout without an image
        if (data.categoryId == 12 ||
                data.categoryId == 13 ||
                data.categoryId == 20 ||
                ((data.categoryId == 8 || data.categoryId == 21) &&
                        (data.ctaList == null || data.ctaList.size() == 0))) {

            RemoteViews smallViews = buildSportsSmallViewsFromData(context, data);
            builder.setContent(smallViews);
            noti = builder.build();
            // Category 20 gets the larger sports layout as its expanded view. Categories 8 and 21
            // with headsUp 1 get the compact layout as a heads-up view on API 21 and above.
            // Categories 12 and 13 stay collapsed only.
            if (data.categoryId == 20) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                    noti.bigContentView = buildBigSportsViews(context, data);
                else
                    noti.contentView = buildBigSportsViews(context, data);
            } else if ((data.categoryId == 8 || data.categoryId == 21) && data.headsUp == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    noti.priority = Notification.PRIORITY_HIGH;
                    noti.headsUpContentView = buildSportsSmallViewsFromData(context, data);
                }

            }

        } else {
            // Categories 0 and 3 use the sports layout. Categories 1 and 19 use the media header
            // when layoutType is 0 and the digest layout otherwise. Category 50 uses the score
            // header with a transparent small icon. All others use the image-small layout, with
            // data.content as its text.
            if (data.categoryId == 3 || data.categoryId == 0) {
                rv = buildSportsSmallViews(context, data.content, data.title, formatTime(data.time), data.categoryId);
            } else if (data.categoryId == 19 || data.categoryId == 1) {
                if (data.layoutType == 0) {
                    rv = buildMediaBigHeaderViews(context, data, bmImg);
                } else {
                    rv = buildDigestSmallViews(context, data, bmImg);
                }
            } else if (data.categoryId == 50) {
                builder.setSmallIcon(AppResources.DrawableRes.tz_transparent);
                rv = buildStickyHeaderViews(context, data);
            } else {
                rv = buildImageSmallViews(context, data.content, formatTime(data.time), data.categoryId);
            }
            builder.setContent(rv);
            // The collapsed content view is already set on the builder here, so each path below
            // that just builds still has a layout to show.
            if (bmImg != null) {
                // A layoutType 1 post with no top image gets no expanded view. For example,
                // category 5 with layoutType 1 and a main image never fetches a top image, so it
                // lands here and shows only the collapsed layout.
                if (bmTopImg == null && data.layoutType == 1) {
                    noti = builder.build();

                } else {
                    // BigPictureStyle is applied before build; the custom layout chosen below then
                    // replaces the style's expanded view through the field assignment after build.
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                            .bigPicture(bmImg);

                    builder.setStyle(bigPictureStyle);
                    noti = builder.build();

                    // enabled false uses the fallback layout, which shows the image and header
                    // with blank text. Otherwise categories 2 and 7 use the movie layout, 1 and 19
                    // the media or digest layout by layoutType, and the rest the general image
                    // layout.
                    if (!data.enabled) {
                        bv = buildImageBigFallbackViews(context, bmImg, data.title, formatTime(data.time), data.categoryId);

                    } else if (data.categoryId == 2 ||
                            data.categoryId == 7) {

                        bv = buildBigMovieViews(context, bmImg, data);

                    } else if (data.categoryId == 19 || data.categoryId == 1) {
                        if (data.layoutType == 0) {
                            bv = buildMediaBigViews(context, bmImg, data);
                        } else {
                            // bmTopImg can still be null here when layoutType is neither 0 nor 1,
                            // since only the layoutType 1 case was filtered out above.
                            bv = buildDigestBigViews(context, bmTopImg, data);

                        }

                    } else {

                        // By buildImageBigViews' parameter order, data.title goes to the header,
                        // data.bigTitle to notification_big_title and data.content to
                        // notification_big_text.
                        bv = buildImageBigViews(context, bmImg, data.title, data.bigTitle, data.content, formatTime(data.time), data.categoryId);

                    }

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        noti.bigContentView = bv;
                    } else {
                        noti.contentView = bv;
                    }
                }
            } else {
                // Without a main image, a non-empty CTA list gives a compact collapsed layout that
                // replaces the one set earlier, plus the CTA layout as the expanded view.
                if (data.ctaList != null && data.ctaList.size() != 0) {
                    if (data.ctaList != null && data.ctaList.size() != 0) {
                        RemoteViews remoteViews = buildSportsSmallViewsFromData(context, data);
                        builder.setContent(remoteViews);
                        noti = builder.build();

                        bv = buildCtaViews(context, data.notificationId, data.categoryId, data.title, data.content, data.ctaList, data.time, data);

                    } else {
                        if (data.categoryId != 51) {
                            return builder.build();
                        }

                    }
                } else {
                    // With no image and no CTAs, only category 50 gets an expanded layout (the
                    // full score card); every other category returns a collapsed-only notification
                    // here and skips the heads-up setup below.
                    if (data.categoryId != 50) {
                        return builder.build();
                    }
                    bv = buildStickyViews(context, data);
                    noti = builder.build();

                }
                // headsUp 1 on API 21 and above raises priority and reuses the expanded layout as
                // the heads-up view.
                if (data.headsUp == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        noti.priority = Notification.PRIORITY_HIGH;
                        noti.headsUpContentView = bv;
                    }
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    noti.bigContentView = bv;
                } else {
                    noti.contentView = bv;
                }
            }

        }


        return noti;
    }

    /**
     * Fills the two-button CTA layout from ctaList, which must hold at least one entry. A second
     * entry fills cta2; otherwise cta2 gets empty text and no click target. For categories 8 and
     * 21, both logos show when there are two CTAs and only the first when there is one.
     */
    private static RemoteViews buildCtaViews(Context context, int id, int categoryId, String title,
            String description, List<Feed.CallToAction> ctaList, long time, ImageNotificationData data) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_cta);

        Bitmap iconBm = loadCategoryIcon(context, categoryId);

        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.cta_image, iconBm);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.cta_title, title);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.cta_content, description);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.cta_time, formatTime(time));
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.cta1, ctaList.get(0).text);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.cta2,
                ctaList.size() >= 2 ? ctaList.get(1).text : "");
        if (categoryId == 8 ||
                categoryId == 21) {
            if (ctaList.size() >= 2) {
                RemoteViewHelper.setVisibilityState(remoteViews, AppResources.IdRes.cta1_logo, "visible");
                RemoteViewHelper.setVisibilityState(remoteViews, AppResources.IdRes.cta2_logo, "visible");
            } else {
                RemoteViewHelper.setVisibilityState(remoteViews, AppResources.IdRes.cta1_logo, "visible");
                RemoteViewHelper.setVisibilityState(remoteViews, AppResources.IdRes.cta2_logo, "gone");
            }
        }
        PendingIntent pendingIntent;
        // A first CTA with a phone number becomes a broadcast to ActionBroadcastReceiver, with
        // action type 2 for categories 8 and 21 and 3 for the others. Without a phone number it
        // goes through the deep-link or CTA-broadcast route. The second CTA always takes that
        // route, even if it carries a phone number.
        if (!TextUtils.isEmpty(ctaList.get(0).phoneNumber)) {
            Intent ctaIntent = new Intent(context, ActionBroadcastReceiver.class);
            if (categoryId == 8 ||
                    categoryId == 21) {
                ctaIntent.putExtra("action_type", 2);
            } else {
                ctaIntent.putExtra("action_type", 3);
            }
            ctaIntent.putExtra("phone_number", ctaList.get(0).phoneNumber);
            ctaIntent.putExtra("notification_id", id);
            ctaIntent.putExtra("notification_category", categoryId);
            pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), ctaIntent, 0);
        } else {
            pendingIntent = buildCtaPendingIntent(ctaList.get(0).deepLink, id, categoryId, ctaList.get(0).actionType, data);
        }
        remoteViews.setOnClickPendingIntent(AppResources.IdRes.cta1, pendingIntent);
        if (ctaList.size() >= 2) {

            pendingIntent = buildCtaPendingIntent(ctaList.get(1).deepLink, id, categoryId, ctaList.get(1).actionType, data);
            remoteViews.setOnClickPendingIntent(AppResources.IdRes.cta2, pendingIntent);
        }
        return remoteViews;
    }

    /**
     * A non-empty deepLink wins; otherwise the CTA's actionType is broadcast to
     * NotificationCtaReceiver. TextUtils.isEmpty treats a null deepLink as empty.
     */
    private static PendingIntent buildCtaPendingIntent(String deepLink, int id, int categoryId,
            int ctaButton, ImageNotificationData data) {

        if (!TextUtils.isEmpty(deepLink)) {
            return buildDeepLinkPendingIntent(id, deepLink);
        } else {
            return buildCtaBroadcastPendingIntent(categoryId, ctaButton, data);
        }

    }

    /**
     * Resolves the deep link into an activity intent that clears activities above the target and
     * starts in a new task. It tags the intent with the notification id and from_notification so
     * the opened screen knows its source. A random request code keeps different links from sharing
     * one PendingIntent.
     */
    private static PendingIntent buildDeepLinkPendingIntent(int id, String deepLink) {
        IntentAction intentAction = DeepLinkRouter.resolveIntent(Uri.parse(deepLink));
        intentAction.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intentAction.putExtra("notification_id", id);
        intentAction.putExtra("from_notification", true);
        PendingIntent pendingIntent = PendingIntent.
                getActivity(ZalretoApplication.getInstanceContext(), AppUtils.randomInt(),
                        intentAction.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private static PendingIntent buildCtaBroadcastPendingIntent(int categoryId, int ctaButton,
            ImageNotificationData data) {

        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), NotificationCtaReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("action_type", ctaButton);
        intent.putExtra("notification_id", data.notificationId);
        // The bill id is added only for category 28 with action type 1 and a billIdValue other
        // than -1.
        if (data.billIdValue != -1 && categoryId == 28 &&
                ctaButton == 1) {
            intent.putExtra("billId", data.billIdValue);
        }

        // A random request code keeps each CTA broadcast PendingIntent separate, since extras do
        // not take part in intent equality. FLAG_UPDATE_CURRENT refreshes the extras if a code
        // ever repeats.
        return PendingIntent.getBroadcast(ZalretoApplication
                .getInstanceContext(), AppUtils.randomInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Loads the image at bmUrl through Glide and waits for it, since get() blocks the calling
     * thread until the load finishes or fails. A null or empty URL returns null without a request.
     * Any exception is logged with its stack trace and also gives null, so callers must handle a
     * null bitmap.
     */
    public static Bitmap downloadBitmap(String bmUrl) {
        Bitmap result = null;
        if (TextUtils.isEmpty(bmUrl)) {
            Logger.d(LOG_TAG, "Image Url is empty or null : " + bmUrl);
        } else {
            try {
                result = (Bitmap) Glide
                        .with(ZalretoApplication.getInstanceContext())
                        .load(bmUrl)
                        .asBitmap()
                        .into(-1, -1)
                        .get();
            } catch (Exception ex) {
                Logger.d(LOG_TAG, "Unable to download image url " + bmUrl);
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
            }
        }

        return result;
    }

    /**
     * Media collapsed layout with title, time, author and content. Despite the parameter name,
     * buildNotification passes the downloaded main image here as the category logo.
     */
    public static RemoteViews buildMediaBigHeaderViews(Context context,
            ImageNotificationData data, Bitmap categoryIcon) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_media_big_header);

        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_title, data.title, 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_time, formatTime(data.time), 0);
        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.category_logo, categoryIcon);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.author_name, data.authorName, 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_content, data.content, 0);
        return remoteViews;
    }




    /**
     * Digest collapsed layout with a story count; when bm is null the image view keeps its layout
     * default.
     */
    public static RemoteViews buildDigestSmallViews(Context context, ImageNotificationData data, Bitmap bm) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_digest_small);

        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_title, data.title, 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_time, formatTime(data.time), 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_story_count, data.storyCount, 0);
        if (bm != null) {
            RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.src_img, bm);
        }
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_content, data.content, 0);
        return remoteViews;
    }


    /**
     * The text shown is whatever arrives as title; buildNotification passes data.content here. The
     * icon comes from the category icon provider for type.
     */
    public static RemoteViews buildImageSmallViews(Context context, String title,
            String time, int type) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_image_small);

        Bitmap iconBm = loadCategoryIcon(context, type);

        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.notification_small_image, iconBm);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.notification_small_text, title);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.notification_small_time, time);
        return remoteViews;
    }

    /**
     * Compact sports layout built from loose values; unlike buildSportsSmallViewsFromData, it adds
     * no sport emoji icon.
     */
    public static RemoteViews buildSportsSmallViews(Context context, String content,
            String title, String time, int type) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_small_sports_notification);
        Bitmap iconBm = loadCategoryIcon(context, type);
        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.icon, iconBm);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.title, title, 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.content, content,
                0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.time, time, 0);

        return remoteViews;
    }

    /**
     * Geofence layout on the theme's purple background with all text in white; the icon is the
     * category icon for type.
     */
    public static RemoteViews buildGeofenceViews(Context context, String title, String time,
            int type, String description) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                AppResources.LayoutRes.tz_small_notification_for_geofence);

        Bitmap iconBm = loadCategoryIcon(context, type);

        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.notification_small_image, iconBm);
        RemoteViewHelper.setBackgroundColor(remoteViews, AppResources.IdRes.small_notification_layout,
                context.getResources().getColor(AppResources.ColorRes.theme_purple));
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_small_text, title, Color.WHITE);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_small_time, time, Color.WHITE);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.description, description, Color.WHITE);
        return remoteViews;
    }

    /**
     * Movie expanded layout with the image, the shared header, name, info, filled and unfilled
     * star strings, and the numeric rating.
     */
    private static RemoteViews buildBigMovieViews(Context context, Bitmap bmImg, ImageNotificationData data) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_big_movie);
        RemoteViewHelper.setImageBitmap(rv, AppResources.IdRes.notification_movie_image, bmImg);
        bindHeader(rv, context, data.title, formatTime(data.time), data.categoryId);
        RemoteViewHelper.setTextWithColor(rv, AppResources.IdRes.notification_movie_name, data.movieName, Color.WHITE);
        RemoteViewHelper.setTextWithColor(rv, AppResources.IdRes.notification_movie_info, data.movieInfo, Color.WHITE);

        String rateFilled;
        String rateUnfilled;
        // Math.round picks the star strings. A rating of 3.6 rounds to 4, giving the four-star
        // string filled and one-star unfilled. A rating of 0.4 rounds to 0 and shows no stars. A
        // rating of 4.5 or more rounds to 5 and, like any value not listed, shows five filled
        // stars and none unfilled.
        switch (Math.round(data.rating)) {
            case 4:
                rateFilled = context.getString(AppResources.StringRes.tz_star_four);
                rateUnfilled = context.getString(AppResources.StringRes.tz_one_star);
                break;
            case 3:
                rateFilled = context.getString(AppResources.StringRes.tz_star_three);
                rateUnfilled = context.getString(AppResources.StringRes.tz_star_two);
                break;
            case 2:
                rateFilled = context.getString(AppResources.StringRes.tz_star_two);
                rateUnfilled = context.getString(AppResources.StringRes.tz_star_three);
                break;
            case 1:
                rateFilled = context.getString(AppResources.StringRes.tz_one_star);
                rateUnfilled = context.getString(AppResources.StringRes.tz_star_four);
                break;
            case 0:
                rateFilled = "";
                rateUnfilled = "";
                break;
            default:
                rateFilled = context.getString(AppResources.StringRes.tz_star_five);
                rateUnfilled = "";

        }

        RemoteViewHelper.setTextWithColor(rv, AppResources.IdRes.notification_movie_star, rateFilled,
                context.getResources().getColor(AppResources.ColorRes.star_yellow));
        RemoteViewHelper.setTextWithColor(rv, AppResources.IdRes.notification_movie_star_unfilled, rateUnfilled,
                context.getResources().getColor(AppResources.ColorRes.gray_medium));

        String rating = "";
        // A rating of exactly 0 shows no number; otherwise the float's string form is used, so 3.6
        // shows as 3.6 and 4 shows as 4.0.
        if (data.rating != 0.0F) {
            rating = "" + data.rating;
        }
        RemoteViewHelper.setTextWithColor(rv, AppResources.IdRes.notification_movie_rating, rating, Color.WHITE);
        RemoteViewHelper.setBackgroundRes(rv, AppResources.IdRes.notification_movie_content_bg,
                AppResources.DrawableRes.tz_feed_image_news_gradient);
        return rv;
    }

    /**
     * General image expanded layout: the image, a white header from bindHeader, then content in
     * notification_big_title and expandedText in notification_big_text over a gradient background.
     */
    public static RemoteViews buildImageBigViews(Context context, Bitmap bmImg, String title,
            String content, String expandedText, String time, int type) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_image_big);
        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.notification_big_image, bmImg);
        bindHeader(remoteViews, context, title, time, type);

        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_big_title, content, Color.WHITE);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_big_text, expandedText, Color.WHITE);
        RemoteViewHelper.setBackgroundRes(remoteViews, AppResources.IdRes.layout_feed_content,
                AppResources.DrawableRes.tz_feed_image_news_gradient);
        return remoteViews;
    }

    /**
     * Media expanded layout; unlike the collapsed media header, it takes the category logo from
     * the icon provider and puts bmImg in the large image slot.
     */
    public static RemoteViews buildMediaBigViews(Context context,
            Bitmap bmImg, ImageNotificationData data) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_media_big);

        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.notification_big_image, bmImg);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_title, data.title, 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_time, formatTime(data.time), 0);
        Bitmap iconBm = loadCategoryIcon(context, data.categoryId);
        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.category_logo, iconBm);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.author_name, data.authorName, 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_content, data.content, 0);
        return remoteViews;
    }

    /**
     * Digest expanded layout; the header content line shows data.authorName rather than
     * data.content, and bmImg is the top image, which may be null.
     */
    public static RemoteViews buildDigestBigViews(Context context,
            Bitmap bmImg, ImageNotificationData data) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_digest_big);
        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.notification_big_image, bmImg);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_title, data.title, 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_time, formatTime(data.time), 0);
        Bitmap iconBm = loadCategoryIcon(context, data.categoryId);
        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.src_img, iconBm);

        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_content, data.authorName, 0);
        return remoteViews;
    }

    /**
     * Used when data.enabled is false. Same layout as buildImageBigViews, but both text lines are
     * blank and the content background gets colour value 0 in place of the gradient.
     */
    private static RemoteViews buildImageBigFallbackViews(Context context, Bitmap bmImg,
            String title, String time, int type) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_image_big);
        RemoteViewHelper.setImageBitmap(rv, AppResources.IdRes.notification_big_image, bmImg);
        bindHeader(rv, context, title, time, type);
        RemoteViewHelper.setTextWithColor(rv, AppResources.IdRes.notification_big_title, "", Color.WHITE);
        RemoteViewHelper.setTextWithColor(rv, AppResources.IdRes.notification_big_text, "", Color.WHITE);
        RemoteViewHelper.setBackgroundColor(rv, AppResources.IdRes.layout_feed_content, 0);
        return rv;

    }

    /**
     * Shared header for the image and movie expanded layouts: white title and time, the category
     * icon, and a black-to-transparent gradient behind them.
     */
    public static void bindHeader(RemoteViews remoteViews, Context context,
            String categoryTitle, String time, int type) {

        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_title, categoryTitle, Color.WHITE);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.notification_header_time, time, Color.WHITE);
        Bitmap iconBm = loadCategoryIcon(context, type);
        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.notification_header_icon, iconBm);
        RemoteViewHelper.setBackgroundRes(remoteViews, AppResources.IdRes.notification_header_bg,
                AppResources.DrawableRes.tz_gradient_black_transparent);
    }

    /**
     * Decodes the category icon resource into a new bitmap on each call; decodeResource returns
     * null when the resource cannot be decoded.
     */
    public static Bitmap loadCategoryIcon(Context context, int type) {
        int notificationIconRes = getCategoryIconRes(type);
        return BitmapFactory.decodeResource(context.getResources(), notificationIconRes);
    }

    /**
     * Looks up the drawable id for a category through the application's provider component.
     */
    public static int getCategoryIconRes(int type) {
        return ZalretoApplication.getInstance().getProviderComponent().getCategoryIconProvider().getIconRes(type);

    }

    /**
     * Zero means no time and gives an empty string, which blanks the time views. Other values are
     * epoch milliseconds formatted with the 12-hour pattern hh:mm a, so 14:05 local time becomes
     * 02:05 PM.
     */
    private static String formatTime(long time) {
        if (time == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return AppUtils.formatCalendar(calendar, "hh:mm a");
    }

    /**
     * Compact sports layout built from the full record and decorated with the sport emoji icon.
     * buildNotification also uses it as the heads-up view for categories 8 and 21 and as the
     * collapsed view beside the CTA layout.
     */
    private static RemoteViews buildSportsSmallViewsFromData(Context context, ImageNotificationData data) {
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), AppResources.LayoutRes.tz_small_sports_notification);
        Bitmap iconBm = loadCategoryIcon(context, data.categoryId);
        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.icon, iconBm);

        bindSportIcon(remoteViews, data);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.title, data.title, 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.content, data.content,
                0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.time, formatTime(data.time), 0);

        return remoteViews;
    }

    /**
     * A positive emojiId found in NotificationEmoji.emojiMap shows that bundled drawable.
     * Otherwise a non-null emojiUrl is downloaded and shown if the download succeeds. If neither
     * works, sport_icon keeps its layout visibility, and a positive emojiId missing from the map
     * still falls through to the URL.
     */
    private static void bindSportIcon(RemoteViews remoteViews, ImageNotificationData data) {
        if (data.emojiId > 0 && NotificationEmoji.emojiMap.get(data.emojiId) != null) {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.sport_icon, View.VISIBLE);
            RemoteViewHelper
                    .setImageRes(remoteViews, AppResources.IdRes.sport_icon,
                            NotificationEmoji.emojiMap.get(data.emojiId));
            Logger.d("sports", "Showing notification with emojiid:" + data.emojiId);
        } else if (data.emojiUrl != null) {
            Bitmap iconBm = downloadBitmap(data.emojiUrl);
            if (iconBm != null) {
                RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.sport_icon, View.VISIBLE);
                RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.sport_icon, iconBm);

            }
        } else {
            Logger.d("sports", "Could not show emoji with emojiid:" + data.emojiId);
        }
    }

    /**
     * Collapsed score header used for category 50, with team names, scores, status and a settings
     * button. For each team, an empty or null score shows the image placeholder and hides the
     * score text.
     */
    private static RemoteViews buildStickyHeaderViews(Context context, ImageNotificationData data) {
        RemoteViews remoteViews =
                new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_sticky_header);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.teama_name, data.teamAName);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.teamb_name, data.teamBName);
        if (TextUtils.isEmpty(data.teamAScore)) {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teama_score_img, View.VISIBLE);
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teama_score, View.GONE);
        } else {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teama_score, View.VISIBLE);
            RemoteViewHelper.setText(remoteViews, AppResources.IdRes.teama_score, data.teamAScore);

            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teama_score_img, View.GONE);
        }
        if (TextUtils.isEmpty(data.teamBScore)) {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teamb_score_img, View.VISIBLE);
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teamb_score, View.GONE);
        } else {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teamb_score_img, View.GONE);
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teamb_score, View.VISIBLE);
            RemoteViewHelper.setText(remoteViews, AppResources.IdRes.teamb_score, data.teamBScore);
        }
        // matchStatus must have entries in both MatchInfo.STATUS_RES_IDS and STATUS_LABELS; the
        // colour entry is passed straight to getColor.
        int color = context.getResources()
                .getColor(MatchInfo.STATUS_RES_IDS.get(data.matchStatus));
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.status, MatchInfo.STATUS_LABELS
                .get(data.matchStatus), color);
        PendingIntent pendingIntent = buildSettingsPendingIntent(context, data.categoryId);
        remoteViews.setOnClickPendingIntent(AppResources.IdRes.settings, pendingIntent);
        return remoteViews;
    }

    /**
     * Expanded score card with the same team, score and status binding as the header, plus a
     * description line and an action row below.
     */
    private static RemoteViews buildStickyViews(Context context, ImageNotificationData data) {
        RemoteViews remoteViews =
                new RemoteViews(context.getPackageName(), AppResources.LayoutRes.tz_notification_sticky);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.teama_name, data.teamAName);
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.teamb_name, data.teamBName);
        if (TextUtils.isEmpty(data.teamAScore)) {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teama_score_img, View.VISIBLE);
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teama_score, View.GONE);
        } else {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teama_score, View.VISIBLE);
            RemoteViewHelper.setText(remoteViews, AppResources.IdRes.teama_score, data.teamAScore);

            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teama_score_img, View.GONE);
        }
        if (TextUtils.isEmpty(data.teamBScore)) {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teamb_score_img, View.VISIBLE);
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teamb_score, View.GONE);
        } else {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teamb_score_img, View.GONE);
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.teamb_score, View.VISIBLE);
            RemoteViewHelper.setText(remoteViews, AppResources.IdRes.teamb_score, data.teamBScore);
        }
        int color = context.getResources()
                .getColor(MatchInfo.STATUS_RES_IDS.get(data.matchStatus));
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.status, MatchInfo.STATUS_LABELS
                .get(data.matchStatus), color);
        // noInternet takes precedence over the description: it shows the no-internet message and,
        // further down, a refresh button. Otherwise a non-empty description is parsed as HTML into
        // styled text.
        if (data.noInternet) {
            String text = context.getResources().getString(AppResources.StringRes.tz_no_internet_sticky);
            RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.description, text, 0);
        } else if (!TextUtils.isEmpty(data.description)) {
            RemoteViewHelper
                    .setTextWithColor(remoteViews, AppResources.IdRes.description, Html.fromHtml(data.description), 0);
        }
        PendingIntent pendingIntent = buildSettingsPendingIntent(context, data.categoryId);
        remoteViews.setOnClickPendingIntent(AppResources.IdRes.settings, pendingIntent);
        if (data.noInternet) {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.cta, View.VISIBLE);
            String text = context.getResources().getString(AppResources.StringRes.tz_notification_refresh);
            RemoteViewHelper.setText(remoteViews, AppResources.IdRes.action_txt, text);
            // The refresh button starts ScoreUpdateService with the refresh action.
            pendingIntent = buildRefreshPendingIntent(context);
            remoteViews.setOnClickPendingIntent(AppResources.IdRes.cta, pendingIntent);
        } else if (data.showCta) {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.cta, View.VISIBLE);
            RemoteViewHelper.setText(remoteViews, AppResources.IdRes.action_txt, data.title);
        } else {
            RemoteViewHelper.setVisibility(remoteViews, AppResources.IdRes.cta, View.GONE);
        }

        return remoteViews;
    }

    /**
     * Opens the notification-preference screen through the deep-link router, passing a
     * FeedPreference record with fixed values and the caller's type.
     */
    private static PendingIntent buildSettingsPendingIntent(Context context, int type) {

        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/notificationpreference");
        Intent settingsIntent = intentAction.getIntent();
        FeedPreference data = new FeedPreference();
        data.canUpdate = 1;
        data.categoryId = -5;
        data.id = 44;
        data.parentId = 1008;
        data.name = ZalretoApplication.getInstanceContext()
                .getString(AppResources.StringRes.tz_notification_bar);
        data.hasChild = 1;

        // setFlags replaces any flags the router put on the intent, leaving only
        // FLAG_ACTIVITY_CLEAR_TASK.
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        settingsIntent.putExtra("data", data);
        settingsIntent.putExtra("type", type);
        // Fixed request code 1 with flags 0: while a matching PendingIntent exists, the system
        // returns it unchanged, so its data and type extras stay as first created.
        return PendingIntent.getActivity(ZalretoApplication.getInstanceContext(), 1,
                settingsIntent, 0);

    }

    /**
     * Request code 1 with flags 0 means every caller shares one refresh PendingIntent.
     */
    private static PendingIntent buildRefreshPendingIntent(Context context) {
        Intent serviceIntent = new Intent(context, ScoreUpdateService.class);
        serviceIntent.setAction("refresh");
        return PendingIntent.getService(context, 1, serviceIntent, 0);

    }

    /**
     * Larger sports layout used as category 20's expanded view; it fills the same fields as the
     * compact one, including the sport emoji icon.
     */
    private static RemoteViews buildBigSportsViews(Context context, ImageNotificationData data) {
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), AppResources.LayoutRes.tz_big_sports_notification);
        Bitmap iconBm = loadCategoryIcon(context, data.categoryId);
        RemoteViewHelper.setImageBitmap(remoteViews, AppResources.IdRes.icon, iconBm);

        bindSportIcon(remoteViews, data);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.title, data.title, 0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.content, data.content,
                0);
        RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.time, formatTime(data.time), 0);

        return remoteViews;
    }

    /**
     * The balance is shown in the theme's accent colour when balanceLevel is 20 or less (say 15)
     * and in white above that (say 21). The expiry label is shown in accent when it matches the
     * expires-today or expires-tomorrow string, ignoring case, and in gray otherwise. expiryLabel
     * must be non-null, since it is read without a check.
     */
    private static RemoteViews buildDataCardHeaderViews(Context context, ImageNotificationData data) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                AppResources.LayoutRes.tz_notification_data_card_header);
        if (data.balanceLevel <= 20) {
            RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.balance, data.balance + "",
                    ThemeUtils
                            .getThemeAttributeValue(AppResources.AttrRes.colorAccent85, context));
        } else {
            RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.balance, data.balance + "",
                    ContextCompat.getColor(ZalretoApplication.getInstanceContext(), AppResources.ColorRes.white));
        }
        if (data.expiryLabel.toLowerCase().equalsIgnoreCase(
                context.getString(AppResources.StringRes.tz_data_card_expires_today))
                || data.expiryLabel.toLowerCase().equalsIgnoreCase(context
                        .getString(AppResources.StringRes.tz_data_card_expires_tomorrow))) {
            RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.expiry_lebal, data.expiryLabel + "",
                    ThemeUtils
                            .getThemeAttributeValue(AppResources.AttrRes.colorAccent85, context));

        } else {
            RemoteViewHelper.setTextWithColor(remoteViews, AppResources.IdRes.expiry_lebal, data.expiryLabel + "",
                    ContextCompat.getColor(ZalretoApplication.getInstanceContext(), AppResources.ColorRes.gray));
        }
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.talktime, data.talktime + "");
        RemoteViewHelper.setText(remoteViews, AppResources.IdRes.talktime_label, data.talktimeLabel + "");

        return remoteViews;

    }

    /**
     * Adds image-notification fields to the shared NotificationData record; the builder methods
     * also read many fields inherited from it.
     */
    public static class ImageNotificationData extends FeedNotificationManager.NotificationData {

        /**
         * URL of the main image that buildNotification downloads; null or empty means no image.
         */
        public String tag = null;
        /**
         * When false, an image notification gets the fallback expanded layout with blank text.
         */
        public boolean enabled = true;
        public String venue;
        public boolean expanded;
        public boolean longClickEnabled = true;

    }

}
