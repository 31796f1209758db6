/*
 * Describes top-app usage over a span of days as a list of per-app items, plus the day count, the
 * top-app count, a unit string and a total. Fields and the nested item class map to JSON keys
 * through Gson annotations. createSample returns a fixed instance filled without any live data.
 */
package com.zalreto.datacard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppUsageSummary implements Serializable {

    @SerializedName("appUsages")
    private ArrayList<AppUsageItem> appUsages;

    @SerializedName("noOfDaysData")
    private int noOfDaysData;

    @SerializedName("type")
    private String type;

    @SerializedName("noOfTopApps")
    private int noOfTopApps;

    /**
     * totalUsage and each item's dataUsed are floats in the unit named by type, which the sample
     * sets to "MB".
     */
    @SerializedName("totalUsage")
    private float totalUsage;

    public ArrayList<AppUsageItem> getAppUsages() {
        return appUsages;
    }

    public void setAppUsages(ArrayList<AppUsageItem> appUsages) {
        this.appUsages = appUsages;
    }

    public int getNoOfDaysData() {
        return noOfDaysData;
    }

    public void setNoOfDaysData(int noOfDaysData) {
        this.noOfDaysData = noOfDaysData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNoOfTopApps() {
        return noOfTopApps;
    }

    public void setNoOfTopApps(int noOfTopApps) {
        this.noOfTopApps = noOfTopApps;
    }

    public float getTotalUsage() {
        return totalUsage;
    }

    public void setTotalUsage(float totalUsage) {
        this.totalUsage = totalUsage;
    }

    /**
     * One app's row: its name, the amount used and its unit string, each read from its own JSON
     * key.
     */
    public static class AppUsageItem implements Serializable {

        @SerializedName("dataUsed")
        private float dataUsed;

        @SerializedName("appName")
        private String appName;

        @SerializedName("type")
        private String type;

        public float getDataUsed() {
            return dataUsed;
        }

        public void setDataUsed(float dataUsed) {
            this.dataUsed = dataUsed;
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
    }

    /**
     * Builds a fixed three-app summary covering 7 days. Every value is set directly and none is
     * computed from another; totalUsage is stored as 200 as given rather than summed from the
     * items.
     */
    public static AppUsageSummary createSample() {
        AppUsageSummary summary = new AppUsageSummary();
        summary.setNoOfDaysData(7);
        summary.setNoOfTopApps(3);
        summary.setTotalUsage(200);
        summary.setType("MB");

        ArrayList<AppUsageItem> appUsages = new ArrayList<>();
        AppUsageItem facebook = new AppUsageItem();
        facebook.setAppName("Facebook");
        facebook.setDataUsed(100);
        facebook.setType("MB");

        AppUsageItem whatsApp = new AppUsageItem();
        whatsApp.setAppName("WhatsApp");
        whatsApp.setDataUsed(90);
        whatsApp.setType("MB");

        AppUsageItem instagram = new AppUsageItem();
        instagram.setAppName("Instagram");
        instagram.setDataUsed(60.5F);
        instagram.setType("MB");

        // Items are added in falling order of dataUsed (100, 90, 60.5), and that is the order the
        // list keeps.
        appUsages.add(facebook);
        appUsages.add(whatsApp);
        appUsages.add(instagram);
        summary.setAppUsages(appUsages);
        return summary;
    }
}
