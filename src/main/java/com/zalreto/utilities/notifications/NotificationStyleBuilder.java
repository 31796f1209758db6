/*
 * Turns a NotificationContent into a NotificationCompat builder in one of four styles, chosen by
 * an int code, and then applies the user's sound preference. The default style shows the content
 * text as expandable big text, big picture shows an image with a chat action, inbox lists lines,
 * and simple sets plain texts only. Every style cancels on tap and uses high priority. The caller
 * builds and posts the result.
 */
package com.zalreto.utilities.notifications;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.AppUtils;

public class NotificationStyleBuilder {
    /**
     * Only these four codes produce a builder, and buildNotification needs one to apply the sound
     * to.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_BIG_PICTURE = 1;
    public static final int STYLE_INBOX = 2;
    public static final int STYLE_SIMPLE = 3;

    public static NotificationCompat.Builder buildNotification(int style,
                                            NotificationContent content) {
        NotificationCompat.Builder builder = null;
        switch (style) {

            case STYLE_DEFAULT:
                builder = buildDefault(content);
                break;

            case STYLE_BIG_PICTURE:
                builder = buildBigPicture(content);
                break;

            case STYLE_INBOX:
                builder = buildInbox(content);
                break;

            case STYLE_SIMPLE:
                builder = buildSimple(content);
                break;

            default:
                break;
        }
        // Preferences are read on every call, so a changed sound setting applies to the next
        // notification built.
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(ZalretoApplication
                        .getInstanceContext());
        // Sound is on by default; a tone that was never chosen falls back to the default
        // notification sound.
        if (sharedPreferences.getBoolean("pref_notification_sound", true)) {
            String tone = sharedPreferences.getString("pref_tone", null);
            builder.setSound(tone == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : Uri.parse(tone));
        } else {
            // With sound off, the builder gets an empty URI instead of a tone.
            builder.setSound(Uri.parse(""));
        }
        return builder;
    }

    /**
     * Minimal style: title, sub text and content text in the app theme colour, with no expanded
     * layout.
     */
    private static NotificationCompat.Builder buildSimple(NotificationContent content) {
        return new NotificationCompat.Builder(ZalretoApplication
                .getInstanceContext())
                .setContentTitle((CharSequence) content.getTitle())
                .setAutoCancel(true)
                .setSmallIcon(content.getSmallIcon())
                .setColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.app_theme_color))
                .setSubText(
                        content.getSubText())
                .setContentText((CharSequence) content.getContentText())
                .setContentIntent(content.getContentIntent())
                .setPriority(NotificationCompat.PRIORITY_HIGH);
    }

    /**
     * The expanded view shows the title and one row per entry of lines, in list order. lines must
     * be non-null, and a null big text becomes an empty summary.
     */
    private static NotificationCompat.Builder buildInbox(NotificationContent content) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        style.setBigContentTitle(content.getTitle());
        style.setSummaryText((content.getBigText() == null ? "" : content
                .getBigText()));
        for (String s : content.getLines()) {
            style.addLine(s);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                ZalretoApplication.getInstanceContext())
                .setContentTitle((CharSequence) content.getTitle())
                .setAutoCancel(true)
                .setSmallIcon(content.getSmallIcon())
                .setColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.app_theme_color))
                .setSubText(
                        content.getSubText())
                .setStyle(style)
                .setContentText((CharSequence) content.getContentText())
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(content.getContentIntent());
        return builder;
    }

    /**
     * Reads neither the content's title nor its small icon. The small icon comes from
     * AppUtils.getProviderId(), and both titles are built from info, so a null info gives "Image
     * from null".
     */
    private static NotificationCompat.Builder buildBigPicture(NotificationContent content) {
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setBigContentTitle("Image from "
                + content.getInfo());
        style.setSummaryText("Image");
        style.bigLargeIcon(content.getLargeIcon());
        style.bigPicture(content.getBigPicture());

        return new NotificationCompat.Builder(ZalretoApplication.getInstanceContext())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(AppUtils.getProviderId())
                .setLargeIcon(content.getLargeIcon())
                .setSubText(content.getSubText())
                .setContentIntent(content.getContentIntent())
                .addAction(R.drawable.tz_comment, "Chat now",
                        content.getContentIntent())
                .setContentTitle((CharSequence) content.getInfo())
                .setContentText((CharSequence) ("Image from " + content.getInfo()))
                .setStyle(style);
    }

    private static NotificationCompat.Builder buildDefault(NotificationContent content) {
        Uri soundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The collapsed view shows the content text. The expanded view shows the same text in full
        // through BigTextStyle, with the big text as its summary, or an empty summary when that is
        // null.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                ZalretoApplication.getInstanceContext())
                .setContentTitle((CharSequence) content.getTitle())
                .setAutoCancel(true)
                .setSmallIcon(content.getSmallIcon())
                .setColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.app_theme_color))
                .setSubText(
                        content.getSubText())
                .setStyle(
                        new NotificationCompat.BigTextStyle()
                                .bigText(content.getContentText())
                                .setSummaryText((content.getBigText() == null ? ""
                                        : content.getBigText())))
                .setContentText((CharSequence) content.getContentText())
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        builder.setContentIntent(content.getContentIntent());
        return builder;
    }


}
