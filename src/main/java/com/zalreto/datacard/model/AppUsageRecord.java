/*
 * Gson-mapped form of one app's usage entry, with the same counters as AppUsageDetail but no type
 * field. Each annotation binds a field to its JSON key, so a Java field can be renamed without
 * effect on parsing, while changing a key string changes which JSON key is read.
 */
package com.zalreto.datacard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUsageRecord implements Serializable {

    /**
     * Here and for uid, the JSON keys differ from the field names: appPackageName fills
     * packageName and appUID fills uid.
     */
    @SerializedName("appPackageName")
    private String packageName;

    @SerializedName("appUID")
    private int uid;

    @SerializedName("appName")
    private String appName;

    /**
     * A key absent from the JSON leaves its field at the default: 0 for these longs and for uid,
     * null for the strings.
     */
    @SerializedName("totalUsage")
    private long totalUsage;

    @SerializedName("lastUpdated")
    private long lastUpdated;

    @SerializedName("backgroundUsage")
    private long backgroundUsage;

    @SerializedName("foregroundUsage")
    private long foregroundUsage;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTotalUsage() {
        return totalUsage;
    }

    public void setTotalUsage(long totalUsage) {
        this.totalUsage = totalUsage;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public long getBackgroundUsage() {
        return backgroundUsage;
    }

    public void setBackgroundUsage(long backgroundUsage) {
        this.backgroundUsage = backgroundUsage;
    }

    public long getForegroundUsage() {
        return foregroundUsage;
    }

    public void setForegroundUsage(long foregroundUsage) {
        this.foregroundUsage = foregroundUsage;
    }
}
