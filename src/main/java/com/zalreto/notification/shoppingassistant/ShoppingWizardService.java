package com.zalreto.notification.shoppingassistant;

import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalreto.PreferenceStore;
import com.zalreto.database.ShoppingAssistantStore;

import java.util.List;
import java.util.Set;

/**
 * While running, checks the foreground app every few seconds and records each app the assistant
 * may open over (not blacklisted, not stopped) in ShoppingAssistantStore.
 */
public class ShoppingWizardService extends Service {

    private static final long CHECK_INTERVAL_MS = 5000L;

    private final Handler handler = new Handler();
    private String lastPackage;

    private final Runnable foregroundCheck = new Runnable() {
        @Override
        public void run() {
            recordForegroundApp();
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(foregroundCheck);
        handler.post(foregroundCheck);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(foregroundCheck);
        super.onDestroy();
    }

    private void recordForegroundApp() {
        String packageName = findForegroundPackage();
        if (packageName == null || packageName.equals(lastPackage) || packageName.equals(getPackageName())) {
            return;
        }
        lastPackage = packageName;
        Set<String> blacklisted = PreferenceStore.getInstance().getStringSet("assistant_blacklisted_apps", null);
        if ((blacklisted != null && blacklisted.contains(packageName)) || !ShoppingAssistantStore.isNotStopped(packageName)) {
            return;
        }
        long now = System.currentTimeMillis();
        ShoppingAssistantAppModel app = ShoppingAssistantStore.findApp(packageName);
        if (app == null) {
            ShoppingAssistantStore.insertApp(packageName, now, null, null, null);
        } else {
            ShoppingAssistantStore.updateApp(packageName, now, app.getWebsiteUrl(), app.getIconImgUrl());
        }
    }

    /**
     * The most recently used package from usage stats; null before API 22 or without usage
     * access.
     */
    private String findForegroundPackage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return null;
        }
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 12 * CHECK_INTERVAL_MS, now);
        String result = null;
        long latest = 0;
        if (stats != null) {
            for (UsageStats usageStats : stats) {
                if (usageStats.getLastTimeUsed() > latest) {
                    latest = usageStats.getLastTimeUsed();
                    result = usageStats.getPackageName();
                }
            }
        }
        return result;
    }
}
