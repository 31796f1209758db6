/*
 * Builds the data card's usage report as JSON. buildUsageJson works out how many days of stored
 * usage to cover and asks buildTopApps and buildDailyUsage for per-app and per-day figures in MB
 * over a window one day shorter. It then adds a network label and the recommended-packs flag and
 * serialises the report with Gson. The day counts come from DataCardUtilities' stored snapshots,
 * and the recommended daily usage comes from the stored data balance and the days left until
 * expiry.
 */
package com.zalreto.datacard.usage;

import com.zalreto.ZalretoApplication;
import com.zalreto.datacard.model.AppUsageDetail;
import com.zalreto.datacard.model.AppUsageSummary;
import com.zalreto.datacard.model.DailyUsageRecord;
import com.zalreto.datacard.model.DailyUsageSummary;
import com.zalreto.datacard.model.UsageReport;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

public class DataUsageUtil {

    /**
     * Number of days of stored usage data, capped at the given threshold.
     * A positive result is incremented by one; when no data is stored, 1 is returned.
     */
    public static int computeDayOffset(int daysUntilExpiry) {

        // Uses the snapshot count first; the stored day count is used only when there are no
        // snapshots and that count is positive.
        int dayOffset = DataCardUtilities.getStoredSnapshotCount();
        if (dayOffset == 0) {
            int storedDayCount = DataCardUtilities.getStoredDayCount();
            if (storedDayCount > 0) {
                dayOffset = storedDayCount;
            }
        }
        // Caps the count at the argument: 10 snapshots with an argument of 7 give 7, then 8; no
        // snapshots, 4 stored days and an argument of 7 give 4, then 5.
        if (daysUntilExpiry <= dayOffset) {
            dayOffset = daysUntilExpiry;
        }

        // Zero becomes 1, while a negative value from the argument passes through unchanged, so -2
        // stays -2.
        if (dayOffset != 0) {
            dayOffset = dayOffset >= 1 ? dayOffset + 1 : dayOffset;
        } else {
            dayOffset = 1;
        }

        return dayOffset;
    }

    /**
     * Build the top apps used in the past daysThreshold days usage.
     *
     * @param dayOffset Offset including the number of days for which we have data for.
     * @param noOfDays  Number of days for which we have data for.
     * @return Top used apps.
     */
    public static AppUsageSummary buildTopApps(int dayOffset, int noOfDays) {
        AppUsageSummary appUsageSummary = new AppUsageSummary();

        ArrayList<AppUsageSummary.AppUsageItem> items = new ArrayList<>();
        // The sorted result is cast to LinkedHashMap so that iteration follows its descending
        // order; a different Map type would make the cast throw.
        LinkedHashMap<Integer, AppUsageDetail> cgAppInfo = (LinkedHashMap<Integer, AppUsageDetail>) DataCardUtilities.sortByDataDesc(DataCardUtilities.getFilteredUsage(ZalretoApplication
                .getInstanceContext(), dayOffset));
        float totalValue = 0;
        int count = 0;

        for (Integer key : cgAppInfo.keySet()) {
            // Takes the first three entries that are not excluded; excluded entries are skipped
            // without counting, so the scan can go past the third map entry.
            if (count < 3) {
                AppUsageSummary.AppUsageItem item = new AppUsageSummary.AppUsageItem();
                AppUsageDetail appUsage = cgAppInfo.get(key);
                // The type is lowercased before the lookup, and an entry with a null type is never
                // excluded.
                if (appUsage.getType() != null && DataCardUtilities.getExcludedPackages().contains(appUsage.getType().toLowerCase()))
                    continue;

                item.setAppName(appUsage.getAppName());
                // Only background usage is counted; dividing bytes by 1,048,576 gives MiB,
                // labelled "MB".
                float usedValue = appUsage.getBackgroundUsage() / 1048576.0f;
                // The total adds the unrounded values, so two apps at 1.4 each show as 1 and 1 but
                // give a total of 3.
                totalValue = totalValue + usedValue;
                item.setType("MB");
                item.setDataUsed(Math.round(usedValue));
                items.add(item);
                count++;
            } else break;
        }
        appUsageSummary.setAppUsages(items);
        appUsageSummary.setNoOfDaysData(noOfDays);
        appUsageSummary.setTotalUsage(Math.round(totalValue));
        appUsageSummary.setType("MB");
        // Counts the map entries including excluded ones, so it can exceed the number of items
        // added.
        appUsageSummary.setNoOfTopApps(cgAppInfo.size() > 3 ? 3 : cgAppInfo.size());
        return appUsageSummary;
    }

    /**
     * Build the daily usage of the past daysThreshold days usage.
     *
     * @param dayOffset Offset including the number of days for which we have data for.
     * @param noOfDays  Number of days for which we have data for.
     * @return Daily used apps.
     */
    public static DailyUsageSummary buildDailyUsage(int dayOffset, int noOfDays) {
        DailyUsageSummary summary = new DailyUsageSummary();
        ArrayList<DailyUsageSummary.DailyUsageItem> items = new ArrayList<>();

        /**
         * Calculate total usage
         */
        float dataUsageTotal = 0;
        for (DailyUsageRecord record : DataCardUtilities.getDailySummaries(dayOffset)) {
            DailyUsageSummary.DailyUsageItem item = new DailyUsageSummary.DailyUsageItem();
            item.setTimeStamp(record.getTimestamp());
            float usage = record.getUsageBytes() / 1048576.0f;
            item.setType("MB");
            item.setDataUsed(Math.round(usage));
            items.add(item);
            dataUsageTotal += usage;
        }

        summary.setDailyUsages(items);
        summary.setNoOfDaysData(noOfDays);
        // Divides by noOfDays, not by the number of records; with noOfDays 0 and a zero total, the
        // NaN result rounds to 0.
        summary.setAverageDataUsage(Math.round(dataUsageTotal / noOfDays));
        summary.setTotalUsage(Math.round(dataUsageTotal));
        summary.setType("MB");

        /**
         * Calculate recommended data value
         */
        try {
            int daysLeft = DataCardUtilities.getDaysUntilExpiry();
            float remainingDataBalance = DataCardPrefs.getInstance().getDataBalance();
            // A data balance still at its -1 never-read default, or an expiry already reached,
            // gives 0.
            if (remainingDataBalance <= 0 || daysLeft <= 0) {
                summary.setRecommendedDataUsage(0);
            } else {
                // Spreads the balance over daysLeft + 1 days, so today counts: a balance of 10
                // with 4 days left gives 10 / 5 = 2.
                summary.setRecommendedDataUsage(Math.round(remainingDataBalance / ((daysLeft + 1))));
            }
        } catch (Exception e) {
            // Any exception while reading the days or the balance also gives 0.
            summary.setRecommendedDataUsage(0);
        }
        return summary;
    }

    public static String buildUsageJson(int daysThreshold) {
        Logger.log("DataUsageUtil", "Start Time " + Calendar.getInstance().getTimeInMillis());

        // Despite its name, this holds computeDayOffset's day count, capped at daysThreshold.
        int daysUntilExpiry = computeDayOffset(daysThreshold);

        int offsetToPreventDailyUsageForCurrentTime = daysUntilExpiry;
        // The window is one day shorter when more than one day is available: 8 gives an offset of
        // 7 while both builders still report 8 days; 1 stays 1.
        if (daysUntilExpiry > 1) {
            offsetToPreventDailyUsageForCurrentTime = daysUntilExpiry - 1;
        }

        UsageReport report = new UsageReport();
        report.setAppUsageData(DataUsageUtil.buildTopApps(offsetToPreventDailyUsageForCurrentTime, daysUntilExpiry));
        report.setDailyUsageData(DataUsageUtil.buildDailyUsage(offsetToPreventDailyUsageForCurrentTime, daysUntilExpiry));
        report.setNetworkType(networkGenerationLabel());
        // Recommended packs are shown only when the stored SIM type is secondary.
        report.setShowRecommendedPacks(DataCardPrefs.getInstance().isSimTypeSecondary());

        String json = GsonProvider.getInstance().getGson().toJson(report);
        Logger.log("DataUsageUtil", "End Time " + Calendar.getInstance().getTimeInMillis());
        // The whole report JSON is written to the log.
        Logger.log("DataUsageUtil", json);
        return json;
    }

    public static String networkGenerationLabel() {
        DataCardPrefs prefs = DataCardPrefs.getInstance();
        // Every code except 2, including unknown and 4G, reports "3g", in lowercase, unlike
        // DataCardPrefs.getNetworkGenerationLabel.
        return prefs.is2G() ? "2g" : "3g";
    }
}
