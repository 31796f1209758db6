/*
 * Mutable holder of the values DefaultNotificationInfo exposes for one notification. Each
 * overridden getter returns the field its matching setter last stored, with no validation or
 * derived values. Fields start at Java defaults, 0 for the ints and null for the references. A
 * caller must therefore call setTitle, setContent and setIntentAction before handing the object
 * on, because those getters are declared NonNull.
 */
package com.zalreto.utilities;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.notificationFramework.DefaultNotificationInfo;

public class NotificationPayload extends DefaultNotificationInfo {

    private int notificationId;
    private int categoryId;
    private String title;
    private String content;
    private IntentAction intentAction;
    private int smallIcon;
    private int progress;
    private int collapseType;
    private String campaignId;
    private int stickyType;


    @Override
    public int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public int getSmallIcon() {
        return this.smallIcon;
    }

    @Override
    public int getCollapseType() {
        return this.collapseType;
    }

    /**
     * The only getter marked Nullable; an unset campaign id is returned as null.
     */
    @android.support.annotation.Nullable
    @Override
    public String getCampaignId() {
        return this.campaignId;
    }

    @Override
    public int getCategoryId() {
        return this.categoryId;
    }

    @android.support.annotation.NonNull
    @Override
    public String getTitle() {
        return this.title;
    }


    @android.support.annotation.NonNull
    @Override
    public String getContent() {
        return this.content;
    }

    @android.support.annotation.NonNull
    @Override
    public IntentAction getIntentAction() {
        return this.intentAction;
    }


    @Override
    public int getProgress() {
        return this.progress;
    }

    @Override
    public int getStickyType() {
        return this.stickyType;
    }

    /**
     * Each setter only assigns the field. Calling it again overwrites the earlier value, and
     * nothing is checked.
     */
    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntentAction(IntentAction intentAction) {
        this.intentAction = intentAction;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCollapseType(int collapseType) {
        this.collapseType = collapseType;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setStickyType(int stickyType) {
        this.stickyType = stickyType;
    }
}
