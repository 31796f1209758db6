/*
 * Shows the next client-side notification when its GcmNetworkManager task runs. onRunTask loads
 * the schedule file written by ClientNotificationScheduler.saveSchedule. findValidNotification
 * picks the first unexpired entry at or after the stored index, or falls back to a generated
 * default. showNotification tracks, displays and records the entry, then advances the index in
 * ClientNotificationPrefs. A shown schedule entry moves the index one past itself, while the
 * default entry leaves it alone. The next run is scheduled from
 * NotificationEventListener.onNotificationView, not here.
 */
package com.zalreto.notification.client;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.notification.ScheduledTask;
import com.zalreto.task.TaskLogger;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Task service that shows client side notifications scheduled through GcmNetworkManager.
 */
public class ClientNotificationService extends GcmTaskService {

    /**
     * Tag used when ClientNotificationScheduler schedules this service; with update-current set, a
     * new schedule under this tag replaces the pending one.
     */
    public static final String TASK_TAG = "client_notification";

    @Override
    public int onRunTask(final TaskParams taskParams) {
        TaskLogger.log("Service Started: ClientNotificationService");
        if (AppUtils.isMobileEndsWith4()) {
            trackEvent(AppResources.string.tz_client_notification_service_started);
        }


        // Loading runs on the io scheduler, and toBlocking().first() holds the task thread until
        // the emitted value arrives, so the file read finishes before onRunTask returns.
        ClientNotificationData clientNotificationData = Observable.create(new Observable.OnSubscribe<ClientNotificationData>() {
            @Override
            public void call(Subscriber<? super ClientNotificationData> subscriber) {
                subscriber.onNext(loadNextNotification());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toBlocking().first();

        // Failure is returned only when the loaded entry is null; otherwise the run counts as a
        // success.
        if (clientNotificationData == null) {
            TaskLogger.log("ClientNotificationService: Null notification data");
            return GcmNetworkManager.RESULT_FAILURE;
        }
        showNotification(clientNotificationData);

        TaskLogger.log("Service Stopped: ClientNotificationService");
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * A missing or empty file gives a null array, which findValidNotification answers with the
     * default entry.
     */
    private ClientNotificationData loadNextNotification() {
        ClientNotificationData[] scheduledTasks = loadSchedule();
        ClientNotificationData clientNotificationData = findValidNotification(scheduledTasks);
        return clientNotificationData;
    }

    /**
     * The event is tracked and the notification shown before the timestamp and index are written.
     * The index is advanced from the itemIndex that findValidNotification set.
     */
    private void showNotification(ClientNotificationData clientNotificationData) {
        TaskLogger.log("Show Notification");

        trackSentNotification(clientNotificationData);

        ClientNotification clientNotification = new ClientNotification(clientNotificationData);
        NotificationData notifData = NotificationDataMapper.toNotificationData(clientNotification);
        NotificationDispatcher.getInstance().show(notifData);
        ZalretoApplication.getInstanceContext();
        BadgeHelper.refreshBadgeCount();
        PreferenceStore.getInstance().putLong("client_notifi_time_stamp", System.currentTimeMillis());

        advanceNotificationIndex(clientNotificationData);
        TaskLogger.log("Client notification shown.");
    }


    /**
     * Any entry other than the default sets the stored index to its itemIndex plus 1, so an entry
     * found at index 4 makes the next run start at 5.
     */
    private void advanceNotificationIndex(ClientNotificationData clientNotificationData) {

        // The default notification does not advance the schedule index.
        if (1005 == clientNotificationData.getCategory()) {
            return;
        }

        ClientNotificationPrefs.setNotificationIndex(clientNotificationData.getItemIndex() + 1);
    }


    /**
     * Returns null when the file is missing, unreadable or empty; otherwise Gson parses it as an
     * array of ClientNotificationData.
     */
    public static ClientNotificationData[] loadSchedule() {
        String json = readScheduleFile("client_schedule_task_file");
        return TextUtils.isEmpty(json) ? null : GsonProvider.getInstance().fromJson(json, ClientNotificationData[].class);
    }


    /**
     * Starts from the stored index and skips expired entries; the first unexpired one gets its
     * position written into itemIndex and is returned. The default entry is returned when the
     * array is null or empty, the index is already past the end, or every remaining entry is
     * expired. With index 2 and five entries where entries 2 and 3 are expired, entry 4 is
     * returned. Elements must be ClientNotificationData, or the cast throws ClassCastException.
     */
    public ClientNotificationData findValidNotification(ScheduledTask[] clientNotificationList) {
        TaskLogger.log("getNextValidNotification");

        int clientNotficationIndex = ClientNotificationPrefs.getNotificationIndex();
        TaskLogger.log("clientNotficationIndex:" + clientNotficationIndex);


        // Built up front so every fall-through path has an entry to return.
        ClientNotificationData nextItemToShow = createDefaultNotification();
        if (StringUtils.isEmptyArray(clientNotificationList) || clientNotficationIndex >= clientNotificationList.length) {
            TaskLogger.log("schedule data is null. Showing default notification");
        } else {
            TaskLogger.log("schedule length:" + clientNotificationList.length);

            while (clientNotficationIndex < clientNotificationList.length) {
                ClientNotificationData candidate = (ClientNotificationData) clientNotificationList[clientNotficationIndex];
                if (isExpired(candidate.getExpiry())) {
                    clientNotficationIndex++;
                } else {
                    candidate.setItemIndex(clientNotficationIndex);
                    nextItemToShow = candidate;
                    break;
                }
            }
            TaskLogger.log("Finally showing item:" + clientNotficationIndex);
        }
        return nextItemToShow;
    }


    /**
     * Category 1005 is the value advanceNotificationIndex checks to leave the index unchanged; the
     * description is randomised on each call.
     */
    public static ClientNotificationData createDefaultNotification() {
        ClientNotificationData clientNotificationData = new ClientNotificationData();
        clientNotificationData.setTitle("Daily deals have been updated");
        clientNotificationData.setDeeplink("garmefen://garmefen/tab/deals");
        clientNotificationData.setDescription(buildDefaultDescription());
        clientNotificationData.setCampaignId("client_defaultnotif_001");
        clientNotificationData.setCategory(1005);
        return clientNotificationData;
    }


    @NonNull
    public static String buildDefaultDescription() {
        // Each call gives fresh counts from AppUtils.randomInRange, for example "57 new deals from
        // 42 new stores".
        String description = AppUtils.randomInRange(40, 100) + " new deals from " + AppUtils.randomInRange(30, 60) + " new stores";
        return description;
    }

    /**
     * Compares against the current epoch time in milliseconds, so expiry must use the same unit; a
     * value equal to now is not yet expired.
     */
    public static boolean isExpired(long expired) {
        long now = System.currentTimeMillis();
        return now > expired;
    }


    /**
     * The argument is used as the internal file name. Returns null when the file does not exist or
     * when reading throws IOException, which is only printed.
     */
    public static String readScheduleFile(String scheduleType) {
        String schedule = null;
        try {
            if (AppUtils.isInternalFileExists(scheduleType)) {
                schedule = AppUtils.readStream(
                        ZalretoApplication.getInstanceContext().openFileInput(scheduleType));
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return schedule;
    }

    private void trackEvent(int stringRes) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("background").setEventDescFromResource(stringRes);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Same event shape as HoroscopeNotificationScheduler.sendHoroscopeNotification, but under
     * category "background", with the entry type as desc1 and literal texts for desc3 and desc4.
     */
    private void trackSentNotification(ClientNotificationData data) {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
        clickEventBuilder.setEventCategory("background");
        clickEventBuilder.setDesc1(String.valueOf(data.getType()));
        clickEventBuilder.setDesc2(data.getCampaignId());
        clickEventBuilder.setDesc3("client");
        clickEventBuilder.setDesc4("client_side_notification");
        clickEventBuilder.setDesc5(data.getDescription());
        clickEventBuilder.setDesc6(data.getDeeplink());
        clickEventBuilder.setDesc7(data.getPic());
        clickEventBuilder.setEventDesc(ZalretoApplication.getInstanceContext().getString(AppResources.string.tz_notification_sent));
        ZalretoApplication.getInstance().appComponent.clickHandler().sendClick(clickEventBuilder);
    }

}
