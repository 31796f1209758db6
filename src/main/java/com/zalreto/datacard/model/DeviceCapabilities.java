/*
 * Records which usage data sources a device exposes (a stat file, per-uid folders, TrafficStats, a
 * mobile interface file) and which UsageCalculationMethod applies, all as Gson-mapped fields. The
 * booleans default to false, and the method defaults to null, when their keys are absent from the
 * JSON.
 */
package com.zalreto.datacard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceCapabilities implements Serializable {

    @SerializedName("isStatFileAccessible")
    private boolean statFileAccessible;

    @SerializedName("isUIDFoldersAccessible")
    private boolean uidFoldersAccessible;

    @SerializedName("isTrafficStatsSupported")
    private boolean trafficStatsSupported;

    @SerializedName("isMobileInterfaceFileSupported")
    private boolean mobileInterfaceFileSupported;

    /**
     * This flag is read through shouldCalculationTypeBeChecked(); it has no is-prefixed accessor,
     * unlike the other flags.
     */
    @SerializedName("shouldCalculationTypeBeChecked")
    private boolean shouldCalculationTypeBeChecked;

    /**
     * Uses the JSON key usageCalculationType. Gson matches its string to the
     * UsageCalculationMethod constant of the same name, such as "STAT_FILE".
     */
    @SerializedName("usageCalculationType")
    private UsageCalculationMethod usageCalculationMethod;

    public boolean isStatFileAccessible() {
        return statFileAccessible;
    }

    public void setStatFileAccessible(boolean statFileAccessible) {
        this.statFileAccessible = statFileAccessible;
    }

    public boolean isUidFoldersAccessible() {
        return uidFoldersAccessible;
    }

    public void setUidFoldersAccessible(boolean uidFoldersAccessible) {
        this.uidFoldersAccessible = uidFoldersAccessible;
    }

    public boolean isTrafficStatsSupported() {
        return trafficStatsSupported;
    }

    public void setTrafficStatsSupported(boolean trafficStatsSupported) {
        this.trafficStatsSupported = trafficStatsSupported;
    }

    public boolean isMobileInterfaceFileSupported() {
        return mobileInterfaceFileSupported;
    }

    public void setMobileInterfaceFileSupported(boolean mobileInterfaceFileSupported) {
        this.mobileInterfaceFileSupported = mobileInterfaceFileSupported;
    }

    public boolean shouldCalculationTypeBeChecked() {
        return shouldCalculationTypeBeChecked;
    }

    public void setShouldCalculationTypeBeChecked(boolean shouldCalculationTypeBeChecked) {
        this.shouldCalculationTypeBeChecked = shouldCalculationTypeBeChecked;
    }

    public UsageCalculationMethod getUsageCalculationMethod() {
        return usageCalculationMethod;
    }

    public void setUsageCalculationMethod(UsageCalculationMethod usageCalculationMethod) {
        this.usageCalculationMethod = usageCalculationMethod;
    }
}
