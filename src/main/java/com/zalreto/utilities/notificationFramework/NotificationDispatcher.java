/*
 * Turns a NotificationData into a posted system notification and reports each stage to
 * NotificationListener objects. A single instance is created on the first getInstance call. It
 * holds the system NotificationManager and AlarmManager plus two lists: code providers that can
 * intercept a notification before it is built, and listeners called in the order they were added.
 * show runs the pipeline in this order: received callback, provider check, build through
 * NotificationStyleFactory, expiry check, optional expiry alarm, then posting unless silent and
 * the view callback. The public notify methods send later user events to the same listeners.
 */
package com.zalreto.utilities.notificationFramework;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.notification.client.NotificationEventListener;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.notificationFramework.listener.AnalyticsNotificationListener;
import com.zalreto.utilities.notificationFramework.listener.LoggingNotificationListener;
import com.zalreto.utilities.notificationFramework.listener.NotificationCodeProvider;
import com.zalreto.utilities.notificationFramework.listener.NotificationListener;
import com.zalreto.utilities.notificationFramework.listener.ServerReportingListener;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class NotificationDispatcher {
    /**
     * Extra keys for intents aimed at NotificationActionReceiver; NotificationUtils writes the
     * action type and action data under these same keys.
     */
    public static final String ACTION_TYPE = "action_type";
    static final String NOTIFICATION_ACTION_KEY = "notification_action";
    static final String NOTIFICATION_DATA_KEY = "notification_data";
    static final String NOTIFICATION_ACTION_DATA_KEY = "notification_action_data";
    private static NotificationDispatcher instance;
    private final NotificationManager notificationManager;
    private final AlarmManager alarmManager;
    private final List<NotificationCodeProvider> idProviders;
    private final List<NotificationListener> listeners;

    /**
     * Every dispatcher starts with four listeners registered in this order, ahead of any that
     * callers add.
     */
    private NotificationDispatcher() {
        notificationManager = (NotificationManager) ZalretoApplication.getInstanceContext().getSystemService(Context.NOTIFICATION_SERVICE);
        alarmManager = (AlarmManager) ZalretoApplication.getInstanceContext().getSystemService(Context.ALARM_SERVICE);
        idProviders = new ArrayList<>();
        listeners = new ArrayList<>();
        addListener(new LoggingNotificationListener());
        addListener(new AnalyticsNotificationListener());
        addListener(new NotificationEventListener());
        addListener(new ServerReportingListener());
    }

    public static NotificationDispatcher getInstance() {
        if (instance == null) {
            instance = new NotificationDispatcher();
        }
        return instance;
    }

    /**
     * Backed by an ArrayList, so adding the same listener twice makes it receive each callback
     * twice, and removeListener drops only the first copy.
     */
    public void addListener(@NonNull NotificationListener listener) {
        listeners.add(listener);
    }

    public boolean removeListener(@NonNull NotificationListener listener) {
        return listeners.remove(listener);
    }

    public int countListeners(@NonNull List<NotificationListener> listener) {
        return listener.size();
    }

    public boolean hasListener(@NonNull NotificationListener listener) {
        return listeners.contains(listener);
    }

    public void addIdProvider(@NonNull NotificationCodeProvider idProvider) {
        idProviders.add(idProvider);
    }

    public int idProviderCount() {
        return idProviders.size();
    }

    public void clearIdProviders() {
        idProviders.clear();
    }

    /**
     * Posts under notificationData.getId(), so data whose id is already on screen replaces that
     * notification, and cancel takes the same id.
     */
    public void show(@NonNull NotificationData notificationData) {
        notifyPreShow(notificationData);
        // A provider can claim the notification; the code it returns goes to every listener's
        // onNotificationIntercepted and nothing is built or posted.
        int id = findExistingId(notificationData);
        if (id != -1) {
            notifyExpired(id, notificationData);
            return;
        }
        Notification notification = buildNotification(notificationData);
        long time = System.currentTimeMillis();
        // For example, with expiryTime 1000 and a current time of 1500 the data is dropped; at 900
        // it continues and an alarm is set for 1000. A zero or negative expiry disables both
        // checks.
        if (notificationData.expiryTime > 0 && time > notificationData.expiryTime) {
            // 4: the notification is already past its expiry time
            notifyExpired(4, notificationData);
            return;
        }

        if (notificationData.expiryTime > 0) {
            // A fresh intent is built for the alarm, so its action type of 5 is separate from the
            // content and delete intents. RTC uses wall-clock time and does not wake the device.
            Intent intent = buildActionIntent(notificationData);
            PendingIntent pendingIntent = NotificationUtils.createClearPendingIntent(intent);
            alarmManager.set(AlarmManager.RTC, notificationData.expiryTime, pendingIntent);
        }

        // Silent data is never posted, but listeners still get onNotificationView as if it had
        // been shown.
        if (!notificationData.isSilent) {
            notificationManager.notify(notificationData.getId(), notification);
            notifyShown(notificationData);
        } else {
            notifyShown(notificationData);
        }

    }

    private void dispatchToBasicListeners(@NonNull NotificationData data) {
        for (NotificationListener listener : listeners) {
            try {
                if (listener instanceof ServerReportingListener) {
                    listener.onNotificationView(data);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    public void cancel(int id) {
        notificationManager.cancel(id);
    }

    public void cancelAll() {
        notificationManager.cancelAll();
    }

    /**
     * Providers are asked in the order they were added, and the first code other than -1 wins.
     * With no providers, or none claiming, -1 means the notification is shown normally.
     */
    private int findExistingId(@NonNull NotificationData notificationData) {
        int code;
        for (NotificationCodeProvider provider : idProviders) {
            code = provider.getCode(notificationData);
            if (provider.getCode(notificationData) != -1) {
                return code;
            }
        }
        return -1;
    }

    @NonNull
    private Notification buildNotification(@NonNull NotificationData notificationData) {
        // The same intent object goes to both the content and the delete pending-intent factories,
        // and each sets the action type extra before it creates its pending intent.
        final Intent intent = buildActionIntent(notificationData);
        NotificationCompat.Builder builder = NotificationStyleFactory.createStyleBuilder(notificationData.getCollapseNotificationData().getType())
                .buildNotification(notificationData.getCollapseNotificationData(), intent);
        builder.setContentIntent(NotificationUtils.createActionPendingIntent(intent, notificationData.getIntentAction()));
        builder.setDeleteIntent(NotificationUtils.createDismissPendingIntent(intent));
        // The sticky flags are read from the data: a stickyType above 0 or isSticky makes it
        // ongoing, and isSticky alone makes it alert only once.
        builder.setOngoing(notificationData.stickyType > 0 || notificationData.isSticky);
        builder.setOnlyAlertOnce(notificationData.isSticky);

        // Sticky notifications get a transparent small icon and stay after a tap; others are
        // removed when tapped.
        if (notificationData.isSticky) {
            builder.setSmallIcon(AppResources.DrawableRes.tz_transparent);
            builder.setAutoCancel(false);
        } else {
            builder.setAutoCancel(true);
        }

        // When expanded data exists, its renderer works on the collapsed builder and returns the
        // final Notification; a null result falls back to the collapsed build.
        Notification expandedNotification = null;
        if (notificationData.getExpandedNotificationData() != null) {
            expandedNotification = NotificationStyleFactory.createContentBuilder(notificationData.getExpandedNotificationData().getType())
                    .buildNotification(builder, notificationData.getExpandedNotificationData(), intent);
        }

        return expandedNotification != null ? expandedNotification : builder.build();
    }

    /**
     * The action type starts at -1 and the NotificationUtils pending-intent factories overwrite
     * it; Parcels.wrap lets the data travel as an intent extra.
     */
    private static Intent buildActionIntent(NotificationData data) {
        Context context = ZalretoApplication.getInstanceContext();
        Intent intent = new Intent(context, NotificationActionReceiver.class);
        intent.putExtra(NOTIFICATION_ACTION_KEY, -1);
        intent.putExtra(NOTIFICATION_DATA_KEY, Parcels.wrap(data));
        return intent;
    }

    private void notifyPreShow(@NonNull NotificationData notificationData) {
        for (NotificationListener listener : listeners) {
            listener.onNotificationReceived(notificationData);
        }
    }

    /**
     * errorId is either a provider's code or 4 for an already expired notification.
     */
    private void notifyExpired(int errorId, @NonNull NotificationData notificationData) {
        for (NotificationListener listener : listeners) {
            listener.onNotificationIntercepted(errorId, notificationData);
        }
    }

    /**
     * Exceptions from one listener are logged and the loop goes on. The other fan-outs have no
     * such catch, so a throwing listener stops them and the exception reaches the caller.
     */
    private void notifyShown(@NonNull NotificationData notificationData) {
        for (NotificationListener listener : listeners) {
            try {
                listener.onNotificationView(notificationData);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Each public fan-out below forwards to one NotificationListener callback for every listener,
     * in registration order.
     */
    public void notifyDismissed(@NonNull NotificationData notificationData) {
        for (NotificationListener listener : listeners) {
            listener.onNotificationClick(notificationData);
        }
    }

    public void notifyActionTaken(@NonNull NotificationData notificationData) {
        for (NotificationListener listener : listeners) {
            listener.onNotificationPrimaryCtaClick(notificationData);
        }
    }

    public void notifyRead(@NonNull NotificationData notificationData) {
        for (NotificationListener listener : listeners) {
            listener.onNotificationSecondaryCtaClick(notificationData);
        }
    }

    public void notifyDeleted(@NonNull NotificationData notificationData) {
        for (NotificationListener listener : listeners) {
            listener.onNotificationSwipe(notificationData);
        }
    }

    public void notifyUpdated(NotificationData data) {
        for (NotificationListener listener : listeners) {
            listener.onNotificationDismiss(data);
        }
    }
}
