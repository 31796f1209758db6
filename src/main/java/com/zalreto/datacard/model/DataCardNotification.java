/*
 * Carries one data card alert, read from JSON through Gson annotations and handed to the
 * notification framework through the DefaultNotificationInfo overrides. Builder-style aliases
 * write the same fields as the plain setters, so both paths fill one set of state. The overrides
 * supply a fixed category, layout types and icon. They also pick the notification id from the
 * sticky flag, turn the JSON call-to-action list into framework CallToAction objects, and build a
 * tap intent aimed at ActionBroadcastReceiver.
 */
package com.zalreto.datacard.model;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.controller.ActionBroadcastReceiver;
import com.zalreto.datacard.usage.DataCardAlerts.ActionType;
import com.zalreto.utilities.notificationFramework.DefaultNotificationInfo;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import modularity.core.Feed;

public class DataCardNotification extends DefaultNotificationInfo implements Serializable {

    @SerializedName("notificationTitle")
    private String notificationTitle;

    @SerializedName("notificationContent")
    private String notificationContent;

    /**
     * Uses the JSON key feedCardStatusMessage. getStatusMessage and getSamMessage both read this
     * field.
     */
    @SerializedName("feedCardStatusMessage")
    private String statusMessage;

    @SerializedName("dataCardNotificationActions")
    private List<Feed.CallToAction2> dataCardActions;

    @SerializedName("ctaType")
    private ActionType ctaType;

    @SerializedName("campaignID")
    private String campaignId;

    @SerializedName("isSticky")
    private boolean sticky;

    @SerializedName("actionMessage")
    private String actionMessage;

    /**
     * Being transient, this field is skipped by both Gson and Java serialization, so after a round
     * trip through either it reads false.
     */
    private transient boolean forSam;

    /**
     * Also backs the getCampaignId override below, which returns the same field.
     */
    public String getCampaign() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public List<Feed.CallToAction2> getDataCardActions() {
        return dataCardActions;
    }

    public void setDataCardActions(List<Feed.CallToAction2> dataCardActions) {
        this.dataCardActions = dataCardActions;
    }

    public ActionType getCtaType() {
        return ctaType;
    }

    public void setCtaType(ActionType ctaType) {
        this.ctaType = ctaType;
    }

    // The alert builder's names for the fields above.

    public void setTitle(String title) {
        // Shares notificationTitle with setNotificationTitle, and setText likewise shares
        // notificationContent, so whichever setter runs last wins.
        this.notificationTitle = title;
    }

    public void setText(String text) {
        this.notificationContent = text;
    }

    public String getText() {
        return notificationContent;
    }

    /** The status message (SAM) that the data card feed card shows. */
    public void setSamMessage(String samMessage) {
        this.statusMessage = samMessage;
    }

    public String getSamMessage() {
        return statusMessage;
    }

    public void setActionMessage(String actionMessage) {
        this.actionMessage = actionMessage;
    }

    public String getActionMessage() {
        return actionMessage;
    }

    public void setCallToActions(List<Feed.CallToAction2> callToActions) {
        this.dataCardActions = callToActions;
    }

    public void setActionType(ActionType actionType) {
        this.ctaType = actionType;
    }

    public ActionType getCtaActionType() {
        return ctaType;
    }

    /** Whether the alert was built for the SAM feed card rather than as a notification. */
    public void setForSam(boolean forSam) {
        this.forSam = forSam;
    }

    public boolean isForSam() {
        return forSam;
    }

    /**
     * Sticky alerts always get id 48 and all others get 501, so every alert of one kind shares an
     * id. The same id goes into the tap intent's notification_id extra.
     */
    @Override
    public int getNotificationId() {
        return isSticky() ? 48 : 501;
    }

    @Override
    public int getCategoryId() {
       return 1002;
    }

    @Override
    public int getExpandedType() {
        return 3;
    }

    @Override
    public int getCollapseType() {
        return 1;
    }

    @Override
    @NonNull
    public String getTitle() {
        return getNotificationTitle();
    }

    @Override
    @NonNull
    public String getContent() {
        return getNotificationContent();
    }

    @Override
    @Nullable
    public String getCampaignId() {
        return getCampaign();
    }

    @Override
    @NonNull
    public IntentAction getIntentAction() {
        // Builds a new Intent from the application context on every call. Its extras carry a fixed
        // action_type of 4, this alert's id and a fixed deep link, and the IntentAction wrapper
        // gets the type 2.
        Intent intent=new Intent(ZalretoApplication.getInstanceContext(), ActionBroadcastReceiver.class);
        intent.putExtra("action_type", 4);
        intent.putExtra("notification_id", getNotificationId());
        intent.putExtra("deep_link", "sampleapp://sampleapp.example/tab/home/23");
        return new IntentAction(2, intent);
    }

    @Override
    @Nullable
    public CallToAction[] getCallToActions() {
        // Returns null if no dataCardNotificationActions came in the JSON, as the
        // list is then null; an empty list gives an empty array.
        if (getDataCardActions() == null) {
            return null;
        }
        // Copies each entry's text and deeplink in list order, passing 0 as the third argument for
        // every one.
        CallToAction[] callToActions = new CallToAction[getDataCardActions().size()];
        for(int i=0;i<getDataCardActions().size();i++){
            Feed.CallToAction2 cAction = getDataCardActions().get(i);
            callToActions[i]=new CallToAction(cAction.text, cAction.deeplink, 0);
        }
        return callToActions;
    }

    @Override
    @NonNull
    public NotificationIcon getCollapsedNotificationIcon() {
        return new NotificationIcon(null, R.drawable.tz_ic_data_usage_black, R.drawable.tz_ic_notification_overflow);
    }
}
