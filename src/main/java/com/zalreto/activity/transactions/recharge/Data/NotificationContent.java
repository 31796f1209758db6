/*
 * Bean for a notification's title, content and campaign id, with plain getters and setters. It
 * implements java.io.Serializable, so it can be passed wherever a Serializable is accepted.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationContent implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    /**
     * Bound to the JSON key "campaign_id", so the Java field name can change without breaking the
     * mapping.
     */
    @SerializedName("campaign_id")
    private String campaignId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }
}
