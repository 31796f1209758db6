/*
 * Drives the sticky cricket-score notification and the sticky-notification preferences it shares
 * with the data card. syncPreferences fetches a map keyed by numeric strings from the feed API,
 * and applyPreferences stores each value in PreferenceStore. updateCricketSticky then either tears
 * the cricket state down or calls fetchCricketSchedule. That fetch runs only for a logged-in user
 * with the cricket flag set to 1 and a schedule older than one day. saveSchedule writes the result
 * to an internal file and, through FileSavedCallback, restarts ScoreUpdateService. The
 * last_cricket_schedule_update timestamp ties the fetch and clear paths together.
 */
package com.zalreto.utilities;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.ActionBroadcastReceiver;
import com.zalreto.controller.ScoreUpdateService;
import com.zalreto.controller.UserManager;
import com.zalreto.data.MatchInfo;
import com.zalreto.data.PollConfig;
import com.zalreto.datacard.usage.DataCardAlerts;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.datacard.usage.DataCardUtilities;
import com.zalreto.network.BatchRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.FeedApi;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.notifications.feed.NotificationFeed;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CricketStickyManager {

    /**
     * Request code of the delayed alarm set in showCardNotification. PendingIntent matching
     * ignores extras, so each new alarm with this code and receiver replaces the previous one
     * instead of adding another.
     */
    public static final int STICKY_REQUEST_CODE = 101;
    /**
     * 86,400,000 ms; the product fits in an int before it is widened to long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    static final String TAG = CricketStickyManager.class.getSimpleName();


    /**
     * 0 means off and clears everything. Any other value, including -1, calls
     * fetchCricketSchedule, which still applies its own login, flag and freshness checks.
     */
    public static void updateCricketSticky(int status) {
        if (status == 0) {
            clearCricketCache();
        } else {
            fetchCricketSchedule();
        }
    }

    /**
     * Removing last_cricket_schedule_update makes isScheduleFresh return false, so the next fetch
     * goes to the network. The broadcast carries action_type 1 and notification_id 500, the same
     * extras the delayed alarm in showCardNotification sends.
     */
    public static void clearCricketCache() {
        Context context = ZalretoApplication.getInstanceContext();
        AppUtils.deleteInternalFile("sports_sticky_schedule_task_file");
        AppUtils.deleteInternalFile("cricket_score");
        context.stopService(new Intent(context, ScoreUpdateService.class));
        Intent intent = new Intent(context, ActionBroadcastReceiver.class);
        intent.putExtra("action_type", 1);
        intent.putExtra("notification_id", 500);
        context.sendBroadcast(intent);
        PreferenceStore.getInstance().remove("last_cricket_schedule_update");
    }

    /**
     * 0 cancels the data card notification. Otherwise the talktime summary is posted only when the
     * SIM is not primary and both external-storage checks pass; if any check fails, nothing
     * happens.
     */
    private static void updateDataCardSticky(int status) {
        if (status == 0) {
            DataCardAlerts.cancelStickyNotification();
        } else {
            boolean isPrimary = DataCardPrefs.getInstance().isSimTypePrimary();
            if (!isPrimary && DataCardUtilities.getAvailableExternalStorage() && DataCardUtilities.isExternalStorageMounted()) {
                DataCardAlerts.postTalktimeSummary();
            }
        }
    }

    /**
     * Every branch ends in syncPreferences: errorCode 1008 with type 44, 45 or 48, or any type
     * from 49 to 53 whatever the errorCode. Every other combination does nothing.
     */
    public static void onSyncTrigger(int type, int errorCode) {
        if (errorCode == 1008 && type == 44) {
            syncPreferences();
        } else if (errorCode == 1008 && type == 45) {
            syncPreferences();
        } else if (errorCode == 1008 && type == 48) {
            syncPreferences();
        } else if ((type <= 53) & (type >= 49)) {
            // ids 49 to 53 are the data card alert preferences
            syncPreferences();
        }
    }

    /**
     * A 1009 in either argument forces a refetch. Clearing first drops the timestamp, so
     * fetchCricketSchedule is not skipped as fresh, though it still needs a logged-in user and the
     * flag set to 1.
     */
    public static void onCricketErrorCode(int type, int errorCode) {
        if (type == 1009 || errorCode == 1009) {
            clearCricketCache();
            fetchCricketSchedule();
        }
    }

    /**
     * A missing timestamp reads as 0, so the difference is the whole epoch time and the result is
     * false. For an update 10 hours ago, 36,000,000 < 86,400,000, so the result is true; at
     * exactly 24 hours it is false.
     */
    public static boolean isScheduleFresh() {
        long lastUpdateTime = PreferenceStore.getInstance().getLong("last_cricket_schedule_update", 0l);
        if (System.currentTimeMillis() - lastUpdateTime < ONE_DAY_MILLIS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The guards run in order: no user, then the disabled flag, then a fresh schedule. A network
     * request is made only when all three pass.
     */
    public static void fetchCricketSchedule() {
        if (!UserManager.getInstance().hasUserInfo()) {
            Logger.log(TAG, "User not loggedin");
            return;
        }
        boolean disabled = isCricketStickyDisabled();
        if (disabled) {
            return;
        }
        boolean isFresh = isScheduleFresh();
        if (isFresh) {
            return;
        }
        // An absent token is sent as an empty string. Both the request and its callbacks run on
        // the io scheduler.
        getFeedApi().loadCricketSchedule(PreferenceStore.getInstance().getString("zalreto_access_token", ""))
                .compose(NetworkModule.<PollConfig[]>errorTransformer())
                .compose(NetworkModule.<PollConfig[]>sessionTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<PollConfig[]>() {

                    @Override
                    public void onNext(PollConfig[] schedule) {
                        // The timestamp is written only for a non-null result, so an error or a
                        // null result keeps the old time and the next call retries.
                        if (schedule != null) {
                            saveSchedule(schedule);
                            PreferenceStore.getInstance().putLong("last_cricket_schedule_update", System.currentTimeMillis());
                            Logger.log(TAG, "Sports#:" + schedule.length);
                        } else {
                            Logger.log(TAG, "Sports Schedule null ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                });
    }

    /**
     * Checks the login again because the method is public and can be called outside
     * fetchCricketSchedule. The old file is deleted before the asynchronous write, and
     * FileSavedCallback passes the write's Boolean result to onScheduleSaved.
     */
    public static void saveSchedule(PollConfig[] schedule) {
        if (!UserManager.getInstance().hasUserInfo()) {
            return;
        }
        AppUtils.deleteInternalFile("sports_sticky_schedule_task_file");
        String json = GsonProvider.getInstance().getGson().toJson(schedule);
        AppUtils.writeInternalFileAsync("sports_sticky_schedule_task_file", json)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(FileSavedCallback.getInstance());
    }

    /**
     * The service is restarted whether saved is true or false.
     */
    static void onScheduleSaved(Boolean saved) {
        Logger.log(TAG, "FILE SAVED STATUS:" + saved);
        Context context = ZalretoApplication.getInstanceContext();
        ScoreUpdateService.sendRestart(context);
    }

    /**
     * Only a stored 1 enables the sticky. A stored -1, meaning no value has been synced yet,
     * starts syncPreferences and still reports disabled for this call. If that sync applies a 1,
     * applyPreferences calls updateCricketSticky, which fetches again. 0 and any other value count
     * as disabled.
     */
    public static boolean isCricketStickyDisabled() {
        int status = PreferenceStore.getInstance().getInt("system_notification_bar_for_cricket", -1);
        boolean disabled = true;
        if (status == 1) {
            disabled = false;
        } else if (status == -1) {
            syncPreferences();
        }
        return disabled;
    }

    /**
     * The returned Observable is cold: LoadScheduleAction reads the file on each subscription, not
     * when this method is called.
     */
    public static rx.Observable<PollConfig[]> readScheduleFile(final String filename) {
        return rx.Observable.create(LoadScheduleAction.create(filename));
    }

    /**
     * Unlike saveSchedule, this has no login check. The file is deleted first and rewritten
     * asynchronously; FileSavedStatusAction forwards the Boolean result to onCardSaved, which only
     * logs it.
     */
    public static void saveCardToFile(MatchInfo info, String fileName) {
        AppUtils.deleteInternalFile(fileName);
        String json = GsonProvider.getInstance().getGson().toJson(info);
        AppUtils.writeInternalFileAsync(fileName, json)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(FileSavedStatusAction.getInstance());
    }

    static void onCardSaved(Boolean status) {
        Logger.log(TAG, "FILE SAVED STATUS:" + status);
    }

    /**
     * Emits the stored card, or createInitialCard(config) when the file does not exist; config is
     * used only on that fallback path.
     */
    public static rx.Observable<MatchInfo> readCardFile(final String fileName, final PollConfig config) {
        return rx.Observable.create(LoadCardAction.create(fileName, config));
    }

    /**
     * Seeds a card from the schedule entry: id becomes the match id, title and subtitle become the
     * two team names, and showAt becomes the start time. Status is set to 1, and the scores and
     * other fields keep MatchInfo's defaults.
     */
    public static MatchInfo createInitialCard(PollConfig config) {
        Logger.log(TAG, "Getting initial Card");
        MatchInfo card = new MatchInfo();
        card.matchId = config.id;
        card.teamOne = config.title;
        card.teamTwo = config.subtitle;
        card.startTime = config.showAt;
        card.status = 1;
        return card;
    }

    /**
     * The refresh click is reported only when AppUtils.isMobileEndsWith4() returns true; otherwise
     * the call does nothing.
     */
    public static void sendCricketStickyRefresh() {
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setEventCategory("cricket")
                    .setEventDescFromResource(AppResources.StringRes.tz_cricket_sticky_click).setDesc1(String.valueOf("refresh"));
            ClickEvents.sendBasicClick(builder);
        }
    }

    /**
     * Every card is posted with notificationId 500 and categoryId 50, the same id that
     * clearCricketCache and the delayed alarm send to ActionBroadcastReceiver. The tap target is
     * card.tournament routed through DeepLinkRouter.
     */
    public static void showCardNotification(MatchInfo card) {
        Context context = ZalretoApplication.getInstanceContext();
        NotificationFeed.ImageNotificationData data = new NotificationFeed.ImageNotificationData();
        data.categoryId = 50;
        data.articleId = 500;
        data.teamAName = card.teamOne;
        data.teamBName = card.teamTwo;
        data.teamAScore = card.scoreOne;
        data.teamBScore = card.scoreTwo;
        data.matchStatus = card.status;
        data.venue = card.venue;
        data.description = card.message;
        data.expanded = card.expanded;
        data.showCta = card.hasCta;
        data.deeplink = card.tournament;
        data.notificationId = 500;

        data.longClickEnabled = false;


        Intent intent = DeepLinkRouter.resolveUrlIntent(data.deeplink).getIntent();
        // setFlags replaces any flags the router already set on the intent, leaving only
        // FLAG_ACTIVITY_CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for matching intents
        // and updates its extras on each call.
        data.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationFeed.showNotificationSilently(data);
        // For status 3, a broadcast is scheduled 120,000 ms (2 × 60 × 1000) from now with the same
        // extras clearCricketCache sends. An RTC alarm does not wake the device, so it fires at
        // the first wake after that time.
        if (data.matchStatus == 3) {
            long time = System.currentTimeMillis() + 2 * 60 * 1000;
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent2 = new Intent(context, ActionBroadcastReceiver.class);
            intent2.putExtra("action_type", 1);
            intent2.putExtra("notification_id", data.notificationId);
            manager.set(AlarmManager.RTC, time, PendingIntent.getBroadcast(context, STICKY_REQUEST_CODE, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // The segment is the two team names plus the start time, for example "A" + "B" +
        // startTime, so repeated updates of the same card send no new show event.
        updateCricketViewSegment(card.teamOne + card.teamTwo + card.startTime);
    }

    /**
     * A null stored value never equals the segment, so the first call always stores it. The
     * segment is stored on every change, but the event is sent only when isMobileEndsWith4() is
     * also true.
     */
    private static void updateCricketViewSegment(String segment) {
        String segmentId = PreferenceStore.getInstance().getString("system_notification_bar_cricket_view_segment", null);
        if (!segment.equals(segmentId)) {
            PreferenceStore.getInstance().putString("system_notification_bar_cricket_view_segment", segment);
            if (AppUtils.isMobileEndsWith4()) {
                ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                builder.setEventCategory("cricket")
                        .setEventDescFromResource(AppResources.StringRes.tz_cricket_sticky_show);
                ClickEvents.sendBasicClick(builder);
            }
        }

    }

    /**
     * Cancels through the system NotificationManager directly, without the broadcast that
     * clearCricketCache sends.
     */
    public static void cancelNotification(int notificationId) {
        ((NotificationManager) ZalretoApplication.getInstanceContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }


    /**
     * Builds a GET request for the sticky preferences path and subscribes to the builder's result
     * stream before returning it. A response delivered through getSubscriber() therefore reaches
     * applyPreferences on the computation scheduler; a null map is skipped.
     */
    public static BatchRequest.RequestBuilder fetchStickyPreferences() {

        BatchRequest.RequestBuilder stickyBuilder = new BatchRequest.RequestBuilder<>((Type) HashMap.class);
        stickyBuilder.setPath("/feed/mobileapp/v4/user/sync/sticky/preferences")
                .setMethod("GET");
        stickyBuilder.getSubscriber()
                .compose(NetworkModule.errorTransformer())
                .compose(NetworkModule.sessionTransformer())
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.schedulers.Schedulers.computation())
                .subscribe(new rx.Subscriber<HashMap<String, Integer>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HashMap<String, Integer> stringIntegerHashMap) {
                        Logger.log(TAG, "get preference on next");
                        if (stringIntegerHashMap != null) {
                            applyPreferences(stringIntegerHashMap);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        return stickyBuilder;

    }

    /**
     * Without a stored access token this only logs and returns. A non-null response goes to
     * applyPreferences on the io scheduler, and an error is only logged.
     */
    public static void syncPreferences() {
        String token = PreferenceStore.getInstance().getString("zalreto_access_token", "");
        if (TextUtils.isEmpty(token)) {
            Logger.logMessage("Empty access token");
            return;
        }
        getFeedApi().loadStickyPreferences(token)
                .compose(NetworkModule.errorTransformer())
                .compose(NetworkModule.sessionTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<HashMap<String, Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "Preference sync error");
                    }

                    @Override
                    public void onNext(HashMap<String, Integer> stringIntegerHashMap) {
                        Logger.log(TAG, "get preference on next");
                        if (stringIntegerHashMap != null) {
                            applyPreferences(stringIntegerHashMap);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "get preference complete");
                    }
                });
    }

    /**
     * Each known key that is present is stored as given, and each missing one is stored as 0. Key
     * 45 sets the cricket flag, 48 the data card flag, and 49 to 53 the separate data card alert
     * settings.
     */
    private static void applyPreferences(HashMap<String, Integer> response) {
        String key = String.valueOf(45);
        if (response.containsKey(key)) {
            PreferenceStore.getInstance().putInt("system_notification_bar_for_cricket", response.get(key));
        } else {
            PreferenceStore.getInstance().putInt("system_notification_bar_for_cricket", 0);
        }

        String dataCardparent = String.valueOf(48);
        if (response.containsKey(dataCardparent)) {
            // The activation event is sent on every sync where key 48 is 1, not only when the
            // value changes, and carries the current talktime balance, data balance and expiry
            // days.
            if (response.get(dataCardparent) == 1) {
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("datacard")
                        .setEventDescFromResource(AppResources.StringRes.tz_datacard_sticky_notification_activated)
                        .setTestEvent("false")
                        .setScreen("datacard_notification_settings_screen")
                        .setDesc1(String.valueOf(DataCardPrefs.getInstance().getTalkTimeBalance()))
                        .setDesc2(String.valueOf(DataCardPrefs.getInstance().getDataBalance()))
                        .setDesc3(String.valueOf(DataCardPrefs.getInstance().getDataBalanceExpiryDays()))
                );
            }
            PreferenceStore.getInstance().putInt("system_notification_bar_for_data_card", response.get(dataCardparent));
        } else {
            PreferenceStore.getInstance().putInt("system_notification_bar_for_data_card", 0);
        }

        dataCardparent = String.valueOf(49);
        if (response.containsKey(dataCardparent)) {
            PreferenceStore.getInstance().putInt("dataCardParent", response.get(dataCardparent));
        } else {
            PreferenceStore.getInstance().putInt("dataCardParent", 0);
        }

        dataCardparent = String.valueOf(50);
        // Only a value of exactly 1 is reported as ON. The raw value is stored either way, and the
        // event is sent even when the key is missing.
        String status = "OFF";
        if (response.containsKey(dataCardparent)) {
            if (response.get(dataCardparent) == 1) {
                status = "ON";
            }
            PreferenceStore.getInstance().putInt("presentDayUsageIsHigher", response.get(dataCardparent));
        } else {
            PreferenceStore.getInstance().putInt("presentDayUsageIsHigher", 0);
        }
        trackPreferenceUpdate("today_usage_high", status);


        dataCardparent = String.valueOf(51);
        status = "OFF";
        if (response.containsKey(dataCardparent)) {
            if (response.get(dataCardparent) == 1) {
                status = "ON";
            }
            PreferenceStore.getInstance().putInt("dataBalanceRunningLow", response.get(dataCardparent));
        } else {
            PreferenceStore.getInstance().putInt("dataBalanceRunningLow", 0);
        }
        trackPreferenceUpdate("data_balance_less_than_50mb", status);


        dataCardparent = String.valueOf(52);
        status = "OFF";
        if (response.containsKey(dataCardparent)) {
            if (response.get(dataCardparent) == 1) {
                status = "ON";
            }
            PreferenceStore.getInstance().putInt("dataBalanceIsZero", response.get(dataCardparent));
        } else {
            PreferenceStore.getInstance().putInt("dataBalanceIsZero", 0);
        }
        trackPreferenceUpdate("data_balance_0mb", status);


        dataCardparent = String.valueOf(53);
        status = "OFF";
        if (response.containsKey(dataCardparent)) {
            if (response.get(dataCardparent) == 1) {
                status = "ON";
            }
            PreferenceStore.getInstance().putInt("dataAvailableInSurplus", response.get(dataCardparent));
        } else {
            PreferenceStore.getInstance().putInt("dataAvailableInSurplus", 0);
        }
        trackPreferenceUpdate("lots_of_data_left", status);

        // This runs after every key is written, so each sticky acts on this sync's values, and a 0
        // clears it.
        updateCricketSticky(PreferenceStore.getInstance().getInt("system_notification_bar_for_cricket", 0));
        updateDataCardSticky(PreferenceStore.getInstance().getInt("system_notification_bar_for_data_card", 0));

    }

    /**
     * Builds Segment Properties with category DataCard and the notification name mapped to ON or
     * OFF. The event is tracked only when AppUtils.isMobileEndsWith4() is true.
     */
    private static void trackPreferenceUpdate(String notificationName, String status) {
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("category", "DataCard");
        event.putValue(notificationName, status);
        if (AppUtils.isMobileEndsWith4()) {
            AnalyticsTracker.trackEventWithData("screen_update_notification_preferences", event);
        }
    }

    /**
     * In the background process, user data is reloaded on every call before the FeedApi is taken
     * from bgComponent. Otherwise the main component's FeedApi is returned.
     */
    public static FeedApi getFeedApi() {
        FeedApi api = null;
        if (ZalretoApplication.getInstance().isBgProcess) {
            UserManager.getInstance().reload();
            api = ZalretoApplication.getInstance().bgComponent().feedApi();
        } else {
            api = ZalretoApplication.getInstance().component().feedApi();
        }
        return api;
    }

}
