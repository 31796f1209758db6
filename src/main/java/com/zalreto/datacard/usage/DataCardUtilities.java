/*
 * Works out how much mobile data the device and each app has used, today and over past days, and
 * turns the results into averages, colours and text for display. Live figures come from kernel
 * counters under /proc, which count up from boot. Those live figures are combined with a baseline
 * snapshot kept in PreferenceStore and with rows already stored in the usage tables;
 * initDailyUsage seeds that snapshot. The same class also schedules the background task and the
 * daily alarm, and checks network, storage and plan settings. getExpiryText writes the static
 * expiryColor and expired fields, and getExpiryColor and getExpiryIcon read them back afterwards,
 * so it has to be called first.
 */
package com.zalreto.datacard.usage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.database2.AppUsageTable;
import com.zalreto.database2.DailyAppUsageTable;
import com.zalreto.database2.DailyUsageTable;
import com.zalreto.database2.ReferenceUsageTable;
import com.zalreto.datacard.model.AppUsageDetail;
import com.zalreto.datacard.model.AppUsageRecord;
import com.zalreto.datacard.model.DailyUsageRecord;
import com.zalreto.datacard.model.DayRange;
import com.zalreto.datacard.model.DeviceInfo;
import com.zalreto.datacard.model.UptimeInfo;
import com.zalreto.datacard.model.UsageSnapshot;
import com.zalreto.datacard.plan.SimInfo;
import com.zalreto.datacard.service.DataCardAlarmReceiver;
import com.zalreto.datacard.service.DataCardScheduler;
import com.zalreto.utilities.Logger;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;

import java.io.File;
import java.math.BigDecimal;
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
import java.util.Scanner;
import java.util.Set;

/**
 * Various utility methods for working with data card usage information
 */
public class DataCardUtilities {

    final private static String LOG_TAG = "DataCardUtilities";

    /**
     * These thresholds are read by getUsageColor, which picks one of three colour bands from them.
     */
    public final static int LOW_USAGE_LIMIT = 250;
    public final static int MEDIUM_USAGE_LIMIT = 500;

    /**
     * Only getExpiryText writes this value, and it is read back through getExpiryColor. Until
     * getExpiryText has run it holds 0, and after that it keeps whatever the most recent call set.
     */
    public static int expiryColor;
    /**
     * Only getExpiryText writes this flag, and getExpiryIcon returns the red icon while it is
     * true. It is false until getExpiryText sets it.
     */
    public static boolean expired;

    /**
     * Creates the uptime information for the current device
     *
     * @return {@link UptimeInfo}
     */
    private static UptimeInfo createUptimeInfo() {
        // SystemClock.elapsedRealtime counts milliseconds since boot, including time spent in deep
        // sleep.
        long elapsedTime = SystemClock.elapsedRealtime();
        UptimeInfo uptimeInfo = new UptimeInfo();
        long elapsedSeconds = elapsedTime / 1000L;
        // A day is 86400 seconds, and integer division truncates, so 1.9 days of uptime gives
        // elapsedDays = 1.
        long elapsedDays = elapsedSeconds / 86400L;
        long elapsedHours;
        long elapsedMinutes;
        if (elapsedDays > 0) {
            elapsedHours = elapsedDays * 24L;
            elapsedMinutes = elapsedHours * 60L;
        } else {
            elapsedHours = elapsedSeconds / 3600L;
            if (elapsedHours > 0) {
                elapsedMinutes = elapsedHours * 60L;
            } else {
                elapsedMinutes = elapsedSeconds / 60L;
            }
        }
        uptimeInfo.setDays(elapsedDays);
        uptimeInfo.setHours(elapsedHours);
        uptimeInfo.setMinutes(elapsedMinutes);
        uptimeInfo.setElapsedTime(elapsedTime);

        return uptimeInfo;
    }

    /**
     * Saves a set of {@link AppUsageRecord} objects to the database
     *
     * @param usageRecords set of {@link AppUsageRecord} objects
     */
    public static void saveRecords(List<AppUsageRecord> usageRecords) {
        // Each record is an upsert keyed on package name: an existing row is updated, otherwise a
        // new row is inserted. Every record has its own try, so a failing record is logged and the
        // remaining ones are still saved.
        for (AppUsageRecord usageRecord : usageRecords) {
            try {
                if (ReferenceUsageTable.existsByPackage(usageRecord.getPackageName())) {
                    ReferenceUsageTable.updateUsage(usageRecord);
                } else {
                    ReferenceUsageTable.insertUsage(usageRecord);
                }
            } catch (Exception e) {
                Logger.log(LOG_TAG, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Whether there are records stored in the app usage table
     *
     * @return true if there are stored usage records
     */
    public static boolean hasStoredRecords(){
        // If the table read throws, the exception is logged and the method reports no records. A
        // false result can therefore mean an empty table, a null list or a failed read.
        boolean hasRecords = false;
        try{
            List<AppUsageRecord> usageRecords = ReferenceUsageTable.getAll();
            if (usageRecords != null && !usageRecords.isEmpty()){
                hasRecords = true;
            }
        } catch (Exception e){
            Logger.log(LOG_TAG,e.getLocalizedMessage());
        }

        return hasRecords;
    }

    /**
     * Returns the excluded package names
     *
     * @return list of excluded package names
     */
    public static List<String> getExcludedPackages() {
        // A new list is built on every call, so a caller that changes it does not affect later
        // calls.
        List<String> excludePackages = new ArrayList<String>();
        excludePackages.add("com.zalreto.directtalk");
        return excludePackages;
    }

    /**
     * Stores a list of {@link Long} containing start
     * and end milliseconds for {@param dayAgo} days ago
     *
     * @param dayAgo number of days to make the range
     * @return list containing start and end millisecond values
     */
    public static List<Long> getDayRangeMillis(int dayAgo) {
        // Hour, minute, second and millisecond are reset below, so both bounds fall on whole-day
        // edges.
        List<Long> millis = new ArrayList<Long>();

        // All three instances start at the current moment. today is only read, while startCal and
        // endCal are moved to the range bounds.
        Calendar today = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();

        // This branch is taken only in January, when the range would reach back before day 1, that
        // is when DATE < dayAgo + 1. For example, with DATE 2 and dayAgo 3: 2 - 4 = -2, so
        // daysRemaining is 2 and startCal becomes 31 - 1 = 30, the second-to-last day of the
        // previous year. endCal then moves back one day-of-year to the first, so the range covers
        // three whole days.
        if ((today.get(Calendar.MONTH) == 0) && (today.get(Calendar.DATE) - (dayAgo + 1)) < 0) {

            int daysRemaining = Math.abs(today.get(Calendar.DATE) - (dayAgo + 1));

            startCal.set(Calendar.YEAR, today.get(Calendar.YEAR)-1);
            startCal.set(Calendar.MONTH, Calendar.DECEMBER);
            startCal.set(Calendar.DAY_OF_MONTH, 31);
            startCal.set(Calendar.DATE, 31 - (daysRemaining - 1));

            // On the first day of the year, yesterday is the last day of the previous year. That
            // day is set directly here rather than by stepping day-of-year back from 1.
            if (today.get(Calendar.DATE) == 1) {
                endCal.set(Calendar.YEAR, today.get(Calendar.YEAR)-1);
                endCal.set(Calendar.MONTH, Calendar.DECEMBER);
                endCal.set(Calendar.DAY_OF_MONTH, 31);
            } else {
                endCal.set(Calendar.DAY_OF_YEAR, endCal.get(Calendar.DAY_OF_YEAR)-1);
            }

        } else {
            // endCal becomes yesterday and startCal lands dayAgo - 1 days before it, giving dayAgo
            // whole days that end yesterday. For example, today at day-of-year 100 with dayAgo 3
            // gives days 97 to 99. Callers that need today's figures add them separately.
            endCal.set(Calendar.DAY_OF_YEAR, endCal.get(Calendar.DAY_OF_YEAR)-1);
            startCal.set(Calendar.DAY_OF_YEAR, endCal.get(Calendar.DAY_OF_YEAR) - (dayAgo - 1));
        }

        // The end is pushed to the last millisecond of its day and the start to the first
        // millisecond of its day. A row stamped at any time on those days therefore falls inside
        // the inclusive range.
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);
        endCal.set(Calendar.MILLISECOND, 999);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        long startTime = startCal.getTimeInMillis();
        long endTime = endCal.getTimeInMillis();

        // Callers read the bounds by position: index 0 is the start and index 1 is the end.
        millis.add(startTime);
        millis.add(endTime);

        return millis;
    }

    /**
     * Whether the specified {@param timeInMillis} falls between 00:00 and 23:59 of the current day
     *
     * @param timeInMillis millisecond value to check
     * @return true if the given value falls on the current day
     */
    public static boolean isToday(Long timeInMillis) {
        // The current day's bounds are built from the local time zone that Calendar.getInstance
        // uses.
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        long startOfDayMilis = startOfDay.getTimeInMillis();

        // endOfDay is the same object as startOfDay, not a copy. This works only because
        // startOfDayMilis was read on the line before, so changing the fields afterwards no longer
        // affects it.
        Calendar endOfDay = startOfDay;
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        endOfDay.set(Calendar.MILLISECOND, 999);
        long endOfDayMilis = endOfDay.getTimeInMillis();

        // Both bounds are inclusive. A null argument throws when it is unboxed for the comparison.
        return (timeInMillis >= startOfDayMilis && timeInMillis <= endOfDayMilis);
    }

    /**
     * Looks up the top 3 usage data consumers
     *
     * @param context Android application context
     */
    public static void printTopUsage(Context context) {
        Map<Integer, AppUsageDetail> currentUsage = getTodayUsageByUid(context);
        // sortByDataDesc returns a LinkedHashMap, so iterating its keys visits the largest
        // consumers first.
        currentUsage = sortByDataDesc(currentUsage);

        Iterator<Integer> iterator = currentUsage.keySet().iterator();
        int maxResults = 3;
        int counter = 0;
        // The loop ends after three entries, or earlier if the map has fewer.
        while (iterator.hasNext() && counter < maxResults) {
            int key = iterator.next();
            AppUsageDetail appUsageDetail = currentUsage.get(key);
            counter++;
        }
    }

    /**
     * Returns false when there is no active network. It returns true only when the active
     * network's type is TYPE_MOBILE, so an active Wi-Fi connection gives false.
     */
    public static boolean isOnMobileNetwork(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Collects and transforms the device information along with telephony information into {@link DeviceInfo} object
     *
     * @param androidContext Android application context
     * @return {@link DeviceInfo} object containing information about the {@param androidContext} device
     */
    public static DeviceInfo getDeviceInfo(Context androidContext) {
        // If any SimInfo call throws, the partly filled object is dropped and null is returned, so
        // callers must check for null.
        DeviceInfo deviceInfo = null;
        try {
            SimInfo simInfo = SimInfo.getInstance(androidContext);
            deviceInfo = new DeviceInfo();
            deviceInfo.setManufacturer(Build.MANUFACTURER);
            deviceInfo.setModel(Build.MODEL);
            deviceInfo.setVersionCode(Build.VERSION.SDK_INT);
            deviceInfo.setDualSim(simInfo.isDualSim());
            deviceInfo.setSim1Ready(simInfo.isSim1Present());
            deviceInfo.setSim2Ready(simInfo.isSim2Present());
            deviceInfo.setDeviceIdSim1(simInfo.getIccId1());
            deviceInfo.setDeviceIdSim2(simInfo.getIccId2());
            deviceInfo.setOperatorNameSim1(simInfo.getCarrierName1());
            deviceInfo.setOperatorNameSim2(simInfo.getCarrierName2());
            deviceInfo.setMccSim1(simInfo.getMcc1());
            deviceInfo.setMccSim2(simInfo.getMcc2());
            deviceInfo.setMncSim1(simInfo.getMnc1());
            deviceInfo.setMncSim2(simInfo.getMnc2());
        } catch (Exception e) {
            Logger.log(LOG_TAG, e.getLocalizedMessage());
            deviceInfo = null;
        }
        return deviceInfo;
    }

    /**
     * Returns false only when building or scheduling the task throws; the exception is logged.
     */
    public static boolean scheduleDataCardTask(Context androidContext, long secondsFromNow) {
        boolean dataCardScheduled = true;
        try {
            // Because of setUpdateCurrent(true) and the fixed tag, a new call replaces a pending
            // task with the same tag instead of adding a second one. The task may run any time
            // from secondsFromNow to 60 seconds after that, on any network state.
            OneoffTask oneoffTask = new OneoffTask.Builder()
                .setService(DataCardScheduler.class)
                .setUpdateCurrent(true)
                .setTag("dataCardSchedule")
                .setRequiredNetwork(com.google.android.gms.gcm.Task.NETWORK_STATE_ANY)
                .setExecutionWindow(secondsFromNow, secondsFromNow + 60L)
                .build();
            GcmNetworkManager.getInstance(androidContext).schedule(oneoffTask);
        } catch (Exception e) {
            dataCardScheduled = false;
            Logger.log(LOG_TAG, e.getLocalizedMessage());
        }
        return dataCardScheduled;
    }

    /**
     * Unlike scheduleDataCardTask, nothing here is caught, so a scheduling failure reaches the
     * caller. A null currentUsageinMb throws when putLong unboxes it.
     */
    public static void scheduleBalanceTask(Context context, Long currentUsageinMb) {
        Bundle bundle = new Bundle();
        bundle.putLong("initialUsage", currentUsageinMb);
        // The task runs 50 to 60 seconds from now, and only with a connected network. It uses its
        // own tag, and DataCardScheduler receives the usage figure under the "initialUsage" extra.
        OneoffTask oneoffTask = new OneoffTask.Builder()
                .setService(DataCardScheduler.class)
                .setExtras(bundle)
                .setTag("dataCardBalanceScheduler")
                .setRequiredNetwork(com.google.android.gms.gcm.Task.NETWORK_STATE_CONNECTED)
                .setExecutionWindow(50, 60)
                .build();
        GcmNetworkManager.getInstance(context).schedule(oneoffTask);
    }

    /**
     * Gives the number of seconds from now until about 30 seconds before midnight, and
     * scheduleDailyAlarm uses it for the first trigger time.
     */
    public static long getSecondsUntilMidnight() {
        long secondsUntilMidnight;
        Calendar calendar = Calendar.getInstance();
        // From 23:58 on, the result is 0, so scheduleDailyAlarm's first trigger is immediate
        // rather than a day later.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 23 && calendar.get(Calendar.MINUTE) >= 58) {
            // we're very close to midnight, this job shouldn't run
            secondsUntilMidnight = 0;
        } else {

            int hoursLeft = calendar.get(Calendar.HOUR_OF_DAY);
            int minutesLeft = calendar.get(Calendar.MINUTE);

            // At a whole hour the minute part stays 0 and hoursLeft stays the current hour. For
            // example, at 22:00 the result is (24 - 22) × 3600 - 30 = 7170.
            if (minutesLeft > 0) {
                minutesLeft = 59 - minutesLeft;
                // the current hour is only partially left
                hoursLeft++;
            }
            // For example, at 22:30: minutesLeft is 59 - 30 = 29, hoursLeft becomes 23 and then 24
            // - 23 = 1. The result is 3600 + 1740 - 30 = 5310.
            hoursLeft = 24 - hoursLeft;

            if (hoursLeft > 0) {
                Logger.log("DataCard", "Scheduler Seconds Left " + (hoursLeft * 60 * 60 + minutesLeft * 60));

            } else {
                Logger.log("DataCard", "Scheduler Seconds Left " + minutesLeft * 60);
            }
            secondsUntilMidnight = hoursLeft * 60 * 60 + minutesLeft * 60 - 30;
        }
        return secondsUntilMidnight;
    }

    /**
     * Collects and returns total number of mobile bytes used
     *
     * @return total received/transmitted mobile bytes
     */
    public static long getMobileBytesFromProc() {
        // Reads per-interface totals and returns 0 if the file is missing or cannot be read at
        // all.
        Long mobileBytes = 0L;

        try {
            File file = new File("/proc/net/xt_qtaguid/iface_stat_fmt");
            if (file.exists()) {
                Scanner scanner = new Scanner(file);

                int numLine = 0;
                while (scanner.hasNext()) {
                    try {
                        String line = scanner.nextLine();
                        // The first line of the file is a column header and is skipped.
                        if (numLine == 0) {
                            numLine++;
                            continue;
                        }

                        // Fields are split on single spaces. For each interface whose name
                        // contains "rmnet", fields 1 and 3 are parsed and added to the total. The
                        // contains test means every rmnet interface present adds to the same sum.
                        String[] fields = line.split(" ");
                        String interfaceName = fields[0];

                        if (interfaceName.contains("rmnet")) {
                            try {
                                long tx = Long.parseLong(fields[1]);
                                long rx = Long.parseLong(fields[3]);

                                // A line with non-numeric values is logged and skipped, and the
                                // loop goes on with the next line.
                                mobileBytes += (tx + rx);
                            } catch (Exception e) {
                                Logger.log(LOG_TAG, e.getLocalizedMessage());
                            }
                        }
                        numLine++;
                    } catch (Exception ex) {
                        Logger.log(LOG_TAG, ex.getLocalizedMessage());
                    }
                }
            }
        } catch (Exception ex) {
            Logger.log(LOG_TAG, ex.getLocalizedMessage());
        }
        return mobileBytes;
    }

    /**
     * Seeds the daily baseline snapshot that getTodayDataSummary reads. It writes a new snapshot
     * when none is stored, or when the version-two flag is not yet set, and then sets that flag so
     * the seeding is not repeated.
     */
    public static void initDailyUsage() {
        Object dailyObj = PreferenceStore.getInstance().getObject("dailyUsage", UsageSnapshot.class);
        if (dailyObj == null || !PreferenceStore.getInstance().getBoolean("isAppUsageVersionTwoInitiliased", false)) {

            // Start, current and reference usage all get the same counter value, and both
            // timestamps get the same time, so the usage derived from this snapshot starts at
            // zero.
            Long currentTime = Calendar.getInstance().getTimeInMillis();
            Long mobileBytes = DataCardUtilities.getMobileBytesFromProc();
            UsageSnapshot dailyUsage = new UsageSnapshot();
            dailyUsage.setCurrentTimeStamp(currentTime);
            dailyUsage.setStartTimeStamp(currentTime);
            dailyUsage.setCurrentUsage(mobileBytes);
            dailyUsage.setStartUsage(mobileBytes);
            dailyUsage.setReferenceUsage(mobileBytes);
            PreferenceStore.getInstance().putObject("dailyUsage", dailyUsage);
            PreferenceStore.getInstance().putBoolean("isAppUsageVersionTwoInitiliased", true);
        }
    }

    public static void scheduleDailyAlarm(Context context) {

        // With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent exists. A
        // matching intent means the same receiver class and request code 88000, so the alarm is
        // created only once.
        Intent intent =
                new Intent(context, DataCardAlarmReceiver.class);
        boolean alarmExists = (PendingIntent.getBroadcast(context, 88000,
                intent, PendingIntent.FLAG_NO_CREATE) != null);

        if (!alarmExists) {
            // The request code has to match the 88000 used in the check above, or the existence
            // test would never see this intent.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 88000,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) ZalretoApplication.getInstanceContext()
                    .getSystemService(
                    Context.ALARM_SERVICE);
            // Any earlier alarm for this intent is cancelled before the repeating one is set.
            alarmManager.cancel(alarmIntent);
            // The first alarm fires at the time given by getSecondsUntilMidnight, then repeats
            // every day. RTC_WAKEUP is wall-clock time and wakes the device.
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + DataCardUtilities.getSecondsUntilMidnight() * 1000L,
                    AlarmManager.INTERVAL_DAY, alarmIntent);
        }
    }

    /**
     * Collects usage data per application package by calculating using counters.
     * This usage data is aggregate since kernel's last boot up and is zeroed out
     * after each boot cycle.
     *
     * <p>
     *     This method parses the data from Proc file. The format of that file is
     *     shared below
     *     <br/>
     * Format:
     * idx iface acct_tag_hex uid_tag_int cnt_set rx_bytes rx_packets tx_bytes
     * tx_packets rx_tcp_bytes rx_tcp_packets rx_udp_bytes rx_udp_packets rx_other_bytes
     * rx_other_packets tx_tcp_bytes tx_tcp_packets tx_udp_bytes tx_udp_packets
     * tx_other_bytes tx_other_packets
     * </p>
     *
     * @param context Android application context
     * @return Map containing list of {@link AppUsageDetail} objects and their uid as key
     */

    public static HashMap<Integer, AppUsageDetail> getAppUsageFromStats(Context context) {
        // The map is keyed by uid and contains only apps whose package could be resolved. It is
        // empty if the file is missing.
        HashMap<Integer, AppUsageDetail> usageByUid = new HashMap<>();

        AppUsageDetail appUsage;
        try {
            File file = new File("/proc/net/xt_qtaguid/stats");
            if (file.exists()) {
                PackageManager packageManager = context.getPackageManager();
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                Scanner fileScanner = new Scanner(file);
                int lineNum = 0;
                while (fileScanner.hasNext()) {
                    try {
                        // Line to parse
                        // 0 rmnet0 0x0 0 0 0 4 2 0 0 0 0 0 0 3 1 0 0 0 1 0
                        String line = fileScanner.nextLine();

                        // The first line is the column header, and lineNum exists only to
                        // recognise it.
                        if (lineNum == 0) {
                            lineNum++;
                            continue;
                        }

                        String[] fields = line.split(" ");
                        // Fields are split on single spaces, so by the documented format fields[3]
                        // is the uid and fields[1] the interface. Any line that fails to parse is
                        // logged and skipped by the outer catch.
                        int uid = Integer.parseInt(fields[3]);
                        String interfaceName = fields[1];
                        // Only interfaces whose name contains "rmnet" are counted here, which
                        // limits the result to mobile interfaces. Only untagged (0x0) lines are
                        // added up: a tagged line repeats part of its uid's untagged total.
                        if (interfaceName.contains("rmnet") && "0x0".equals(fields[2])) {
                            long rx = Long.parseLong(fields[5]);
                            long tx = Long.parseLong(fields[7]);
                            int state = Integer.parseInt(fields[4]);
                            // getNameForUid gives the package name that getApplicationInfo then
                            // resolves.
                            String typeNum = packageManager.getNameForUid(uid);
                            String appName = "";
                            // A line is skipped when the package cannot be resolved or has a null
                            // label. If pInfo is null, appName stays empty and the line is still
                            // counted.
                            try {
                                ApplicationInfo pInfo = packageManager.getApplicationInfo(typeNum, PackageManager.GET_META_DATA);
                                if (pInfo != null) {
                                    if (packageManager.getApplicationLabel(pInfo) != null) {
                                        appName = packageManager.getApplicationLabel(pInfo).toString();
                                    } else {
                                        lineNum++;
                                        continue;
                                    }
                                }
                            } catch (Exception npe) {
                                lineNum++;
                                continue;
                            }
                            // There is one AppUsageDetail per uid, so lines for the same uid on
                            // other rmnet interfaces or counter sets add to the same object.
                            if (usageByUid.containsKey(uid)) {
                                appUsage = usageByUid.get(uid);
                            } else {
                                appUsage = new AppUsageDetail();
                                appUsage.setUid(uid);
                                appUsage.setType(typeNum);
                                appUsage.setAppName(appName);
                            }

                            // The cnt_set value decides which of the two setters receives rx + tx.
                            // Each later line for the same uid and set is added to the earlier
                            // value.
                            if (state == 0) {
                                // Foreground mobile data usage
                                appUsage.setForegroundUsage(appUsage.getForegroundUsage() + rx + tx);

                            } else {
                                // Background mobile data usage
                                appUsage.setTotalUsage(appUsage.getTotalUsage() + rx + tx);

                            }
                            // backgroundUsage ends up holding the sum of both cnt_set totals. For
                            // example, set-0 lines of 300 and 200 plus a set-1 line of 1000 give
                            // foreground 500, total 1000 and background 1500. sortByDataDesc and
                            // getFilteredUsage read this field.
                            appUsage.setBackgroundUsage(appUsage.getForegroundUsage() + appUsage.getTotalUsage());
                            // Putting the object again on each line has no effect after the first
                            // time, because the map already holds this same object.
                            usageByUid.put(uid, appUsage);

                        }
                        lineNum++;
                    } catch (Exception ex) {
                        Logger.log(LOG_TAG, ex.getLocalizedMessage());
                    }
                }

            }
        } catch (Exception ex) {
            Logger.log(LOG_TAG, ex.getLocalizedMessage());
        }
        return usageByUid;
    }

    /**
     * Matches the {@link AppUsageRecord} to the current {@link AppUsageDetail}
     * objects per package.
     *
     * @param context Android application context
     * @return List containing {@link AppUsageDetail} objects
     */
    public static List<AppUsageDetail> matchUsageToPlans(Context context) {
        // Pairs each uid's live counters with the stored reference record whose package name
        // matches, ignoring case, and returns only the uids that found a match. The AppUsageDetail
        // objects from getAppUsageFromStats are modified in place.
        List<AppUsageDetail> usageList = new ArrayList<AppUsageDetail>();
        // Pull the current reference records
        List<AppUsageRecord> referenceRecords = ReferenceUsageTable.getAll();

        HashMap<Integer, AppUsageDetail> currentInfos = DataCardUtilities.getAppUsageFromStats
                (context);
        for (Integer key : currentInfos.keySet()) {
            AppUsageDetail currentInfo = currentInfos.get(key);
            for (AppUsageRecord record : referenceRecords) {
                // The first matching record wins because of the break. A uid with no matching
                // reference record is left out of the result.
                if (record.getPackageName().equalsIgnoreCase(currentInfo.getType())) {
                    // Perform calculation
                    long referenceBytes = record.getTotalUsage();

                    // The background value is the live sum minus the record's total, and it can go
                    // negative. For example, 1500 live against a stored 400 gives 1100. The other
                    // two values are absolute differences, so they are never negative.
                    long deltaBackgroundUsage = currentInfo.getBackgroundUsage() - referenceBytes;
                    long deltaForegroundUsage = Math.abs(currentInfo.getForegroundUsage() - record.getBackgroundUsage());
                    long deltaTotalUsage = Math.abs(currentInfo.getTotalUsage() - record.getForegroundUsage());

                    double mb = deltaBackgroundUsage / 1048576L;

                    currentInfo.setBackgroundUsage(deltaBackgroundUsage);
                    currentInfo.setForegroundUsage(deltaForegroundUsage);
                    currentInfo.setTotalUsage(deltaTotalUsage);

                    usageList.add(currentInfo);
                    break;
                }
            }
        }
        return usageList;
    }


    /** Whether the external storage has any free space left. */
    public static boolean getAvailableExternalStorage() {
        // Returns true only when the external storage directory exists and reports more than 0
        // usable bytes.
        File dir = Environment.getExternalStorageDirectory();
        return dir != null && dir.getUsableSpace() > 0;
    }

    /**
     * True only while the state is MEDIA_MOUNTED, which means readable and writable. A read-only
     * mount gives false.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The count comes straight from DailyAppUsageTable.daysSinceLastUpdate.
     */
    public static int getStoredSnapshotCount() {
        return DailyAppUsageTable.daysSinceLastUpdate();
    }

    /**
     * The averaging methods use this count to limit how many past days they ask for.
     */
    public static int getStoredDayCount() {
        return DailyUsageTable.daysSinceLastUpdate();
    }

    /**
     * Builds today's per-uid usage from three parts: the deltas from matchUsageToPlans, plus the
     * matching AppUsageTable rows, plus today's DailyAppUsageTable rows.
     */
    public static HashMap<Integer, AppUsageDetail> getTodayUsageByUid(Context context) {

        List<AppUsageDetail> applistToday = AppUsageTable.getAll();

        List<AppUsageDetail> usageList = matchUsageToPlans(context);
        HashMap<Integer, AppUsageDetail> combinedResult = new HashMap<Integer, AppUsageDetail>();

        // Each uid gets a fresh object, so the objects returned by matchUsageToPlans are copied
        // from, not stored.
        for (AppUsageDetail appUsage : usageList) {
            if (!combinedResult.containsKey(appUsage.getUid())){
                combinedResult.put(appUsage.getUid(), new AppUsageDetail());
            }

            AppUsageDetail usageToUpdate = combinedResult.get(appUsage.getUid());
            usageToUpdate.setUid(appUsage.getUid());
            usageToUpdate.setAppName(appUsage.getAppName());
            usageToUpdate.setType(appUsage.getType());
            usageToUpdate.setLastUpdated(Calendar.getInstance().getTimeInMillis());
            usageToUpdate.setBackgroundUsage(appUsage.getBackgroundUsage());
            usageToUpdate.setForegroundUsage(appUsage.getForegroundUsage());
            usageToUpdate.setTotalUsage(appUsage.getTotalUsage());

            // Rows are matched on type (package name), ignoring case. Only the first matching row
            // is added.
            for (AppUsageDetail prevUsage : applistToday) {

                if (prevUsage.getType().equalsIgnoreCase(appUsage.getType())) {
                    usageToUpdate.setBackgroundUsage(usageToUpdate.getBackgroundUsage() + prevUsage.getBackgroundUsage());
                    usageToUpdate.setForegroundUsage(usageToUpdate.getForegroundUsage() + prevUsage.getForegroundUsage());
                    usageToUpdate.setTotalUsage(usageToUpdate.getTotalUsage() + prevUsage.getTotalUsage());
                    break;
                }
            }
            combinedResult.put(appUsage.getUid(), usageToUpdate);
        }

        // This builds the same day bounds as isToday, with the same reuse of one Calendar.
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        long startOfDayMilis = startOfDay.getTimeInMillis();

        Calendar endOfDay = startOfDay;
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        endOfDay.set(Calendar.MILLISECOND, 999);
        long endOfDayMilis = endOfDay.getTimeInMillis();

        // Collect the day record
        List<AppUsageDetail> todaysListPostReset = DailyAppUsageTable.getBetween(startOfDayMilis, endOfDayMilis);
        // Every DailyAppUsageTable row stamped today is added to its uid's entry. A uid seen only
        // here gets a new entry, and its name, type and lastUpdated are taken from the last such
        // row.
        if (todaysListPostReset != null && todaysListPostReset.size() > 0) {
            for (AppUsageDetail todaysUsageColl : todaysListPostReset) {
                if (!combinedResult.containsKey(todaysUsageColl.getUid())) {
                    combinedResult.put(todaysUsageColl.getUid(), new AppUsageDetail());
                }
                AppUsageDetail todaysUsage = combinedResult.get(todaysUsageColl.getUid());
                todaysUsage.setBackgroundUsage(todaysUsage.getBackgroundUsage()+todaysUsageColl.getBackgroundUsage());
                todaysUsage.setForegroundUsage(todaysUsage.getForegroundUsage()+todaysUsageColl.getForegroundUsage());
                todaysUsage.setTotalUsage(todaysUsage.getTotalUsage()+todaysUsageColl.getTotalUsage());
                todaysUsage.setLastUpdated(todaysUsageColl.getLastUpdated());
                todaysUsage.setType(todaysUsageColl.getType());
                todaysUsage.setAppName(todaysUsageColl.getAppName());
                todaysUsage.setUid(todaysUsageColl.getUid());
            }
        }
        return combinedResult;
    }

    /**
     * The figure comes from the baseline snapshot, the current counter and today's DailyUsageTable
     * rows. With no snapshot stored, only those rows are counted.
     */
    public static DailyUsageRecord getTodayDataSummary() {

        Object dailyObj = PreferenceStore.getInstance().getObject("dailyUsage", UsageSnapshot.class);
        UsageSnapshot dailyUsage = (UsageSnapshot) dailyObj;
        DailyUsageRecord appDailyUsage = new DailyUsageRecord();
        appDailyUsage.setUsageBytes(0L);
        appDailyUsage.setTimestamp(Calendar.getInstance().getTimeInMillis());

        if (dailyUsage != null) {
            Long bytes = DataCardUtilities.getMobileBytesFromProc();
            long startTimeStamp = dailyUsage.getStartUsage();
            // With a reference of 0, the live counter is added to the stored current usage.
            // Otherwise only growth above the stored value counts. For example, current 5000 and
            // live 8000 give 8000, while a live value of 3000 leaves it at 5000.
            if (dailyUsage.getReferenceUsage() == 0L) {
                appDailyUsage.setUsageBytes(dailyUsage.getCurrentUsage() + bytes);
            } else {
                if (bytes > dailyUsage.getCurrentUsage()) {
                    appDailyUsage.setUsageBytes(dailyUsage.getCurrentUsage() + Math.abs(bytes - dailyUsage.getCurrentUsage()));
                } else {
                    appDailyUsage.setUsageBytes(dailyUsage.getCurrentUsage());
                }


            }
            // The snapshot's start usage is subtracted, whatever the variable's name suggests.
            // Continuing the example, a start of 2000 turns 8000 into 6000.
            appDailyUsage.setUsageBytes(appDailyUsage.getUsageBytes() - startTimeStamp);
        }

        Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        long startOfDayMilis = startOfDay.getTimeInMillis();

        Calendar endOfDay = startOfDay;
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        endOfDay.set(Calendar.MILLISECOND, 999);
        long endOfDayMilis = endOfDay.getTimeInMillis();

        // Collect the day record
        List<DailyUsageRecord> todaysListPostReset = DailyUsageTable.getBetween(startOfDayMilis, endOfDayMilis);
        // Every DailyUsageRecord stamped today adds its bytes to the figure.
        if (todaysListPostReset != null && todaysListPostReset.size() > 0) {
            for (DailyUsageRecord todaysUsageColl : todaysListPostReset) {
                appDailyUsage.setUsageBytes(appDailyUsage.getUsageBytes() + todaysUsageColl.getUsageBytes());
            }
        }

        return appDailyUsage;
    }

    public static float getTodayUsageMb() {
        DailyUsageRecord usageToday = DataCardUtilities.getTodayDataSummary();
        // Divides by 1048576, so the value is in MiB. For example, 5242880 bytes gives 5.0.
        return usageToday.getUsageBytes() / 1048576f;
    }

    /**
     * Sums each uid's DailyAppUsageTable rows over the range from getDayRangeMillis, which ends
     * yesterday, and then adds today's usage.
     */
    public static HashMap<Integer, AppUsageDetail> getUsageForDaysAgo(Context context, int dayAgo) {

        List<Long> startEndTimes = DataCardUtilities.getDayRangeMillis(dayAgo);
        List<AppUsageDetail> resultsPostReset = DailyAppUsageTable.getBetween(startEndTimes.get(0), startEndTimes.get(1));
        HashMap<Integer, AppUsageDetail> combinedResultRaw = new HashMap<Integer, AppUsageDetail>();

        // Name, type and lastUpdated come from the last row seen for each uid, while the three
        // usage counters are summed.
        for (AppUsageDetail resultPostReset : resultsPostReset) {
            if (!combinedResultRaw.containsKey(resultPostReset.getUid())) {
                combinedResultRaw.put(resultPostReset.getUid(), new AppUsageDetail());
            }

            AppUsageDetail usage = combinedResultRaw.get(resultPostReset.getUid());
            usage.setUid(resultPostReset.getUid());
            usage.setAppName(resultPostReset.getAppName());
            usage.setType(resultPostReset.getType());
            usage.setBackgroundUsage(usage.getBackgroundUsage() + resultPostReset.getBackgroundUsage());
            usage.setForegroundUsage(usage.getForegroundUsage() + resultPostReset.getForegroundUsage());
            usage.setTotalUsage(usage.getTotalUsage() + resultPostReset.getTotalUsage());
            usage.setLastUpdated(resultPostReset.getLastUpdated());
        }

        HashMap<Integer, AppUsageDetail> todaysUsage = getTodayUsageByUid(context);
        for (Integer key : todaysUsage.keySet()) {

            if (combinedResultRaw.containsKey(key)) {
                AppUsageDetail toUpdate = combinedResultRaw.get(key);
                AppUsageDetail today = todaysUsage.get(key);

                toUpdate.setBackgroundUsage(toUpdate.getBackgroundUsage() + today.getBackgroundUsage());
                toUpdate.setForegroundUsage(toUpdate.getForegroundUsage() + today.getForegroundUsage());
                toUpdate.setTotalUsage(toUpdate.getTotalUsage() + today.getTotalUsage());
            } else {
                // A uid that appears only today is stored as the very object from todaysUsage, not
                // a copy.
                combinedResultRaw.put(key, todaysUsage.get(key));
            }

        }

        // The merged map can only be empty here if todaysUsage was empty too, so the map returned
        // in that case is todaysUsage itself.
        if (combinedResultRaw.isEmpty()) {
            combinedResultRaw = todaysUsage;
        }
        return combinedResultRaw;
    }

    /**
     * Keeps only the entries of getUsageForDaysAgo that are large enough and mostly foreground,
     * and removes the rest from that map in place.
     */
    public static HashMap<Integer, AppUsageDetail> getFilteredUsage(Context context, int dayAgo) {
        HashMap<Integer, AppUsageDetail> rawResult = getUsageForDaysAgo(context, dayAgo);

        List<Integer> keysToRemove = new ArrayList<Integer>();
        for (Integer key : rawResult.keySet()) {
            AppUsageDetail usage = rawResult.get(key);
            float mbThreshold = 1048576f;
            // The ratio is computed before the checks. A zero background gives NaN or Infinity
            // rather than an exception, and such entries are removed by the threshold test anyway.
            float ratio = (float) usage.getForegroundUsage() / (float) usage.getBackgroundUsage();

            // An entry is dropped if foreground is 0 or less, if background is below 1 MiB, or if
            // foreground/background is below 0.89. For example, foreground 1.9 MB against
            // background 2 MB gives 0.95 and is kept, while 1 MB against 2 MB gives 0.5 and is
            // dropped.
            if (usage.getForegroundUsage() <= 0 || usage.getBackgroundUsage() < mbThreshold) {
                keysToRemove.add(key);
            } else if (ratio < 0.89) {
                keysToRemove.add(key);
            }
        }

        // Keys are gathered first and removed after the loop, because removing entries while
        // iterating keySet would throw ConcurrentModificationException.
        for (Integer key : keysToRemove) {
            rawResult.remove(key);
        }

        return rawResult;
    }

    /**
     * Fetches and summarizes recorded daily usage from {@link DailyUsageTable}
     *
     * @param dayAgo number of days to fetch summaries
     * @return List<DailyUsageRecord> for each day from {@param dayAgo} to the current calendar day
     */
    public static List<DailyUsageRecord> getDailySummaries(int dayAgo) {
        // Returns one record per day of the range, followed by one for today. The result can have
        // fewer entries than days when some days have no rows.
        List<Long> startEndTimes = DataCardUtilities.getDayRangeMillis(dayAgo);
        List<DailyUsageRecord> usageRecords = DailyUsageTable.getBetween(startEndTimes.get(0), startEndTimes.get(1));
        List<DailyUsageRecord> fullRangeSummary = new ArrayList<DailyUsageRecord>();

        // Only neighbouring records that fall on the same day are merged, so this relies on
        // getBetween returning rows in time order. Merging changes the first record of each day in
        // place.
        for (DailyUsageRecord usageRecord : usageRecords) {
            if (!fullRangeSummary.isEmpty()) {
                DailyUsageRecord previousUsageRecord = fullRangeSummary.get(fullRangeSummary.size() - 1);
                if (isSameDay(usageRecord.getTimestamp(), previousUsageRecord.getTimestamp())) {
                    previousUsageRecord.setUsageBytes(previousUsageRecord.getUsageBytes() + usageRecord.getUsageBytes());
                } else {
                    fullRangeSummary.add(usageRecord);
                }
            } else {
                fullRangeSummary.add(usageRecord);
            }
        }

        // Today's summary is added to the last record if that record is from today, and appended
        // as a new entry otherwise.
        DailyUsageRecord todaySummary = getTodayDataSummary();
        if (!fullRangeSummary.isEmpty()) {
            DailyUsageRecord lastDailyRecord = fullRangeSummary.get(fullRangeSummary.size() - 1);
            if (isToday(lastDailyRecord.getTimestamp())) {
                lastDailyRecord.setUsageBytes(lastDailyRecord.getUsageBytes() + todaySummary.getUsageBytes());
            } else {
                fullRangeSummary.add(todaySummary);
            }
        } else {
            fullRangeSummary.add(todaySummary);
        }
        return fullRangeSummary;

    }

    /**
     * The day is taken from dayInMillis, and usageTime is tested against that day's inclusive
     * bounds. Swapping the two arguments gives the same answer only when both fall on the same
     * day.
     */
    public static boolean isSameDay(long dayInMillis, long usageTime) {
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.setTimeInMillis(dayInMillis);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        long startOfDayMilis = startOfDay.getTimeInMillis();

        Calendar endOfDay = startOfDay;
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        endOfDay.set(Calendar.MILLISECOND, 999);
        long endOfDayMilis = endOfDay.getTimeInMillis();

        return (usageTime >= startOfDayMilis && usageTime <= endOfDayMilis);
    }
    /**
     * Calculates the average app usage for last {@param days} containing app usage information
     *
     * @param context Android application context
     * @param days    number of days to include
     * @return average app usage for give range
     */
    public static float getAverageDailyUsageForApps(Context context, int days) {
        // Returns the average in bytes, despite the Mb names, or -1 if anything throws.
        float average = -1;
        try {
            int daysWithUsage = DataCardUtilities.getStoredDayCount();
            // The number of days is capped at the stored day count. For example, asking for 7 with
            // only 3 stored collects 3.
            int daysToCollect = days;
            if (daysToCollect > daysWithUsage) {
                daysToCollect = daysWithUsage;
            }
            // The divisor counts today as an extra day, so 3 collected days divide by 4. With
            // nothing stored, one day is fetched and the divisor is 1.
            int divideBy = daysToCollect; // collected 3, divide by 3
            if (daysToCollect == 0) {
                // There's no record of previous usage
                divideBy = 1;
                daysToCollect = 1;
            } else if (daysToCollect >= 1) {
                divideBy += 1; // current day use
            }
            long averageInBytes = 0;
            float deltaMb;
            List<DailyUsageRecord> usageRecords = getDailySummaries(daysToCollect);
            for (DailyUsageRecord usageRecord : usageRecords) {
                averageInBytes += usageRecord.getUsageBytes();


            }
            // This is integer division on bytes, so the remainder is dropped before the value is
            // widened to float.
            averageInBytes = averageInBytes / divideBy;
            deltaMb = averageInBytes;
            average = deltaMb;

        } catch (Exception ignore) {

        }
        return average;
    }

    /**
     * Calculates the average usage for last {@param days} containing app usage information
     *
     * @param days number of days to include
     * @return average app usage for give range
     */
    public static float getAverageDailyUsage(int days) {
        // The result is in bytes, or -1 when there are no rows in the range or anything throws.
        try {
            int daysWithUsage = DataCardUtilities.getStoredDayCount();
            int daysToCollect = days;
            if (daysToCollect > daysWithUsage) {
                daysToCollect = daysWithUsage;
            }
            int divideBy = daysToCollect; // collected 3, divide by 3
            if (daysToCollect == 0) {
                // There's no record of previous usage
                divideBy = 1;
                daysToCollect = 1;
            } else if (daysToCollect >= 1) {
                divideBy += 1; // current day use
            }
            long averageInBytes = 0;
            // This range ends yesterday and the divisor counts today as well, so today's usage is
            // added before dividing.
            List<Long> startEndTimes = DataCardUtilities.getDayRangeMillis(daysToCollect);
            List<DailyUsageRecord> usageRecords = DailyUsageTable.getBetween(startEndTimes.get(0), startEndTimes.get(1));
            // Without any stored rows the method returns -1, even if today already has usage.
            if (usageRecords != null && usageRecords.size() > 0) {
                for (DailyUsageRecord usageRecord : usageRecords) {
                    averageInBytes += usageRecord.getUsageBytes();
                }
                averageInBytes += DataCardUtilities.getTodayDataSummary().getUsageBytes();
                averageInBytes = averageInBytes / divideBy;
                return averageInBytes;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return -1;
    }

    /**
     * With the two limits, 250 or less is red, 251 to 500 is orange and anything above 500 is
     * green.
     */
    public static int getUsageColor(int usage) {
        if (usage <= LOW_USAGE_LIMIT) {
            return ZalretoApplication.getInstanceContext().getResources().getColor(R.color.data_meter_red);
        } else if (usage > LOW_USAGE_LIMIT && usage <= MEDIUM_USAGE_LIMIT) {
            return ZalretoApplication.getInstanceContext().getResources().getColor(R.color.data_meter_orange);
        } else {
            return ZalretoApplication.getInstanceContext().getResources().getColor(R.color.data_meter_green);
        }
    }

    /**
     * Only the largest non-zero unit is shown. For example, 5400000 ms gives hours 1 and minutes
     * 30, so the hours string is used with 1. Anything under one minute gives the "just now" text.
     */
    public static String formatTimeSinceUpdate(long milliseconds) {
        int seconds = (int) (milliseconds / 1000) % 60;
        int minutes = (int) ((milliseconds / (1000 * 60)) % 60);
        int hours = (int) ((milliseconds / (1000 * 60 * 60)) % 24);
        // 1000 × 60 × 60 × 24 = 86400000 still fits in an int, and dividing a long by it stays
        // long. The day count wraps at 365.
        int days = (int) ((milliseconds / (1000 * 60 * 60 * 24)) % 365);
        if (days > 0) {
            return String.format(ZalretoApplication.getInstanceContext().getResources()
                    .getString(R.string.tz_updated_days_ago), days);
        } else if (hours > 0) {
            return String.format(ZalretoApplication.getInstanceContext().getResources()
                    .getString(R.string.tz_updated_hours_ago), hours);
        } else if (minutes > 0) {
            return String.format(ZalretoApplication.getInstanceContext().getResources()
                    .getString(R.string.tz_updated_minutes_ago), minutes);
        }
        return ZalretoApplication.getInstanceContext().getResources()
                .getString(R.string.tz_updated_just_now);
    }

    /**
     * Returns the absolute number of calendar days between the two dates, ignoring time of day,
     * and never a negative value. Both arguments are cloned, so the callers' calendars are not
     * changed.
     */
    public static int daysBetween(Calendar startDate, Calendar endDate) {
        Calendar date = (Calendar) startDate.clone();
        Calendar endDateLocal = (Calendar) endDate.clone();
        int daysBetween;
        if (date.get(Calendar.YEAR) == endDateLocal.get(Calendar.YEAR)) {
            // Within one year, the result is the difference of day-of-year values, for example 40
            // and 45 give 5.
            daysBetween = Math.abs(date.get(Calendar.DAY_OF_YEAR) - endDateLocal.get(Calendar.DAY_OF_YEAR));
        } else {
            // make endDateLocal the later of the two dates
            if (endDateLocal.get(Calendar.YEAR) <= date.get(Calendar.YEAR)) {
                Calendar temp = endDateLocal;
                endDateLocal = date;
                date = temp;
            }
            int yearDays = 0;
            int endDayOfYear = endDateLocal.get(Calendar.DAY_OF_YEAR);
            // Walks the later date back one year at a time, adding the length of each year it
            // steps into, so leap years count 366.
            while (endDateLocal.get(Calendar.YEAR) > date.get(Calendar.YEAR)) {
                endDateLocal.add(Calendar.YEAR, -1);
                yearDays += endDateLocal.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            // For example, day 364 of a 365-day year and day 2 of the next year: yearDays is 365,
            // and 365 - 364 + 2 = 3.
            daysBetween = yearDays - date.get(Calendar.DAY_OF_YEAR) + endDayOfYear;
        }
        return daysBetween;
    }


    /**
     * Only hour and minute are set, so both bounds keep the current second and millisecond. The
     * end is read after the same instance has been moved on.
     */
    public static DayRange getTodayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        long startOfDayMillis = calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        long endOfDayMillis = calendar.getTimeInMillis();

        DayRange dayRange = new DayRange();
        dayRange.setStartMillis(startOfDayMillis);
        dayRange.setEndMillis(endOfDayMillis);

        return dayRange;
    }

    /**
     * Sets expiryColor and expired as side effects before returning the text. A stored expiry of
     * -1 means none is set and produces the sample text.
     */
    public static String getExpiryText() {
        DataCardPrefs prefs = DataCardPrefs.getInstance();
        long balanceExpiryInMillis = prefs.getDataBalanceExpiry();

        String expiryStatus;
        if (balanceExpiryInMillis == -1) {
            expiryColor = ZalretoApplication.getInstanceContext().getResources().getColor(R.color.brickred);
            expired = true;
            expiryStatus = ZalretoApplication.getInstanceContext().getResources().getString(R.string.tz_expire_sample_text);
        } else {
            Calendar calendarExpiryDate = Calendar.getInstance();
            calendarExpiryDate.setTimeInMillis(balanceExpiryInMillis);

            Calendar todayDate = Calendar.getInstance();
            todayDate.setTimeInMillis(System.currentTimeMillis());
            // daysBetween is never negative, so distanceToExpiry is what tells a past expiry from
            // a future one.
            int daysFromToday = DataCardUtilities.daysBetween(calendarExpiryDate, todayDate);

            long timeInMillisNow = System.currentTimeMillis();
            long distanceToExpiry = balanceExpiryInMillis - timeInMillisNow;


            // An expiry in the past on an earlier day is shown as already expired, and the stored
            // data balance is set to -1. A past expiry earlier today has daysFromToday 0 and falls
            // through to "expires today".
            if (distanceToExpiry<0L && daysFromToday>0) {
                expiryColor = ZalretoApplication.getInstanceContext().getResources().getColor(R.color.brickred);
                expired = true;
                prefs.setDataBalance(-1f);
                expiryStatus = ZalretoApplication.getInstanceContext().getResources().getString(R.string.tz_expired_already);
            } else {
                // Zero days means today and one day means tomorrow; both are red and set expired.
                // Two or more days use the grey style with the day count.
                switch (daysFromToday) {
                    case 0:
                        expiryColor = ZalretoApplication.getInstanceContext().getResources().getColor(R.color.brickred);
                        expired = true;
                        expiryStatus = ZalretoApplication.getInstanceContext().getResources().getString(R.string.tz_expires_today);
                        break;
                    case 1:
                        expiryColor = ZalretoApplication.getInstanceContext().getResources().getColor(R.color.brickred);
                        expired = true;
                        expiryStatus = ZalretoApplication.getInstanceContext().getResources().getString(R.string.tz_expires_tomorrow);
                        break;
                    default:
                        expiryColor = ZalretoApplication.getInstanceContext().getResources().getColor(R.color.gray_dark);
                        expired = false;
                        expiryStatus = String.format(ZalretoApplication.getInstanceContext().getResources().getString(R.string.tz_expire_details), daysFromToday);
                        break;
                }
            }
        }
        return expiryStatus;
    }

    /**
     * Returns the number of days until expiry, or -1 once the expiry has passed on an earlier day.
     */
    public static int getDaysUntilExpiry() {

        DataCardPrefs prefs = DataCardPrefs.getInstance();
        long balanceExpiryInMillis = prefs.getDataBalanceExpiry();

        Calendar calendarExpiryDate = Calendar.getInstance();
        calendarExpiryDate.setTimeInMillis(balanceExpiryInMillis);

        Calendar todayDate = Calendar.getInstance();
        todayDate.setTimeInMillis(System.currentTimeMillis());
        int daysFromToday;
        //taking care of negative date difference
        if (calendarExpiryDate.get(Calendar.DAY_OF_YEAR) != todayDate.get(Calendar.DAY_OF_YEAR) && (balanceExpiryInMillis - todayDate.getTimeInMillis()) < 0L) {
            daysFromToday = -1;
        } else {
            daysFromToday = DataCardUtilities.daysBetween(calendarExpiryDate, todayDate);
        }

        return daysFromToday;
    }

    /**
     * Returns whatever getExpiryText last stored, or 0 before any call.
     */
    public static int getExpiryColor() {
        return expiryColor;
    }

    public static Drawable getExpiryIcon() {
        // The red icon is chosen from the flag left by the most recent getExpiryText call.
        if (expired) {
            return ZalretoApplication.getInstanceContext().getResources().getDrawable(R.drawable.tz_expires_red);
        }
        return ZalretoApplication.getInstanceContext().getResources().getDrawable(R.drawable.tz_expires);
    }

    public static boolean hasValidPlan() {
        // Both plan settings must differ from their -1 "not set" value.
        return hasDataLimit() && hasVoiceLimit();
    }

    public static boolean hasDataLimit() {
        DataCardPrefs prefs = DataCardPrefs.getInstance();
        // A SIM type of -1 means no data limit is configured.
        return (prefs.getSimType() != -1);
    }

    public static boolean hasVoiceLimit() {
        DataCardPrefs prefs = DataCardPrefs.getInstance();
        // A mobile network of -1 means no voice limit is configured.
        return (prefs.getMobileNetwork() != -1);
    }


    public static boolean isNetworkConnected() {
        // Uses the application context, so this can be called without a Context argument. It
        // returns false when there is no active network.
        NetworkInfo networkInfo = ((ConnectivityManager) ZalretoApplication.getInstanceContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    /**
     * Treats the size as MB with 1000 per GB. For example, 1536 becomes 1.536, rounded half-up to
     * one decimal gives "1.5 GB". Values up to 1000 are rounded to whole numbers, so 999.6 gives
     * "1000 MB".
     */
    public static String formatDataSize(float size) {
        String formattedSize;
        if (size > 1000) {
            BigDecimal bd = BigDecimal.valueOf(size / 1000);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            formattedSize = String.valueOf(bd.floatValue()).concat(" GB");
        } else {
            formattedSize = String.valueOf(Math.round(size)).concat(" MB");
        }
        return formattedSize;
    }

    public static float getAverageUsageIfComplete(int days) {
        try {
            int daysWithUsage = DataCardUtilities.getStoredDayCount();

            // Returns -1 when asked for more days than are stored. Any record under 1 MiB also
            // makes the whole result -1.
            if (days > daysWithUsage) {
                return -1;
            }

            long averageInBytes = 0;
            long limitBytes = 1048576;
            List<Long> startEndTimes = DataCardUtilities.getDayRangeMillis(days);
            List<DailyUsageRecord> usageRecords = DailyUsageTable.getBetween(startEndTimes.get(0), startEndTimes.get(1));
            if (usageRecords != null && usageRecords.size() > 0) {
                for (DailyUsageRecord usageRecord : usageRecords) {
                    if (usageRecord.getUsageBytes() >= limitBytes) {
                        averageInBytes += usageRecord.getUsageBytes();
                    } else {
                        return -1;
                    }
                }
                // The sum is divided by the requested days, not by the number of rows found. For
                // example, two rows of 3 MiB with days 3 give an average of 2 MiB.
                averageInBytes = averageInBytes / days;
                return averageInBytes;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return -1;
    }

    /**
     * Reads the same stats file as getAppUsageFromStats but keeps every interface and tag. It
     * returns true if any uid found there belongs to another installed app that requests INTERNET.
     */
    public static boolean hasInternetAppUsage() {
        HashMap<Integer, AppUsageDetail> usageToCheck;
        usageToCheck = new HashMap<Integer, AppUsageDetail>();

        AppUsageDetail appUsage;
        try {
            File file = new File("/proc/net/xt_qtaguid/stats");
            if (file.exists()) {

                PackageManager packageManager = ZalretoApplication.getInstanceContext().getPackageManager();

                Scanner fileScanner = new Scanner(file);
                int lineNum = 0;
                while (fileScanner.hasNext()) {
                    try {
                        // Line to parse
                        // 0 rmnet0 0x0 0 0 0 4 2 0 0 0 0 0 0 3 1 0 0 0 1 0
                        String line = fileScanner.nextLine();

                        if (lineNum == 0) {
                            lineNum++;
                            continue;
                        }

                        // Unlike getAppUsageFromStats, lines are not filtered by interface name or
                        // tag, so Wi-Fi and tagged lines also count here.
                        String[] fields = line.split(" ");
                        int uid = Integer.parseInt(fields[3]);

                        long rx = Long.parseLong(fields[5]);
                        long tx = Long.parseLong(fields[7]);
                        int state = Integer.parseInt(fields[4]);
                        String typeNum = packageManager.getNameForUid(uid);
                        String appName = "";
                        try {
                            ApplicationInfo pInfo = packageManager.getApplicationInfo(typeNum, PackageManager
                                    .GET_META_DATA);
                            if (pInfo != null) {
                                appName = packageManager.getApplicationLabel(pInfo).toString();
                            }
                        } catch (Exception ignore) {
                            // skip lines whose package cannot be resolved
                            continue;
                        }
                        if (usageToCheck.containsKey(uid)) {
                            appUsage = usageToCheck.get(uid);
                        } else {
                            appUsage = new AppUsageDetail();
                            appUsage.setUid(uid);
                            appUsage.setType(typeNum);
                            appUsage.setAppName(appName);
                        }

                        // Each line overwrites the value for its counter set instead of adding to
                        // it. Only which uids appear matters for the result below.
                        if (state == 0) {
                            // Foreground mobile data usage
                            appUsage.setForegroundUsage(rx + tx);

                        } else {
                            // Background mobile data usage
                            appUsage.setTotalUsage(rx + tx);

                        }
                        appUsage.setBackgroundUsage(appUsage.getForegroundUsage() + appUsage.getTotalUsage());
                        usageToCheck.put(uid, appUsage);

                        lineNum++;
                    } catch (Exception ex) {
                        ThrowableExtension.printStackTrace(ex);
                        Log.d("Error", String.valueOf(lineNum));
                    }
                }

            } else {
                Log.d("FILE EXISTS", "false");
            }
        } catch (Exception ex) {
            Logger.log(LOG_TAG, ex.getLocalizedMessage());
        }

        // This is a membership check only: the byte counts gathered above do not affect the
        // answer.
        boolean result = false;
        List<Integer> uids = getInternetUids();
        Set<Integer> uidsFound = usageToCheck.keySet();
        for (Integer key : uidsFound) {
            if (uids.contains(key)) {
                result = true;
                break;
            }
        }

        return result;
    }

    public static boolean hasMobileTraffic() {
        // TrafficStats returns UNSUPPORTED when the device does not expose mobile counters. The
        // result is true if either the received or the transmitted counter is supported, even if
        // it reads zero.
        return (
                TrafficStats.getMobileRxBytes() != TrafficStats.UNSUPPORTED ||
                        TrafficStats.getMobileTxBytes() != TrafficStats.UNSUPPORTED);
    }

    /**
     * Sums the tcp_rcv and tcp_snd counters of every INTERNET-requesting uid. It returns true if
     * the total is above 0, and skips any uid whose files are missing or unreadable.
     */
    public static boolean hasTcpTraffic() {
        long uidReceived = 0;

        List<Integer> uids = getInternetUids();
        for (Integer uid : uids) {
            try {
                File uidSpace = new File(String.format("/proc/uid_stat/%s", String.valueOf(uid)));
                File rx = new File(uidSpace, "tcp_rcv");
                File tx = new File(uidSpace, "tcp_snd");
                if (rx.exists() && tx.exists()) {
                    Scanner scanner = new Scanner(rx);
                    long uidTx = 0;
                    if (scanner.hasNext()) {
                        String uidRxStr = scanner.nextLine();
                        // The received value goes into uidTx first and the sent value is added
                        // below, so uidTx holds both directions.
                        uidTx += Long.parseLong(uidRxStr);
                    }
                    scanner.close();

                    scanner = new Scanner(tx);
                    if (scanner.hasNext()) {
                        String uidTxStr = scanner.nextLine();
                        uidTx += Long.parseLong(uidTxStr);
                    }
                    uidReceived += uidTx;
                }

            } catch (Exception ignore) {

            }

        }
        return uidReceived > 0;
    }


    /**
     * Lists the uid of every installed package that requests INTERNET, except the uid of this app
     * itself. Packages that share a uid add it once each, so the list can contain repeats.
     */
    private static List<Integer> getInternetUids() {
        List<Integer> uids = new ArrayList<Integer>();
        List<PackageInfo> packages = ZalretoApplication.getInstanceContext().getPackageManager().getInstalledPackages(
                PackageManager.GET_PERMISSIONS);

        for (PackageInfo p : packages) {
            if (p.requestedPermissions == null) {
                continue;
            }

            for (String permission : p.requestedPermissions) {
                if (TextUtils.equals(permission, "android.permission.INTERNET")) {
                    if (ZalretoApplication.getInstanceContext().getApplicationInfo().uid != p.applicationInfo.uid) {
                        uids.add(p.applicationInfo.uid);
                    }
                    // The break stops at the first INTERNET entry, so a single package adds its
                    // uid at most once.
                    break;
                }
            }
        }

        return uids;
    }

    /**
     * Orders entries by backgroundUsage, largest first, which for getAppUsageFromStats data is the
     * sum of both counter sets. Collections.sort is stable, so ties keep the input map's order.
     * The LinkedHashMap keeps that order for iteration.
     */
    public static Map<Integer, AppUsageDetail> sortByDataDesc(Map<Integer, AppUsageDetail> unsortedMap) {
        List<Map.Entry<Integer, AppUsageDetail>> list = new LinkedList<Map.Entry<Integer, AppUsageDetail>>(unsortedMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<Integer, AppUsageDetail>>() {
            @Override
            public int compare(Map.Entry<Integer, AppUsageDetail> o1, Map.Entry<Integer, AppUsageDetail> o2) {
                return (Long.valueOf(o2.getValue().getBackgroundUsage()).compareTo(o1.getValue()
                        .getBackgroundUsage()));
            }
        });
        Map<Integer, AppUsageDetail> sorted = new LinkedHashMap<Integer, AppUsageDetail>();
        for (Map.Entry<Integer, AppUsageDetail> entry : list) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

}
