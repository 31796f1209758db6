package com.zalreto.utilities.ForegroundApp;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.zalreto.ZalretoApplication;

import java.util.List;

/**
 * Tells which app is in the foreground: the most recently used package from the usage stats (which
 * needs the usage access permission), or else the foreground process that the system reports.
 */
public class ProcessManager {

    private static final long RECENT_WINDOW_MS = 60 * 1000L;

    /** The package name of the app in the foreground, or null when it cannot be told. */
    public static String getForegroundPackage() {
        Context context = ZalretoApplication.getInstanceContext();
        if (context == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            if (usageStatsManager != null) {
                long now = System.currentTimeMillis();
                List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                        now - RECENT_WINDOW_MS, now);
                UsageStats latest = null;
                if (stats != null) {
                    for (UsageStats usage : stats) {
                        if (latest == null || usage.getLastTimeUsed() > latest.getLastTimeUsed()) {
                            latest = usage;
                        }
                    }
                }
                if (latest != null) {
                    return latest.getPackageName();
                }
            }
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && process.pkgList != null && process.pkgList.length > 0) {
                        return process.pkgList[0];
                    }
                }
            }
        }
        return null;
    }
}
