/*
 * Holds one app's identity (uid, package, display name, type) and its foreground, background and
 * total usage counters as a mutable bean. It carries no serialized-name annotations, so any JSON
 * form of it uses the Java field names as keys.
 */
package com.zalreto.datacard.model;

import java.io.Serializable;

public class AppUsageDetail implements Serializable {
    private int uid;
    private String appName;
    private String packageName;
    private String type;
    /**
     * The usage counters are independent longs. Setters store any value, including negatives, and
     * nothing keeps totalUsage equal to foreground plus background.
     */
    private long foregroundUsage;
    private long totalUsage;
    private long lastUpdated;
    private long backgroundUsage;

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

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getForegroundUsage() {
        return foregroundUsage;
    }

    public void setForegroundUsage(long foregroundUsage) {
        this.foregroundUsage = foregroundUsage;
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
}
