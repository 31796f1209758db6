/*
 * Handles boot completion and treats any other action it receives as device shutdown. On shutdown
 * it adds current per-app usage into AppUsageTable, saves zeroed per-app records, closes the day's
 * usage snapshot and stores the shutdown time. On boot it reads that time back, reschedules the
 * daily reset and sync if a new day has begun, and clears it. Both paths then schedule the data
 * card task with 0, even after an exception was logged.
 */
package com.zalreto.datacard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalreto.datacard.model.AppUsageDetail;
import com.zalreto.datacard.model.AppUsageRecord;
import com.zalreto.datacard.model.UsageSnapshot;
import com.zalreto.datacard.usage.DataCardUtilities;
import com.zalreto.datacard.service.DataCardScheduler;
import com.zalreto.PreferenceStore;
import com.zalreto.database2.AppUsageTable;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SystemEventReceiver extends BroadcastReceiver {

    private static final String TAG = SystemEventReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // Any action other than boot completed counts as shutdown; a null action throws
            // NullPointerException, which the catch logs.
            if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

                Long deviceShutdownTimestamp = (Long) PreferenceStore.getObject("deviceShutdownTimeStamp", long.class);
                // Null means no shutdown was recorded, so nothing is rescheduled; only the
                // shutdown branch stores this value.
                if(deviceShutdownTimestamp != null){

                    //check whether a new day has started since the shutdown, if yes reschedule the daily jobs
                    boolean isNewTwentyFourHours = true;
                    Calendar inBoot = Calendar.getInstance();
                    Calendar inNow = Calendar.getInstance();
                    inBoot.setTimeInMillis(deviceShutdownTimestamp);

                    // Example: shutdown at 10:00 and boot at 15:00 on the same date gives false,
                    // so nothing is rescheduled; a boot on any other calendar date gives true.
                    if (inBoot.get(Calendar.YEAR) == inNow.get(Calendar.YEAR) && inBoot.get(Calendar.MONTH) == inNow.get(Calendar.MONTH)
                            && inBoot.get(Calendar.DATE) == inNow.get(Calendar.DATE)) {
                        int bootHour = inBoot.get(Calendar.HOUR_OF_DAY);
                        int bootMinute = inBoot.get(Calendar.MINUTE);
                        int nowMinute = inNow.get(Calendar.MINUTE);
                        int nowHour = inNow.get(Calendar.HOUR_OF_DAY);
                        // HOUR_OF_DAY runs from 0 to 23, so this branch is always taken, and a
                        // same-day boot counts as new only from 23:57 onward.
                        if (bootHour <= 23) {
                            if (nowHour == 23 && nowMinute >= 57) {
                                isNewTwentyFourHours = true;
                            } else {
                                isNewTwentyFourHours = false;
                            }
                        } else {
                            isNewTwentyFourHours = true;
                        }
                    } else {
                        isNewTwentyFourHours = true;
                    }

                    if(isNewTwentyFourHours){

                        // Each job gets the seconds remaining until midnight, computed separately
                        // for each call.
                        DataCardScheduler.scheduleDailyReset(context, DataCardUtilities.getSecondsUntilMidnight());
                        DataCardScheduler.scheduleDailySync(context, DataCardUtilities.getSecondsUntilMidnight());

                    }
                    //reset device shutdown timestamp so that the device does not handle it after the first time
                    PreferenceStore.putObject("deviceShutdownTimeStamp", null);
                }

            } else {

                Log.d("Data Card", "SYSTEM SHUTDOWN");
                // Sync and the snapshot update run before the timestamp is written, so an
                // exception in either leaves this shutdown's timestamp unrecorded.
                syncUsageRecords(context);
                updateDailyUsage();
                //store timestamp to be used on reboot to check if the usage is for a new day or not
                PreferenceStore.putObject("deviceShutdownTimeStamp", Calendar.getInstance()
                                                                                 .getTimeInMillis());

             }
        } catch (Exception ex) {

            Logger.log(TAG, ex.getLocalizedMessage());

        }

        DataCardUtilities.scheduleDataCardTask(context, 0);

    }

    /**
     * Adds each app's usage from matchUsageToPlans to its stored AppUsageTable row, or inserts a
     * new row, after stamping the entry with the current time. It then saves one record per app
     * with every usage counter set to 0.
     */
    private void syncUsageRecords(Context context) {

        List<AppUsageDetail> usageList = DataCardUtilities.matchUsageToPlans(context);

        List<AppUsageRecord> records = new ArrayList<AppUsageRecord>();

        for (AppUsageDetail entry : usageList) {
            entry.setLastUpdated(Calendar.getInstance().getTimeInMillis());

            if (AppUsageTable.existsByPackage(entry.getPackageName())){
                AppUsageDetail entryUsage = AppUsageTable.getByPackage(entry.getPackageName());
                // Example: 5 MB current plus 20 MB stored writes a 25 MB total; background and
                // foreground usage are summed the same way.
                entry.setTotalUsage(entry.getTotalUsage() + entryUsage.getTotalUsage());
                entry.setBackgroundUsage(entry.getBackgroundUsage() + entryUsage.getBackgroundUsage());
                entry.setForegroundUsage(entry.getForegroundUsage() + entryUsage.getForegroundUsage());

                // Writes the current entry, which holds the summed values, back to the stored row.
                AppUsageTable.updateUsage(entry);
            }else {
                AppUsageTable.insertUsage(entry);
            }

            AppUsageRecord record = new AppUsageRecord();
            record.setBackgroundUsage((long) 0);
            record.setForegroundUsage((long) 0);
            record.setAppName(entry.getAppName());
            record.setUid(entry.getUid());
            record.setTotalUsage(0L);
            record.setPackageName(entry.getPackageName());

            records.add(record);

        }

        DataCardUtilities.saveRecords(records);

    }

    /**
     * Closes the session in the stored daily snapshot: usage above the stored current usage is added, and
     * the reference (session start) usage is then reset to 0. Nothing happens if no snapshot exists.
     */
    private void updateDailyUsage() {

        UsageSnapshot todayUsageSnapshot = (UsageSnapshot) PreferenceStore.getObject("dailyUsage", UsageSnapshot.class);

        if (todayUsageSnapshot != null) {

            // Auto-unboxing in the comparison below throws if this returns null.
            Long totalUsage = DataCardUtilities.getMobileBytesFromProc();
            long currenttime = Calendar.getInstance().getTimeInMillis();

            // Example: stored current 100 MB and a proc total of 130 MB with a nonzero reference
            // adds 30 MB, making current 130 MB; a lower proc total or a zero reference leaves
            // current unchanged.
            if ((totalUsage > todayUsageSnapshot.getCurrentUsage()) && todayUsageSnapshot.getReferenceUsage() != 0) {

                Long extraUsage = totalUsage - todayUsageSnapshot.getCurrentUsage();

                todayUsageSnapshot.setCurrentUsage(todayUsageSnapshot.getCurrentUsage() + extraUsage);
                todayUsageSnapshot.setCurrentTimeStamp(currenttime);

            }

            // The reference is zeroed on every shutdown, whether or not usage was added.
            todayUsageSnapshot.setReferenceUsage(0L);

            PreferenceStore.putObject("dailyUsage", todayUsageSnapshot);

        }

    }

}
