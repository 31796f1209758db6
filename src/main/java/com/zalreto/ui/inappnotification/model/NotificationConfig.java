/*
 * Gson model of in-app notification settings: a list of notification entries plus integer
 * throttle, interval and frequency values. The time unit is stored as an integer code, which
 * toTimeUnit turns into a TimeUnit. Each field follows the JSON key in its SerializedName
 * annotation.
 */
package com.zalreto.ui.inappnotification.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotificationConfig {
    @SerializedName("notification_data")
    public List<NotificationData> notificationData;
    @SerializedName("throttleLimit")
    public int throttleLimit;
    @SerializedName("notificationInterval")
    public int notificationInterval;
    @SerializedName("timeUnit")
    public int timeUnit;
    @SerializedName("frequencyType")
    public int frequencyType;
    @SerializedName("frequencyValue")
    public int frequencyValue;

    /**
     * Codes 1 to 5 map to MILLISECONDS through DAYS. Any other code gives HOURS, including 0,
     * which Gson leaves when the key is absent. For example, toTimeUnit(3) returns MINUTES.
     */
    public static TimeUnit toTimeUnit(int timeUnit) {
        switch (timeUnit) {
            case 1:
                return TimeUnit.MILLISECONDS;
            case 2:
                return TimeUnit.SECONDS;
            case 3:
                return TimeUnit.MINUTES;
            case 4:
                return TimeUnit.HOURS;
            case 5:
                return TimeUnit.DAYS;
            default:
                return TimeUnit.HOURS;
        }
    }

    /**
     * One notification entry. Its JSON keys mix casing ("ctatext" and "ctaColor"), so a renamed
     * field must keep its SerializedName value.
     */
    public class NotificationData {
        @SerializedName("screen")
        public String screen;
        @SerializedName("ctatext")
        public String ctaText;
        @SerializedName("ctaColor")
        public String ctaColor;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("image")
        public String imageUrl;
        @SerializedName("isFtue")
        public int ftue;
        @SerializedName("expiry")
        public long expiry;
        @SerializedName("mainContent")
        public String mainContent;
        @SerializedName("campaignId")
        public int campaignId;
        @SerializedName("couponCode")
        public String couponCode;
        @SerializedName("popExpiresIn")
        public int popExpiresIn;
    }
}
