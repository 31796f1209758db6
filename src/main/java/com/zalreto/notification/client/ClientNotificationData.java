package com.zalreto.notification.client;

import com.zalreto.notification.ScheduledTask;
import com.google.android.gms.gcm.GcmTaskService;

import org.parceler.Parcel;

/**
 * One client side notification from the validate response's schedule. ClientNotificationService
 * shows it through ClientNotification; itemIndex is its position in the saved schedule.
 */
@Parcel
public class ClientNotificationData extends ScheduledTask {

    public String feature;
    public String extraData;
    public String campaignId;
    public String deeplink;
    public Integer itemIndex;
    public String description;
    public String source;
    public String pic;
    public long expiry;
    public String title;
    public int type;
    public int category;

    @Override
    public String getTag() {
        return ClientNotificationService.TASK_TAG;
    }

    @Override
    public Class<? extends GcmTaskService> getServiceName() {
        return ClientNotificationService.class;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public Integer getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(Integer itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPic() {
        return pic;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return title + " : " + deeplink + " : " + expiry + " : " + super.toString();
    }
}
