/*
 * Bundles a network type, a flag for showing recommended packs, and the daily and per-app usage
 * summaries into one Gson-mapped report.
 */
package com.zalreto.datacard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsageReport implements Serializable {
    @SerializedName("networkType")
    private String networkType;

    /**
     * Defaults to false when the key is absent from the JSON.
     */
    @SerializedName("showRecommendedPacks")
    private boolean showRecommendedPacks;

    /**
     * Each nested summary is parsed through its own class's annotations. A missing key leaves its
     * field null, and the getter then returns null.
     */
    @SerializedName("dailyUsageData")
    private DailyUsageSummary dailyUsageData;

    @SerializedName("appUsageData")
    private AppUsageSummary appUsageData;

    public boolean isShowRecommendedPacks() {
        return showRecommendedPacks;
    }

    public void setShowRecommendedPacks(boolean showRecommendedPacks) {
        this.showRecommendedPacks = showRecommendedPacks;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public AppUsageSummary getAppUsageData() {
        return appUsageData;
    }

    public void setAppUsageData(AppUsageSummary appUsageData) {
        this.appUsageData = appUsageData;
    }

    public DailyUsageSummary getDailyUsageData() {
        return dailyUsageData;
    }

    public void setDailyUsageData(DailyUsageSummary dailyUsageData) {
        this.dailyUsageData = dailyUsageData;
    }
}
