/*
 * Describes a notification through getters only: its text, icons, images, calls to action, style
 * types, timing, stickiness, sound and analytics fields. DefaultNotificationInfo supplies defaults
 * for most of them.
 */
package com.zalreto.utilities.notificationFramework;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationImage;

public interface NotificationInfo {

    /**
     * Takes a NotificationTypeDef value; NotificationStyleFactory.createStyleBuilder handles 1 to
     * 8 and sends anything else to its default.
     */
    @NotificationTypeDef
    int getCollapseType();

    @NonNull
    String getContent();

    @NonNull
    String getTitle();

    @DrawableRes
    int getSmallIcon();

    @NonNull
    NotificationIcon getCollapsedNotificationIcon();

    @Nullable
    NotificationIcon getExpandedNotificationIcon();

    int getExpandedType();

    @Nullable
    String getSubContent();

    /**
     * The annotation limits ids to 1 through Integer.MAX_VALUE, so zero and negative ids fall
     * outside the contract.
     */
    @IntRange(from = 1L, to = 2147483647L)
    int getNotificationId();

    @NonNull
    long getTime();

    @NonNull
    IntentAction getIntentAction();

    @Nullable
    String getTickerText();

    @Nullable
    int getActionType();

    @Nullable
    NotificationImage getNotificationImage();

    @Nullable
    CallToAction[] getCallToActions();

    @Nullable
    EmojiIcon[] getEmojiIcons();

    @Nullable
    String getShareText();

    @Nullable
    String getShareUrl();

    /**
     * Expects PRIORITY_NORMAL or PRIORITY_HIGH from NotificationPriorityDef.
     */
    @NotificationPriorityDef
    int getPriority();

    // Expires **after** this time
    long getExpiryTime();

    @Nullable
    String getCampaignId();

    @Nullable
    NotificationCenterData getNotificationCenterData();

    String getUniqueId();

    int getCategoryId();

    int getStickyType();

    boolean isSticky();

    boolean isDefaultSound();

    boolean isSilent();

    int getProgress();

    @NotificationFlag
    int getExtraAnalytic();

}
