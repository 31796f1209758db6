package com.zalreto.notification.foregroundapps;

import java.util.Date;

/**
 * One row of the foreground_apps table: the app a notification was sent for, when, and with which
 * campaign and category.
 */
public class NotificationRecord {

    private final String packageName;
    private final Date lastNotificationSent;
    private final String campaignId;
    private final String categoryId;

    public NotificationRecord(String packageName, Date lastNotificationSent, String campaignId, String categoryId) {
        this.packageName = packageName;
        this.lastNotificationSent = lastNotificationSent;
        this.campaignId = campaignId;
        this.categoryId = categoryId;
    }

    public String getPackageName() {
        return packageName;
    }

    public Date getLastNotificationSent() {
        return lastNotificationSent;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
