/*
 * Builds and posts an onboarding notification whose tap target depends on the stored onboarding
 * stage. It can show a large picture loaded by Glide. build creates a NotificationCompat builder
 * and keeps it in a field. It then posts through showNotification, either at once or from a Glide
 * callback after build has returned. showNotification picks the expanded style, applies the sound
 * preferences, posts under a fixed id and refreshes the app badge. The shared preferences field is
 * read by createTargetIntent and showNotification, so build must assign it first.
 */
package com.zalreto.utilities.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.init.UserProfileSurveyFormActivity;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.notifications.builders.NotificationBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ImageNotificationBuilder extends NotificationBuilder
{
    /**
     * Written by build and read later by showNotification, possibly from a Glide callback that
     * runs after build has returned.
     */
    private NotificationCompat.Builder builder;
    private SharedPreferences preferences;

    @Override
    public NotificationCompat.Builder buildForId(int trackId)
    {
        // This builder has no id-based path; it always returns null.
        return null;
    }

    @Override
    public NotificationCompat.Builder build(final NotificationModel payloadObj)
    {
        // A null payload posts nothing, and the method falls through to return null.
        if (payloadObj != null)
        {
            // Must be assigned before createTargetIntent and showNotification run, because both
            // read this field.
            preferences = ZalretoApplication.getInstance().getSharedPreferences();
            Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Creates an explicit intent for an Activity in your app
            Intent resultIntent = createTargetIntent();


            // The request code is the current time in milliseconds cast to int, so each call gets
            // its own PendingIntent. A shared code would make FLAG_UPDATE_CURRENT overwrite the
            // extras of an earlier notification's intent.
            PendingIntent resultPendingIntent = PendingIntent
                    .getActivity(ZalretoApplication.getInstanceContext(), (int) System.currentTimeMillis(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            try
            {

                builder = new NotificationCompat.Builder(ZalretoApplication.getInstanceContext())
                        .setAutoCancel(true)
                        .setContentTitle(payloadObj.getHeadline())
                        .setContentText(payloadObj.getSubtitle())
                        .setContentIntent(resultPendingIntent)
                        .setSmallIcon(R.drawable.tz_ic_notification)
                        .setColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.app_theme_color));
                // The notification is only shown once the image has loaded or failed to load
                if (!TextUtils.isEmpty(payloadObj.getChannel()))
                {

                    // The channel value is used as the image URL. Success posts with a big
                    // picture, and failure posts with text only.
                    SimpleTarget target = new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                        {
                            showNotification(builder, resource, payloadObj);

                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable)
                        {
                            super.onLoadFailed(e, errorDrawable);
                            showNotification(builder, null, payloadObj);
                        }
                    };
                    // The load is asynchronous, so build returns before either callback has posted
                    // anything.
                    Glide.with(ZalretoApplication.getInstanceContext())
                            .load(payloadObj.getChannel())
                            .asBitmap().into(target);

                }
                else
                {
                    showNotification(builder, null, payloadObj);
                }
            }
            catch (Exception exe)
            {
                // Any exception while building or starting the load still posts a text-only
                // notification.
                showNotification(builder, null, payloadObj);
                Logger.logException(exe.getCause());
            }
        }
        // The result is always null; showing the notification is a side effect.
        return null;
    }

    private void showNotification(NotificationCompat.Builder builder, Bitmap resource, NotificationModel payloadObj)
    {
        // An onboarding analytics event is sent every time a notification is posted, whichever
        // path reached here.
        trackNotificationSent();
        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Without a bitmap, the expanded view shows the subtitle as big text instead of a picture.
        if (resource == null)
        {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(payloadObj.getSubtitle()));
        }
        else
        {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource));
        }
        // Sound defaults to enabled when the preference was never written; a tone that was never
        // chosen falls back to the default notification sound.
        if (preferences.getBoolean("pref_notification_sound", true))
        {
            String uriString = preferences.getString("pref_tone", null);
            Uri tone = uriString == null ? defaultRingtoneUri : Uri.parse(uriString);
            builder.setSound(tone);
        }
        else
        {
            builder.setSound(null);
        }
        NotificationManager mNotificationManager =
                (NotificationManager) ZalretoApplication.getInstanceContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is fixed at 6, so a later post replaces an earlier one from here that is still
        // showing.
        mNotificationManager.notify(6, builder.build());
        BadgeHelper.refreshBadgeCount();
    }

    private void trackNotificationSent()
    {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("onboarding").setEventDescFromResource(R.string.tz_onboarding_background_register_notification_sent);
        ClickEvents.sendBasicClick(builder);
    }

    private Intent createTargetIntent()
    {
        Intent resultIntent;

        // The stored stage picks the target. 1 resolves the onboarding landing deep link, 2 opens
        // the survey form and 3 opens LandingActivity. With no stored value the default is 3.
        switch (preferences.getInt("notification_stage", 3))
        {
            case 1:

                resultIntent = DeepLinkRouter.resolveUrlIntent("myapp://myapp.example/onboarding/landing").getIntent();
                break;

            case 2:
                resultIntent = new Intent(ZalretoApplication.getInstanceContext(), UserProfileSurveyFormActivity.class);
                resultIntent
                        .putExtra("next_survey_screen", ZalretoApplication.getInstance().getSharedPreferences().getString("next_survey_screen", ""));
                break;

            // Any stage other than 1 or 2 falls through to the LandingActivity case; for example 0
            // and 7 both open LandingActivity.
            default:
            case 3:
                resultIntent = new Intent(ZalretoApplication.getInstanceContext(), LandingActivity.class);
                break;
        }
        // CLEAR_TOP with SINGLE_TOP makes an existing instance of the target receive the intent in
        // onNewIntent, and the activities above it are finished.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return resultIntent;
    }

}
