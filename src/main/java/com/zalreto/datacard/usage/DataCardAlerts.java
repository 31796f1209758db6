/*
 * Evaluates stored data balance, validity, talk-time and usage figures to decide which data card
 * alerts currently apply, ranks them by a fixed priority, and posts at most one of them per call
 * as a notification while publishing a short status message on the event bus. getSortedAlerts
 * gathers conditions through getApplicableAlerts and orders them with getPriority and sortByValue;
 * showDataCardAlert walks that order, skips alerts shown within seven days, builds content with
 * createAlertData and hands it to postAlertNotification. State is shared through PreferenceStore:
 * a last-shown time keyed by each alert's name, the last-notification time read by the eight-hour
 * check, and the stored status message. Talk-time alerts are posted later from a subscription on
 * the cash balance, and buildNotification separately assembles the balance notification whose ids
 * the cancel methods reuse.
 */
package com.zalreto.datacard.usage;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.controller.ActionBroadcastReceiver;
import com.zalreto.controller.UserManager;
import com.zalreto.datacard.model.AppUsageDetail;
import com.zalreto.datacard.model.DailyUsageRecord;
import com.zalreto.datacard.model.DataCardNotification;
import com.zalreto.datacard.model.DayRange;
import com.zalreto.datacard.model.StatusMessage;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.notifications.feed.NotificationFeed;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import modularity.core.Feed;

/**
 * Holds only static members, so every result is computed at call time from preferences and utility
 * lookups rather than from instance state.
 */
public class DataCardAlerts {
    /**
     * Log tag used when a balance or talk-time check throws and the exception is swallowed.
     */
    private static final String TAG = DataCardAlerts.class.getName();

    /**
     * Each constant has a rank in getPriority and a content branch in createAlertData. Its name()
     * is also the preference key that holds when that alert was last shown, so renaming a constant
     * resets its seven-day history.
     */
    public enum AlertType {
        DATA_EXPIRES_TODAY,
        PRESENT_DAY_USAGE_IS_HIGHER,
        TOP_THREE_APPS_CONSUMPTION_IS_HIGH,
        ACCESSIBILITY_IS_DISABLED,
        DATA_BALANCE_RUNNING_LOW,
        DATA_BALANCE_IS_ZERO,
        DATA_USAGE_HIGHER_THAN_AVERAGE,
        DATA_AVAILABLE_IN_SURPLUS,
        NO_ACCESSIBILITY_BUT_HIGH_USAGE,
        LOW_TALKTIME,
        TALKTIME_EXPIRES_TODAY
    }

    /**
     * Recorded on each built notification through setActionType. The recharge alerts use
     * rechargeNow, while the surplus and accessibility alerts use none.
     */
    public enum ActionType {
        viewDetails,
        recommendedPlans,
        rechargeNow,
        none
    }

    /**
     * Returns true when, at the recent average daily rate, the balance would run out at least five
     * days before the plan's validity ends. A failure in any lookup is logged and gives false.
     */
    public static boolean isDataUsageHigherThanAverage(Context context) {
        try {
            // Dividing the byte average by 1,048,576 turns it into mebibytes per day, so it can be
            // divided into the balance, which is kept in MB.
            float usage = DataCardUtilities.getAverageDailyUsageForApps(context, 6) / 1.048576E06F;
            float balance = DataCardPrefs.getInstance().getDataBalance();
            int validity = DataCardUtilities.getDaysUntilExpiry();
            // Requiring at least 1 MB of usage keeps the division below away from zero. Validity
            // of at least five days is needed because the estimate is never negative, so a gap of
            // five days could not exist otherwise.
            if (balance > 0 && validity >= 5 && usage >= 1) {
                // Truncates to whole days. For example, 500 MB at 120 MB a day gives 4 days, so
                // with 10 days of validity the gap is 6 and the alert applies.
                int estimate = (int) (balance / usage);
                if ((validity - estimate) >= 5) return true;
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Builds the two pieces of the run-out message: first the projected run-out day as an
     * abbreviated month plus day-of-month, then as text how many days before validity ends that
     * day falls. It recomputes the same inputs as isDataUsageHigherThanAverage, using the
     * application context.
     */
    public static List<String> getRunOutEstimate() {
        List<String> expiryFields = new ArrayList<>();
        float usage = DataCardUtilities.getAverageDailyUsageForApps(ZalretoApplication.getInstanceContext(), 6) / 1.048576E06F;
        float balance = DataCardPrefs.getInstance().getDataBalance(); //in MB
        int validity = DataCardUtilities.getDaysUntilExpiry();
        // Truncated to whole days, in the same way as in isDataUsageHigherThanAverage, the check
        // that adds the alert this estimate is written for.
        int estimate = (int) (balance / usage);
        Calendar c;
        SimpleDateFormat month_date;
        c = Calendar.getInstance();
        // Adding days past the end of the year works because Calendar is lenient by default and
        // rolls the overflow into the next year.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + estimate);
        // The pattern uses the device's default locale, so the month abbreviation follows the
        // system language.
        month_date = new SimpleDateFormat("MMM");
        expiryFields.add(String.valueOf(month_date.format(c.getTime())).concat(" ").concat(String.valueOf(c.get(Calendar.DATE))));
        // The second item is validity minus the estimate; for example, 10 and 4 give "6".
        expiryFields.add(String.valueOf(validity - estimate));
        return expiryFields;
    }


    /**
     * True only strictly between 0 and 50 MB. A balance of exactly 0 is left to isDataBalanceZero.
     */
    public static boolean isDataBalanceRunningLow() {
        double balance = DataCardPrefs.getInstance().getDataBalance();
        return (balance < 50) && (balance > 0);
    }

    /**
     * Accepts balances from 0 up to but not including 1 MB. A balance such as 0.5 satisfies both
     * this and isDataBalanceRunningLow, so both alerts can be collected together.
     */
    public static boolean isDataBalanceZero() {
        double balance = DataCardPrefs.getInstance().getDataBalance();
        return (balance != -1) && balance >= 0 && (balance < 1);
    }

    /**
     * Looks for plenty of data left just before expiry: validity of 0 to 2 days, a nonzero
     * seven-day average, at least 50 MB left, and at least four times what the remaining days
     * would use. With 100 MB a day and 2 days left, 800 MB or more qualifies; on the last day
     * (validity 0) only the 50 MB floor applies.
     */
    public static boolean isDataAvailableInSurplus(Context context) {
        double usage = DataCardUtilities.getAverageDailyUsageForApps(context, 7) / 1.048576E06F;
        double balance = DataCardPrefs.getInstance().getDataBalance();
        int validity = DataCardUtilities.getDaysUntilExpiry();
        return validity >= 0 && validity <= 2 && usage > 0
                && balance >= 50
                && balance >= usage * 4 * validity;
    }


    // Collects every alert whose condition currently holds
    public static ArrayList<AlertType> getApplicableAlerts(Context context) {
        // Insertion order matters: getSortedAlerts sorts stably, so alerts that share a priority
        // keep the order in which they are added here.
        ArrayList<AlertType> alerts = new ArrayList<>();
        // With the parent flag off, no alert of any kind is returned.
        boolean isParentOfGroup = isDataCardParentEnabled();

        if (isParentOfGroup) {
            // The accessibility alerts need only the data card setting, not canShowDataAlert, so
            // they can still appear without user info, a valid plan or a network connection.
            if (!AppUtils.isAccessibilityServiceEnabled(context) && DataCardPrefs.getInstance().isDataCardEnabled()) {
                alerts.add(AlertType.ACCESSIBILITY_IS_DISABLED);
                // Using more than 1 MB today adds the second accessibility alert alongside the
                // first one.
                if (DataCardUtilities.getTodayUsageMb() > 1) {
                    alerts.add(AlertType.NO_ACCESSIBILITY_BUT_HIGH_USAGE);
                }
            }

            if (canShowDataAlert()) {
                PreferenceStore mPrefs = PreferenceStore.getInstance();
                if (isDataExpiringToday()) {
                    alerts.add(AlertType.DATA_EXPIRES_TODAY);
                }
                // These preference flags default to 0, so an alert guarded by one stays off until
                // its key is stored as 1. The other checks have no such flag.
                if (mPrefs.getInt("dataBalanceIsZero", 0) == 1 && isDataBalanceZero()) {
                    alerts.add(AlertType.DATA_BALANCE_IS_ZERO);
                }
                if (mPrefs.getInt("dataBalanceRunningLow", 0) == 1 && isDataBalanceRunningLow()) {
                    alerts.add(AlertType.DATA_BALANCE_RUNNING_LOW);
                }
                if (mPrefs.getInt("dataAvailableInSurplus", 0) == 1 && isDataAvailableInSurplus(context)) {
                    alerts.add(AlertType.DATA_AVAILABLE_IN_SURPLUS);
                }
                if (isDataUsageHigherThanAverage(context)) {
                    alerts.add(AlertType.DATA_USAGE_HIGHER_THAN_AVERAGE);
                }
                if (isTopThreeAppsUsageHigh(context)) {
                    alerts.add(AlertType.TOP_THREE_APPS_CONSUMPTION_IS_HIGH);
                }
                if (mPrefs.getInt("presentDayUsageIsHigher", 0) == 1 && isPresentDayUsageHigher(context)) {
                    alerts.add(AlertType.PRESENT_DAY_USAGE_IS_HIGHER);
                }
                // Both talk-time checks also require the secondary SIM type, which they test
                // inside.
                if (isTalkTimeLow()) {
                    alerts.add(AlertType.LOW_TALKTIME);
                }
                if (isTalkTimeExpiringToday()) {
                    alerts.add(AlertType.TALKTIME_EXPIRES_TODAY);
                }

            }
        }
        return alerts;
    }

    /**
     * True on a secondary SIM when talk time expires in 0 or 1 days. Negative day counts are
     * excluded, and any exception gives false.
     */
    private static boolean isTalkTimeExpiringToday() {
        boolean canShow = false;
        try {
            canShow = DataCardPrefs.getInstance().isSimTypeSecondary() &&DataCardPrefs.getInstance().getTalkTimeExpiryDays()<=1 && DataCardPrefs.getInstance().getTalkTimeExpiryDays() >= 0;
        } catch (Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
        return canShow;
    }

    /**
     * True on a secondary SIM when the talk-time balance is between 0 and 10 inclusive. Any
     * exception gives false.
     */
    private static boolean isTalkTimeLow() {
        boolean canShow = false;
        try {
            canShow = DataCardPrefs.getInstance().isSimTypeSecondary() && DataCardPrefs.getInstance().getTalkTimeBalance() <= 10 && DataCardPrefs.getInstance().getTalkTimeBalance() >= 0;
        } catch (Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
        return canShow;
    }

    // Lower values are shown first
    public static int getPriority(AlertType alertType) {
        // Starts at 4, which DATA_EXPIRES_TODAY and LOW_TALKTIME keep because their case breaks
        // without assigning. The full order is: balance zero 1, running low 2, talk time expires
        // 3, those two at 4, accessibility 5, above average 6, today higher 7, top three apps 8,
        // surplus 9, and no accessibility but high usage 10.
        int priority = 4;
        switch (alertType) {
            case DATA_EXPIRES_TODAY:
            case LOW_TALKTIME:
                break;
            case DATA_BALANCE_RUNNING_LOW:
                priority = 2;
                break;
            case DATA_BALANCE_IS_ZERO:
                priority = 1;
                break;
            case DATA_AVAILABLE_IN_SURPLUS:
                priority = 9;
                break;
            case DATA_USAGE_HIGHER_THAN_AVERAGE:
                priority = 6;
                break;
            case PRESENT_DAY_USAGE_IS_HIGHER:
                priority = 7;
                break;
            case TOP_THREE_APPS_CONSUMPTION_IS_HIGH:
                priority = 8;
                break;
            case ACCESSIBILITY_IS_DISABLED:
                priority = 5;
                break;
            case NO_ACCESSIBILITY_BUT_HIGH_USAGE:
                priority = 10;
                break;
            case TALKTIME_EXPIRES_TODAY:
                priority = 3;
                break;
            default:
                // Every current constant has a case, so this applies only to a constant added
                // without one, which would then rank ahead of all others.
                priority = 0;
                break;
        }
        return priority;
    }

    public static double getCurrentDataBalance() {
        return DataCardPrefs.getInstance().getDataBalance();
    }

    /**
     * Returns true only when an earlier time is stored and more than six whole hours have passed
     * since it. With nothing stored, it returns false.
     */
    public static boolean canShowAccessibilityNotification(Context context) {
        Long lastAccesibilityNotificationTime = (Long) PreferenceStore.getObject("lastNotificationForAccessibilityPermission", Long.class);
        if (lastAccesibilityNotificationTime != null && lastAccesibilityNotificationTime > 0) {
            // Integer division floors to whole hours, so 6 hours 59 minutes counts as 6 and still
            // gives false.
            long hoursSinceLast = (Calendar.getInstance().getTimeInMillis() - lastAccesibilityNotificationTime) / 3600000L;
            return hoursSinceLast > 6;
        }
        return false;
    }

    /**
     * Reads the time that showDataCardAlert stored under the alert's enum name. The result is null
     * when that alert was never shown.
     */
    public static Long getLastShownTime(Context context, AlertType alertType) {
        return (Long) PreferenceStore.getObject(alertType.name(), Long.class);
    }

    /**
     * Requires at least three stored days. Today's byte count must exceed twice the three-day
     * average, and that average must itself be at least 50 MiB (5.24288E07 is 50 times 1,048,576).
     */
    public static boolean isPresentDayUsageHigher(Context context) {
        if (DataCardUtilities.getStoredDayCount() >= 3) {
            float lastThreeDaysUsage = DataCardUtilities.getAverageDailyUsage(3);
            if (lastThreeDaysUsage < 1) {
                return false;
            }
            DailyUsageRecord todayRec = DataCardUtilities.getTodayDataSummary();
            // For example, an average of 60 MiB needs more than 120 MiB today. A null summary for
            // today gives false.
            if (todayRec != null && todayRec.getUsageBytes() > (2 * lastThreeDaysUsage) && (lastThreeDaysUsage >= 5.24288E07F)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds up the background usage of the first three entries of the usage map sorted in
     * descending order and reports whether the sum exceeds 104,857,600 bytes, which is 100 MiB.
     * With fewer than three apps, the loop simply sums those present.
     */
    public static boolean isTopThreeAppsUsageHigh(Context context) {
        boolean thresholdReached = false;

        // The cast holds only if sortByDataDesc returns a LinkedHashMap. Its iteration order
        // decides which three apps count.
        LinkedHashMap<Integer, AppUsageDetail> mobileDataMap = (LinkedHashMap<Integer, AppUsageDetail>) DataCardUtilities.sortByDataDesc(DataCardUtilities.getFilteredUsage(context, 6));

        Iterator<Integer> iter = mobileDataMap.keySet().iterator();
        long total = 0;
        for (int i = 0; iter.hasNext() && i < 3; i++) {
            AppUsageDetail record = mobileDataMap.get(iter.next());
            total += record.getBackgroundUsage();
        }
        if (total > 104857600L) {
            thresholdReached = true;
        }
        return thresholdReached;
    }

    /**
     * Computes the same top-three sum as isTopThreeAppsUsageHigh, converted to whole MB for the
     * alert text.
     */
    public static int getTopThreeAppsUsageMb() {
        LinkedHashMap<Integer, AppUsageDetail> mobileDataMap =
                (LinkedHashMap<Integer, AppUsageDetail>) DataCardUtilities
                        .sortByDataDesc(DataCardUtilities.getFilteredUsage(ZalretoApplication.getInstanceContext(),
                                6));

        Iterator<Integer> iter = mobileDataMap.keySet().iterator();
        float total = 0;
        for (int i = 0; iter.hasNext() && i < 3; i++) {
            AppUsageDetail record = mobileDataMap.get(iter.next());
            // Each app's usage is divided with long arithmetic before the cast, which drops its
            // fraction. Three apps of 1.9 MiB each therefore sum to 3, not 5.7.
            total += (float) (record.getBackgroundUsage() / 1048576L);
        }
        return Math.round(total);
    }

    /**
     * Returns the stored counter as an Integer, which is null when the key was never written.
     */
    public static Integer getAccessibilityNotificationCount(Context context) {
        return (Integer) PreferenceStore.getObject("accessibilityNotificationCount", Integer.class);
    }

    /**
     * Builds the status message from the first key of the map, which is the top-priority alert
     * when the map comes from getSortedAlerts. It passes isForSam as true, so talk-time alerts
     * start no subscription and return content instead of null. An empty map yields an unfilled
     * StatusMessage.
     */
    public static StatusMessage buildSamMessage(LinkedHashMap<AlertType, Integer> alertsMap) {
        StatusMessage message = new StatusMessage();
        if (!alertsMap.isEmpty()) {
            Iterator<AlertType> alertTypeIterator = alertsMap.keySet().iterator();
            if (alertTypeIterator.hasNext()) {
                DataCardNotification dcNotification = createAlertData(alertTypeIterator.next(), true);
                message.setMessage(dcNotification.getSamMessage());
                message.setCtaType(dcNotification.getCtaActionType());
                message.setTimeStamp(Calendar.getInstance().getTimeInMillis());
            }
        }
        return message;
    }


    /**
     * Orders the entries by ascending Integer value and copies them into a LinkedHashMap, so
     * iteration follows that order. The declared HashMap type hides this, which is why
     * getSortedAlerts casts the result back.
     */
    public static HashMap<AlertType, Integer> sortByValue(HashMap<AlertType, Integer> alertTypeSet) {
        List<Map.Entry<AlertType, Integer>> list = new LinkedList<>(alertTypeSet.entrySet());

        // Collections.sort is stable, so equal priorities keep their input order.
        Collections.sort(list, new Comparator<Object>() {
            public int compare(Object o1, Object o2) {
                return ((Comparable<Integer>) ((Map.Entry<AlertType, Integer>) (o1)).getValue()).compareTo(((Map.Entry<AlertType, Integer>) (o2)).getValue());
            }
        });

        HashMap<AlertType, Integer> sortedHashMap = new LinkedHashMap<>();
        for (Map.Entry<AlertType, Integer> entry : list) {
            sortedHashMap.put(entry.getKey(), entry.getValue());
        }

        return sortedHashMap;
    }

    /**
     * Builds the recommended-plans query from a day count, the total usage between day and toDay,
     * and the network generation label.
     */
    public static String getRecommendedPlansUrl() {
        int toDay = DataUsageUtil.computeDayOffset(6);
        int day = toDay;
        // day is one less than toDay when toDay exceeds 1. A toDay of 6 queries usage from day 5
        // to 6, while a toDay of 1 stays 1.
        if (day > 1) {
            day--;
        }
        return "https://sdk01.datacard.example/feed/datarecommended?days=" + toDay +
                "&usage=" + String.valueOf(DataUsageUtil.buildDailyUsage(day, toDay).getTotalUsage()) + "&network="
                + DataUsageUtil.networkGenerationLabel();
    }


    /**
     * Builds the title, message, SAM message and call to action for the given alert.
     * Talk time alerts are posted once the cash balance is loaded; for them null is
     * returned when the data is not meant for SAM.
     */
    public static DataCardNotification createAlertData(AlertType alertType, boolean isForSam) {

        // Starts with empty strings and an empty call-to-action list, so a constant that reaches
        // default returns a notification with empty fields rather than null.
        DataCardNotification dcNotification = new DataCardNotification();

        String notificationNative_title = "";
        String notificationNative_msg = "";
        String sam_msg = "";
        List<Feed.CallToAction2> ctaList = new ArrayList<>();
        String garmefenAction_msg = "";


        // Each branch fills the title, text, status message, action message, call to action and
        // action type. The shared setters after the switch then copy these locals into the
        // notification.
        switch (alertType) {
            case DATA_EXPIRES_TODAY:
                notificationNative_title = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_expires_today_title);
                notificationNative_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_expires_today);
                sam_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_expires_today_title);
                Feed.CallToAction2 cta = new Feed.CallToAction2();
                cta.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_recharge_now_string);
                cta.deeplink = "garmefen://garmefen/user/data_card_quick_recharge";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_datapackexpirestoday_1_string);
                dcNotification.setActionType(ActionType.rechargeNow);
                ctaList.add(cta);
                break;
            case DATA_BALANCE_RUNNING_LOW:
                notificationNative_title = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_balance_running_low_title);
                notificationNative_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_balance_running_low);
                sam_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_balance_running_low_title);
                Feed.CallToAction2 ctaBalanceLowered = new Feed.CallToAction2();
                ctaBalanceLowered.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_recharge_now_string);
                ctaBalanceLowered.deeplink = "garmefen://garmefen/user/data_card_quick_recharge";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_databalance50MB_1_string);
                dcNotification.setActionType(ActionType.rechargeNow);
                ctaList.add(ctaBalanceLowered);
                break;
            case DATA_BALANCE_IS_ZERO:
                notificationNative_title = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_balance_is_zero_title);
                notificationNative_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_balance_is_zero);
                sam_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_balance_is_zero_title);
                Feed.CallToAction2 ctaBalanceZero = new Feed.CallToAction2();
                ctaBalanceZero.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_recharge_now_string);
                ctaBalanceZero.deeplink = "garmefen://garmefen/user/data_card_quick_recharge";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_databalance0MB_1_string);
                dcNotification.setActionType(ActionType.rechargeNow);
                ctaList.add(ctaBalanceZero);
                break;
            case DATA_AVAILABLE_IN_SURPLUS:
                notificationNative_title = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_available_in_surplus_title);
                // The surplus text is built in code from the current days to expiry and the
                // formatted balance. The same text serves as both the status message and the
                // notification message.
                int validity = DataCardUtilities.getDaysUntilExpiry();
                String balanceText = DataCardUtilities.formatDataSize((float) getCurrentDataBalance());
                sam_msg = "You still have " + balanceText + " balance (expires in " + validity + " days). Watch videos, play music and do whatever you like!";
                notificationNative_msg = sam_msg;
                Feed.CallToAction2 ctaExploreTrending = new Feed.CallToAction2();
                ctaExploreTrending.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_explore_best_of_social);
                ctaExploreTrending.deeplink = "garmefen://garmefen/tab/home/19";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_lotsofdataleft_1_string);
                dcNotification.setActionType(ActionType.none);
                ctaList.add(ctaExploreTrending);
                break;
            case DATA_USAGE_HIGHER_THAN_AVERAGE:
                // Relies on getRunOutEstimate returning exactly two items: the run-out date, then
                // the days before validity ends.
                List<String> expiryFields = getRunOutEstimate();
                sam_msg = "Based on your usage, you may run out of data by " + expiryFields.get(0) + " (" + expiryFields.get(1) + " days before validity)";
                notificationNative_title = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_data_usage_higher_than_average_title);
                Feed.CallToAction2 viewRecommendations = new Feed.CallToAction2();
                viewRecommendations.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_view_recommendations_string);
                viewRecommendations.deeplink = "garmefen://garmefen/user/recommended_plans";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_dataexpiressoon_1_string);
                dcNotification.setActionType(ActionType.recommendedPlans);
                ctaList.add(viewRecommendations);
                notificationNative_msg = sam_msg;
                break;
            case PRESENT_DAY_USAGE_IS_HIGHER:
                notificationNative_title = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_present_day_usage_is_higher_title);
                notificationNative_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_todays_data_is_higher_than_average);
                sam_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_present_day_usage_is_higher_title);
                Feed.CallToAction2 viewUsageHigherThanAverage = new Feed.CallToAction2();
                viewUsageHigherThanAverage.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_view_usage_string);
                viewUsageHigherThanAverage.deeplink = "garmefen://garmefen/user/data_card_details";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_todayusagehigh_1_string);
                dcNotification.setActionType(ActionType.viewDetails);
                ctaList.add(viewUsageHigherThanAverage);
                break;
            case TOP_THREE_APPS_CONSUMPTION_IS_HIGH:
                int threeApps = getTopThreeAppsUsageMb();
                String usage_str = " MB";

                // show the total in GB once it reaches 1000 MB
                if (threeApps >= 1000) {
                    // Integer division truncates, so 1999 MB shows as 1 GB and the message then
                    // says more than 1 GB.
                    threeApps /= 1000;
                    usage_str = " GB";
                }
                notificationNative_title = String.format(ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_three_apps_usage), String.valueOf(threeApps), usage_str);
                notificationNative_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_top_three_apps_consumption_is_high_title);
                sam_msg = "Hey! 3 apps have used more than " + String.valueOf(threeApps) + usage_str + " without your notice";
                Feed.CallToAction2 viewUsageForThreeApps = new Feed.CallToAction2();
                viewUsageForThreeApps.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_view_usage_string);
                viewUsageForThreeApps.deeplink = "garmefen://garmefen/user/data_card_details";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_3appsusage_1_string);
                ctaList.add(viewUsageForThreeApps);
                dcNotification.setActionType(ActionType.viewDetails);
                break;
            case ACCESSIBILITY_IS_DISABLED:
                notificationNative_title = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_please_enable_accessibility_service_title);
                notificationNative_msg = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_please_enable_accessibility_service);
                sam_msg = "";
                Feed.CallToAction2 viewUsageSettings = new Feed.CallToAction2();
                viewUsageSettings.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_turn_on_string);
                viewUsageSettings.deeplink = "garmefen://garmefen/user/accessibility_permission";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_turnontracking_1_string);
                ctaList.add(viewUsageSettings);
                dcNotification.setActionType(ActionType.none);
                break;
            case NO_ACCESSIBILITY_BUT_HIGH_USAGE:
                notificationNative_title = "You have used " + Math.round(DataCardUtilities.getTodayUsageMb()) + " MB";
                notificationNative_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_data_tracking_on_message);
                sam_msg = "";
                Feed.CallToAction2 viewNoAccessibilityUsage = new Feed.CallToAction2();
                viewNoAccessibilityUsage.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_turn_on_string);
                viewNoAccessibilityUsage.deeplink = "garmefen://garmefen/user/accessibility_permission";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_turnontracking_2_string);
                ctaList.add(viewNoAccessibilityUsage);
                dcNotification.setActionType(ActionType.none);

                break;
            case LOW_TALKTIME:
                notificationNative_title = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_low_talk_time);
                // These locals are used only when isForSam is true. Otherwise the subscriber
                // builds its own copy, and this method returns null before reaching the shared
                // setters.
                notificationNative_msg = "Current balance is " + ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_rupees_unicode) + String.valueOf(DataCardPrefs.getInstance().getTalkTimeBalance()) + ". Recharge now on Rechargely in few seconds.";
                sam_msg = "";

                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_lowtalktime_1_string);
                // The cash lookup is subscribed on the io scheduler, so onNext runs off the
                // calling thread and may post after this method has returned.
                rx.subscriptions.CompositeSubscription subscription = new rx.subscriptions.CompositeSubscription();
                // post the alert once the cash balance has been loaded
                if (!isForSam) subscription.add(ZalretoApplication.getInstance().component().cashService().getLoyaltyPoints().subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(new rx.Subscriber<GarmeFenCash>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Errors are ignored, so if the cash lookup fails, no talk-time
                            // notification is posted, even though showDataCardAlert has already
                            // recorded this alert as shown.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(GarmeFenCash garmeFenCash) {
                                // Builds a fresh notification inside the callback rather than
                                // using the outer one, which the method has already dropped by
                                // returning null.
                                DataCardNotification dcNotification = new DataCardNotification();
                                List<Feed.CallToAction2> ctaList = new ArrayList<>();
                                String title = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_low_talk_time);
                                String text = "Current balance is " + ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_rupees_unicode) + String.valueOf(DataCardPrefs.getInstance().getTalkTimeBalance()) + ". Recharge now on Rechargely in few seconds.";
                                String garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_lowtalktime_1_string);

                                // With at least 1 point of cash available, the text switches to
                                // the redeem wording and its matching action message. A null
                                // result keeps the balance wording.
                                if (garmeFenCash != null && garmeFenCash.pointsAvailable >= 1) {
                                    text = "Redeem your " + ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_rupees_unicode) + String.valueOf(garmeFenCash.pointsAvailable) + " Rechargely cash to recharge your mobile now.";
                                    garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_lowtalktime_withhc_1_string);
                                }
                                Feed.CallToAction2 cta = new Feed.CallToAction2();
                                cta.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_recharge_now_string);
                                cta.deeplink = "garmefen://garmefen/user/data_card_quick_recharge";
                                ctaList.add(cta);
                                dcNotification.setActionType(ActionType.rechargeNow);

                                dcNotification.setTitle(title);
                                dcNotification.setText(text);
                                dcNotification.setSamMessage("");
                                dcNotification.setActionMessage(garmefenAction_msg);
                                dcNotification.setCallToActions(ctaList);
                                postAlertNotification(dcNotification);
                            }
                        }));

                // A null return tells showDataCardAlert that this alert has already been handed to
                // the callback. The callback only runs when isForSam is false, so building the SAM
                // message posts nothing.
                if (!isForSam) {
                    return null;
                }

                // Reached only for SAM. The recharge call to action is added here, and the shared
                // setters below still set the title, text and empty status message from the
                // locals.
                Feed.CallToAction2 ctaRechargeNow = new Feed.CallToAction2();
                ctaRechargeNow.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_recharge_now_string);
                ctaRechargeNow.deeplink = "garmefen://garmefen/user/data_card_quick_recharge";
                ctaList.add(ctaRechargeNow);
                dcNotification.setSamMessage("");
                dcNotification.setActionType(ActionType.rechargeNow);
                break;
            case TALKTIME_EXPIRES_TODAY:
                notificationNative_title = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_talk_time_expires_string);
                notificationNative_msg = String.format(ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_talk_time_expires_content_string), ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_rupees_unicode), DataCardPrefs.getInstance().getTalkTimeBalance());
                sam_msg = "";
                garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_talktimeexpirestoday_1_string);
                rx.subscriptions.CompositeSubscription CompositeSubscription = new rx.subscriptions.CompositeSubscription();
                // post the alert once the cash balance has been loaded
                if (!isForSam) CompositeSubscription.add(ZalretoApplication.getInstance().component().cashService().getLoyaltyPoints().subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(new rx.Subscriber<GarmeFenCash>() {
                            @Override
                            public void onCompleted() {

                            }

                            // As in the low talk-time branch, a failed cash lookup posts nothing.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(GarmeFenCash garmeFenCash) {
                                // Mirrors the low talk-time callback, using the expiry title and
                                // an expiry text formatted with the talk-time balance.
                                DataCardNotification dcNotification = new DataCardNotification();
                                List<Feed.CallToAction2> ctaList = new ArrayList<>();
                                String title = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_talk_time_expires_string);
                                String text = String.format(ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_talk_time_expires_content_string), ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_rupees_unicode), DataCardPrefs.getInstance().getTalkTimeBalance());
                                String garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_talktimeexpirestoday_1_string);

                                // One point or more swaps in the redeem text and the variant of
                                // the expiry action message that mentions cash.
                                if (garmeFenCash != null && garmeFenCash.pointsAvailable >= 1) {
                                    text = "Redeem your " + ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_rupees_unicode) + String.valueOf(garmeFenCash.pointsAvailable) + " Rechargely cash to recharge your mobile now.";
                                    garmefenAction_msg = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_datacard_talktimeexpirestoday_withhc_1_string);
                                }
                                Feed.CallToAction2 cta = new Feed.CallToAction2();
                                cta.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_recharge_now_string);
                                cta.deeplink = "garmefen://garmefen/user/data_card_quick_recharge";
                                ctaList.add(cta);
                                dcNotification.setActionType(ActionType.rechargeNow);

                                dcNotification.setTitle(title);
                                dcNotification.setText(text);
                                dcNotification.setSamMessage("");
                                dcNotification.setActionMessage(garmefenAction_msg);
                                dcNotification.setCallToActions(ctaList);
                                postAlertNotification(dcNotification);
                            }
                        }));

                // Follows the same contract as LOW_TALKTIME: null when building a notification,
                // content when building for SAM.
                if (!isForSam) {
                    return null;
                }
                Feed.CallToAction2 rechargeTalktimeNow = new Feed.CallToAction2();
                rechargeTalktimeNow.text = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_recharge_now_string);
                rechargeTalktimeNow.deeplink = "garmefen://garmefen/user/data_card_quick_recharge";
                ctaList.add(rechargeTalktimeNow);
                dcNotification.setSamMessage("");
                dcNotification.setActionType(ActionType.rechargeNow);
                break;
            default:
                break;

        }

        // Reached by every branch except the talk-time ones when not building for SAM, since those
        // have already returned.
        dcNotification.setTitle(notificationNative_title);
        dcNotification.setText(notificationNative_msg);
        dcNotification.setSamMessage(sam_msg);
        dcNotification.setActionMessage(garmefenAction_msg);
        dcNotification.setCallToActions(ctaList);

        return dcNotification;

    }

    /**
     * Projects the expiry moment by adding the days until expiry to the current time and checks
     * whether it falls inside today's range. A validity of -1 returns false. A validity of 0 keeps
     * the current moment, so the result is true when today's range contains now; a validity of 1
     * moves the moment into tomorrow.
     */
    public static boolean isDataExpiringToday() {
        boolean value = false;
        DayRange todayRange = DataCardUtilities.getTodayRange();
        int validity = DataCardUtilities.getDaysUntilExpiry();
        if (validity != -1) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + validity);
            long expiryDay = calendar.getTimeInMillis();
            // The non-short-circuit & evaluates both comparisons, giving the same result as && for
            // these booleans.
            value = (expiryDay >= todayRange.getStart()) & (expiryDay <= todayRange.getEnd());
        }
        return value;
    }

    /**
     * A null payload, which createAlertData returns for talk-time alerts, is ignored. Otherwise
     * the payload is mapped to the framework's notification data and shown through the dispatcher.
     */
    public static void postAlertNotification(DataCardNotification payload) {
        if (payload != null) {
            NotificationData notification = NotificationDataMapper.toNotificationData(payload);
            NotificationDispatcher.getInstance().show(notification);
        }
    }

    // shows the sticky data card notification
    public static void showStickyNotification() {
        // Passing no payload leaves the title and data card text unset, and fixed mode makes the
        // notification ongoing under id 48.
        NotificationFeed.showDataCardNotification(buildNotification(null, true));
    }

    /**
     * Assembles the balance notification. The id and ongoing flag come from isFixed, the talk-time
     * and data balance strings from DataCardPrefs, plus the expiry label, optional payload text,
     * and a broadcast intent that carries the home tab deep link.
     */
    public static NotificationFeed.ImageNotificationData buildNotification(DataCardNotification payload, Boolean isFixed) {
        Context mContext = ZalretoApplication.getInstanceContext();
        NotificationFeed.ImageNotificationData notificationData = new NotificationFeed.ImageNotificationData();
        // Category 51 tags this as a data card notification. The ids 48 and 501 must match the
        // cancel methods below.
        notificationData.categoryId = 51;

        // Feed items are set only when the payload carries at least one data card action;
        // otherwise the field keeps its default.
        if (payload != null && payload.getDataCardActions() != null && payload.getDataCardActions().size() > 0) {
            notificationData.feedItems = payload.getDataCardActions();
        }


        if (isFixed) {
            notificationData.ongoing = true;
            notificationData.notificationId = 48;
        } else {
            notificationData.ongoing = false;
            notificationData.notificationId = 501;
        }

        DataCardPrefs prefs = DataCardPrefs.getInstance();
        // The value is cast to int after roundToTwoDecimals, which drops any fraction. Results at
        // or below zero are shown as 0.
        int talktimBalance = (int) DataCardPrefs.roundToTwoDecimals(prefs.getTalkTimeBalance());
        if (talktimBalance <= 0) {
            talktimBalance = 0;
        }
        notificationData.talktime = String.format(mContext.getResources().getString(AppResources.StringRes.tz_talktime_in_rupee), talktimBalance);
        notificationData.talktimeLabel = mContext.getResources().getString(AppResources.StringRes.tz_talktime_title);

        float mTempDataBalance = prefs.getDataBalance();
        // Written as !(x > 0) so that NaN, as well as zero and negative values, becomes 0.
        if (!(mTempDataBalance > 0)) {
            mTempDataBalance = 0;
        }
        notificationData.balanceLevel = Math.round(mTempDataBalance);

        // Above 1000 MB the balance is shown in GB with one decimal, rounded half up, so 1560 MB
        // gives 1.56 and is shown as 1.6 GB Left. Exactly 1000 MB stays on the MB path and is
        // shown as 1000 MB Left.
        if (mTempDataBalance > 1000) {
            notificationData.balance = String.valueOf(BigDecimal.valueOf(mTempDataBalance / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + " GB Left";
        } else {
            notificationData.balance = Math.round(mTempDataBalance) + " MB Left";
        }

        notificationData.expiryLabel = DataCardUtilities.getExpiryText();

        if (payload != null) {
            notificationData.dataCardText = payload.getText();
            notificationData.title = payload.getTitle();
        }

        // Action type 4, the notification id and the home tab deep link go to
        // ActionBroadcastReceiver. The payload text and title are added only when a payload
        // exists.
        Intent intent = new Intent(mContext, ActionBroadcastReceiver.class);
        intent.putExtra("action_type", 4);
        intent.putExtra("notification_id", notificationData.notificationId);
        intent.putExtra("deep_link", "garmefen://garmefen/tab/home/23");
        if (payload != null) {
            intent.putExtra("data_card_data_text", payload.getText());
            intent.putExtra("data_card_data_title", payload.getTitle());
            intent.putExtra("data_card_data_cta", payload.getTitle());
        }
        // The current time truncated to int serves as the request code, so calls made at different
        // times get distinct PendingIntents instead of matching an earlier one.
        notificationData.contentIntent = PendingIntent.getBroadcast(mContext,
                (int) System.currentTimeMillis(), intent, 0);

        return notificationData;
    }

    // returns the applicable alerts ordered by priority
    public static LinkedHashMap<AlertType, Integer> getSortedAlerts(Context context) {
        // Maps each applicable alert to its priority. The map is sorted only when it is non-empty;
        // an empty map is returned as it is.
        ArrayList<AlertType> alerts = getApplicableAlerts(context);
        LinkedHashMap<AlertType, Integer> alertsMap = new LinkedHashMap<>();
        if (!alerts.isEmpty()) {
            for (AlertType alertType : alerts) {
                alertsMap.put(alertType, getPriority(alertType));
            }
            // The cast works because sortByValue builds a LinkedHashMap.
            alertsMap = (LinkedHashMap<AlertType, Integer>) sortByValue(alertsMap);
        }
        return alertsMap;
    }

    // posts the first alert not shown during the last week, otherwise only updates the SAM message
    public static void showDataCardAlert(Context context) {

        EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
        LinkedHashMap<AlertType, Integer> alertsMap = getSortedAlerts(context);
        StatusMessage message = new StatusMessage();
        // Walks the alerts in priority order. The first one not shown within seven days is the
        // only one posted, and the method returns right after it.
        for (AlertType key : alertsMap.keySet()) {
            if (wasShownInLastWeek(context, key)) {
                continue;
            }

            DataCardNotification dcNotification = createAlertData(key, false);
            // Stored before the null check, so a talk-time alert handed to its callback also
            // restarts the eight-hour interval read by isNotificationIntervalElapsed.
            PreferenceStore.putObject("lastDataCardNotificationTimeStamp", Calendar.getInstance().getTimeInMillis());

            if (dcNotification == null) {
                // A null result means the talk time alert is posted by its callback, so its
                // per-alert time is stored and no further alert is posted.
                PreferenceStore.putObject(key.name(), Calendar.getInstance().getTimeInMillis());
                return;
            }


            // Marks the notification as not for SAM before it is posted.
            dcNotification.setForSam(false);
            postAlertNotification(dcNotification);
            // Saved under the alert's enum name, which wasShownInLastWeek reads back to hold the
            // alert off for seven days.
            PreferenceStore.putObject(key.name(), Calendar.getInstance().getTimeInMillis());

            // The status message comes from the posted alert, so accessibility alerts store and
            // publish an empty message here.
            message.setMessage(dcNotification.getSamMessage());
            message.setTimeStamp(Calendar.getInstance().getTimeInMillis());
            message.setCtaType(dcNotification.getCtaActionType());
            PreferenceStore.putObject("dataCardSamMessage", message);

            eventBus.post(EventKeys.datacardEvent, message);
            return;
        }

        // Reached when every alert was shown within the week or none applies. The top alert's
        // message is refreshed without posting a notification, and an empty message, such as those
        // of the talk-time and accessibility alerts, is neither stored nor published.
        StatusMessage msg = buildSamMessage(alertsMap);
        if (!TextUtils.isEmpty(msg.getMessage())) {
            PreferenceStore.putObject("dataCardSamMessage", msg);
            eventBus.post(EventKeys.datacardEvent, msg);
        }
    }

    //checks user info, data card setting, plan validity of a secondary sim and network connection
    public static boolean canShowDataAlert() {
        // True only when user info is stored, the data card is enabled and the network is
        // connected. A secondary SIM also needs a valid plan.
        boolean canShowdataAlert = false;
        if (UserManager.getInstance().hasUserInfo() && DataCardPrefs.getInstance().isDataCardEnabled()) {
            boolean isValid = true;
            if (DataCardPrefs.getInstance().isSimTypeSecondary() && !DataCardUtilities.hasValidPlan()) {
                isValid = false;
            }

            if (DataCardUtilities.isNetworkConnected()) {
                canShowdataAlert = isValid;
            }
        }
        return canShowdataAlert;
    }

    //true when no data card notification was sent during the last eight hours
    public static boolean isNotificationIntervalElapsed() {
        // Also true when no timestamp has been stored yet.
        boolean canShow = false;
        Long lastNotificationTime = (Long) PreferenceStore.getObject("lastDataCardNotificationTimeStamp", long.class);
        if (lastNotificationTime != null) {
            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();
            long eightHoursInMillis = 28800000L;
            // Strictly more than eight hours (28,800,000 ms) must have passed, so exactly eight
            // hours still gives false.
            canShow = currentTime - eightHoursInMillis > lastNotificationTime;
        } else {
            canShow = true;
        }
        return canShow;
    }

    //true when this alert was shown within the last seven days
    public static boolean wasShownInLastWeek(Context context, AlertType key) {
        // Returns false for an alert that was never shown.
        boolean show = false;
        Long lastShown = getLastShownTime(context, key);
        if (lastShown != null) {
            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();
            long lastCheckTime = (long) currentTime - 604800000L;
            // The bound is inclusive: an alert shown exactly 604,800,000 ms (seven days) ago still
            // counts as shown this week.
            show = lastCheckTime <= lastShown;
        }
        return show;
    }

    //return whether we need to show the data card in the system notification bar
    public static boolean shouldShowSystemNotification() {
        boolean showNotification = false;
        DataCardPrefs prefs = DataCardPrefs.getInstance();
        // Needs the card enabled, the system bar preference stored as 1 (a missing key reads as
        // -1), and a SIM that is not primary.
        if (prefs.isDataCardEnabled() && PreferenceStore.getInstance().getInt("system_notification_bar_for_data_card", -1) == 1 && !prefs.isSimTypePrimary()) {
            if (DataCardUtilities.hasValidPlan() && DataCardUtilities.isNetworkConnected()) {
                // Both balances must be something other than -1, a value that isDataBalanceZero
                // also excludes for the data balance.
                if (prefs.getTalkTimeBalance() != -1 && prefs.getDataBalance() != -1) {
                    showNotification = true;
                }
            }
        }
        return showNotification;
    }

    //cancel the sticky notification
    // Called after a USSD balance reply is parsed (UssdBalanceParser).

    /** A data card alert may be posted now: the card is on and the eight-hour interval has passed. */
    public static boolean isDataCardReminderDue() {
        // canShowDataAlert also requires user info and a network connection, not only the card
        // setting.
        return canShowDataAlert() && isNotificationIntervalElapsed();
    }

    public static void notifyDataCardAlerts(Context context) {
        // Plain delegate to showDataCardAlert.
        showDataCardAlert(context);
    }

    public static boolean shouldShowSystemNotificationBar() {
        // Gives the same result as shouldShowSystemNotification.
        return shouldShowSystemNotification();
    }

    /** Shows (or refreshes) the sticky talk time and data balance notification. */
    public static void postTalktimeSummary() {
        showStickyNotification();
    }

    public static void cancelStickyNotification() {
        // Cancels id 48, which buildNotification assigns to the fixed, ongoing variant.
        NotificationManager mNotificationManager = (NotificationManager) ZalretoApplication.getInstanceContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(48);
    }

    //cancel the non-sticky data card notification
    public static void cancelRechargeReminderNotification() {
        NotificationManager mNotificationManager = (NotificationManager) ZalretoApplication.getInstanceContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels id 501, which buildNotification assigns to the non-fixed variant.
        mNotificationManager.cancel(501);
    }

    public static boolean isDataCardParentEnabled() {
        // Reads 0 when the key is absent, so every alert stays off until this flag is stored as 1.
        // getApplicableAlerts checks it before anything else.
        return PreferenceStore.getInstance().getInt("dataCardParent", 0) == 1;
    }
}
