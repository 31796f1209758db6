/*
 * Describes daily data usage over a span of days as a list of per-day items, plus the day count,
 * unit string, total, average and a recommended amount, all mapped to JSON keys by Gson
 * annotations. Nothing in the class derives the total or the average from the list; each value is
 * stored as set. createSample builds a fixed instance whose items share one unit and have
 * near-identical timestamps.
 */
package com.zalreto.datacard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class DailyUsageSummary implements Serializable {
    @SerializedName("dailyUsages")
    private ArrayList<DailyUsageItem> dailyUsages;

    @SerializedName("noOfDaysData")
    private int noOfDaysData;

    @SerializedName("type")
    private String type;

    @SerializedName("totalUsage")
    private float totalUsage;

    /**
     * averageDataUsage and recommendedDataUsage stay 0 unless they are set or supplied in the
     * JSON; createSample sets neither of them.
     */
    @SerializedName("averageDataUsage")
    private float averageDataUsage;

    @SerializedName("recommendedDataUsage")
    private float recommendedDataUsage;

    public ArrayList<DailyUsageItem> getDailyUsages() {
        return dailyUsages;
    }

    public void setDailyUsages(ArrayList<DailyUsageItem> dailyUsages) {
        this.dailyUsages = dailyUsages;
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

    public float getTotalUsage() {
        return totalUsage;
    }

    public void setTotalUsage(float totalUsage) {
        this.totalUsage = totalUsage;
    }

    public float getAverageDataUsage() {
        return averageDataUsage;
    }

    public void setAverageDataUsage(float averageDataUsage) {
        this.averageDataUsage = averageDataUsage;
    }

    public float getRecommendedDataUsage() {
        return recommendedDataUsage;
    }

    public void setRecommendedDataUsage(float recommendedDataUsage) {
        this.recommendedDataUsage = recommendedDataUsage;
    }

    public static class DailyUsageItem implements Serializable {
        @SerializedName("dataUsed")
        private float dataUsed;

        /**
         * The sample fills this with Calendar.getInstance().getTimeInMillis(), which is
         * milliseconds since the epoch.
         */
        @SerializedName("timeStamp")
        private long timeStamp;

        @SerializedName("type")
        private String type;

        public float getDataUsed() {
            return dataUsed;
        }

        public void setDataUsed(float dataUsed) {
            this.dataUsed = dataUsed;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Builds a seven-day sample with a stored total of 280 "MB". Its items run from 70 down to 10
     * in steps of 10.
     */
    public static DailyUsageSummary createSample() {
        DailyUsageSummary summary = new DailyUsageSummary();
        summary.setNoOfDaysData(7);
        summary.setTotalUsage(280);
        summary.setType("MB");
        ArrayList<DailyUsageItem> items = new ArrayList<>();
        DailyUsageItem day1 = new DailyUsageItem();
        day1.setDataUsed(70);
        day1.setType("MB");
        // Each timestamp is the current time at the moment its item is built. All seven therefore
        // differ only by the running time of this method, not by a day each.
        day1.setTimeStamp(Calendar.getInstance().getTimeInMillis());
        items.add(day1);

        DailyUsageItem day2 = new DailyUsageItem();
        day2.setDataUsed(60);
        day2.setType("MB");
        day2.setTimeStamp(Calendar.getInstance().getTimeInMillis());
        items.add(day2);

        DailyUsageItem day3 = new DailyUsageItem();
        day3.setDataUsed(50);
        day3.setType("MB");
        day3.setTimeStamp(Calendar.getInstance().getTimeInMillis());
        items.add(day3);

        DailyUsageItem day4 = new DailyUsageItem();
        day4.setDataUsed(40);
        day4.setType("MB");
        day4.setTimeStamp(Calendar.getInstance().getTimeInMillis());
        items.add(day4);

        DailyUsageItem day5 = new DailyUsageItem();
        day5.setDataUsed(30);
        day5.setType("MB");
        day5.setTimeStamp(Calendar.getInstance().getTimeInMillis());
        items.add(day5);

        DailyUsageItem day6 = new DailyUsageItem();
        day6.setDataUsed(20);
        day6.setType("MB");
        day6.setTimeStamp(Calendar.getInstance().getTimeInMillis());
        items.add(day6);

        DailyUsageItem day7 = new DailyUsageItem();
        day7.setDataUsed(10);
        day7.setType("MB");
        day7.setTimeStamp(Calendar.getInstance().getTimeInMillis());

        // The first six days appear twice; the last day only once, at the end
        items.add(day1);
        items.add(day2);
        items.add(day3);
        items.add(day4);
        items.add(day5);
        items.add(day6);
        items.add(day7);
        // The list ends with 13 entries. Six of the items appear twice by reference, so a later
        // edit to day1 shows at both of its positions.
        summary.setDailyUsages(items);
        return summary;
    }


}
