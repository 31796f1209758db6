/*
 * Gives NotificationInfo implementations a base of fallback values, so a subclass only has to
 * supply getContent, getTitle, getNotificationId, getIntentAction and getCategoryId, the five
 * interface methods not implemented here. Every other getter returns a fixed default: null for
 * optional content, -1 or -2 as an unset marker for numeric fields, normal priority, not sticky,
 * default sound and not silent.
 */
package com.zalreto.utilities.notificationFramework;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationImage;

public abstract class DefaultNotificationInfo implements NotificationInfo {
    @Nullable
    @Override
    public String getCampaignId() {
        return null;
    }

    /**
     * -1 matches no case in NotificationStyleFactory.createStyleBuilder, so if it reaches that
     * factory it gets the default title builder.
     */
    @Override
    public int getCollapseType() {
        return -1;
    }

    /**
     * -2 likewise falls to the default of NotificationStyleFactory.createContentBuilder, the image
     * renderer.
     */
    @Override
    public int getExpandedType() {
        return -2;
    }

    @Override
    public int getSmallIcon() {
        return AppUtils.getProviderId();
    }

    /**
     * Falls back to the launcher drawable through getProviderIdOrDefault, and a new icon object is
     * always returned, so the non-null annotation holds.
     */
    @NonNull
    @Override
    public NotificationIcon getCollapsedNotificationIcon() {
        return new NotificationIcon(AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_launcher));
    }

    @Nullable
    @Override
    public NotificationIcon getExpandedNotificationIcon() {
        return null;
    }

    @Nullable
    @Override
    public String getSubContent() {
        return null;
    }

    /**
     * Reads the clock on every call, so the time is not fixed when the object is created.
     */
    @NonNull
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }

    @Nullable
    @Override
    public int getActionType() {
        return -1;
    }

    /**
     * Reuses the title, so the ticker is non-null whenever a subclass keeps getTitle's contract.
     */
    @Nullable
    @Override
    public String getTickerText() {
        return getTitle();
    }

    @Nullable
    @Override
    public NotificationImage getNotificationImage() {
        return null;
    }

    @Nullable
    @Override
    public CallToAction[] getCallToActions() {
        return null;
    }

    @Nullable
    @Override
    public EmojiIcon[] getEmojiIcons() {
        return null;
    }

    @Nullable
    @Override
    public String getShareText() {
        return null;
    }

    @Nullable
    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public int getPriority() {
        return NotificationPriorityDef.PRIORITY_NORMAL;
    }

    /**
     * -1 is not above zero, so a value carried through unchanged would make
     * NotificationDispatcher.show skip both the expiry drop and the clear alarm.
     */
    @Override
    public long getExpiryTime() {
        return -1;
    }

    @Override
    public int getStickyType() {
        return -1;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isDefaultSound() {
        return true;
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    @Nullable
    @Override
    public int getExtraAnalytic() {
        return -1;
    }

    @Override
    public int getProgress() {
        return -1;
    }

    @Nullable
    @Override
    public NotificationCenterData getNotificationCenterData() {
        return null;
    }

    @Override
    public String getUniqueId() {
        return null;
    }

}
