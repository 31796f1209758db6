/*
 * Holds the data for one notification: collapsed content, optional expanded content, an
 * IntentAction, notification-center data, sound, sticky and silent flags, ids, timestamps and a
 * segment bundle. The Parceler @Parcel annotation pairs it with NotificationData$$Parcelable. That
 * class builds instances through the no-argument constructor and reads and writes these public
 * fields directly, in a fixed order. A new field therefore survives parceling only once it is
 * added to both the write and the read side there.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.NotificationFlag;
import com.zalreto.utilities.notificationFramework.data.collapse.CollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.ExpandedNotificationData;

import org.parceler.Parcel;

@Parcel
public class NotificationData {

    @NonNull
    public CollapseNotificationData collapseNotificationData;

    @NonNull
    public CollapseNotificationData getCollapseNotificationData() {
        return collapseNotificationData;
    }

    public void setCollapseNotificationData(CollapseNotificationData collapseNotificationData) {
        this.collapseNotificationData = collapseNotificationData;
    }

    @Nullable
    public ExpandedNotificationData expandedNotificationData;

    public ExpandedNotificationData getExpandedNotificationData() {
        return expandedNotificationData;
    }

    public void setExpandedNotificationData(ExpandedNotificationData expandedNotificationData) {
        this.expandedNotificationData = expandedNotificationData;
    }

    @NotificationFlag
    public int analyticExtra;
    public String campaignId;
    public Bundle segmentBundle;

    @Nullable
    public NotificationCenterData notificationCenterData;

    public boolean isDefaultSound;
    public boolean isSticky;
    public IntentAction intent;
    public long expiryTime;

    public int stickyType;
    public int actionType;

    public int notificationId;
    public long time;
    public int categoryId;

    public boolean isSilent;

    public String uniqueId;

    /**
     * Parses the string into a Uri and lets DeepLinkRouter turn it into an IntentAction, replacing
     * any intent set before. setIntentAction assigns one directly instead.
     */
    public void setDeeplink(@NonNull String deeplink) {
        intent = DeepLinkRouter.resolveIntent(Uri.parse(deeplink));
    }

    public void setIntentAction(@NonNull IntentAction intent) {
        this.intent = intent;
    }

    public IntentAction getIntentAction() {
        return intent;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public Bundle getSegmentBundle() {
        return segmentBundle;
    }

    /**
     * The id returned is notificationId.
     */
    public int getId() {
        return notificationId;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns a new random value on every call, so two calls for the same notification give
     * different codes. A caller that needs the same code twice must keep the first result.
     */
    public int getRequestCode() {
        return AppUtils.randomInt();
    }

    public void setTime(long time) {
        this.time = time;
    }

    public NotificationCenterData getNotificationCenterData() {
        return notificationCenterData;
    }

    public void setNotificationCenterData(NotificationCenterData notificationCenterData) {
        this.notificationCenterData = notificationCenterData;
    }

}
