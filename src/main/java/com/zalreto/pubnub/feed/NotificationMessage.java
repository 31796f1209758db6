/*
 * Base for push notification messages. Each subclass supplies getData(), returning its own
 * NotificationData subtype filled by Gson, and iconDrawable(). Every other override of
 * PubnubApiMessage derives its answer from that data, so the data must be non-null before any
 * accessor runs. getIntentAction writes a default deeplink back into the data, which changes what
 * getNotificationCenterData falls back to on later calls.
 */
package com.zalreto.pubnub.feed;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.pubnub.PubnubApiMessage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationImage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

public abstract class NotificationMessage extends PubnubApiMessage implements Serializable {

    /**
     * Subclasses narrow the return type; a caller's T is only checked when the result is used.
     */
    public abstract <T extends NotificationData> T getData();

    @Override
    public int getNotificationId() {
        // getData() is dereferenced directly, so a message without data throws
        // NullPointerException here and in the other accessors.
        return getData().notificationId;
    }

    public abstract int iconDrawable();

    @Override
    public @Nullable String getCampaignId() {
        return campaignId;
    }

    @Override
    public int getCollapseType() {
        // Default collapse type; SportNotificationMessage overrides it.
        return 1;
    }

    @Override
    public @NonNull String getTitle() {
        return getData().title;
    }

    @Override
    public @NonNull String getContent() {
        return getData().content;
    }

    @Override
    public @NonNull NotificationIcon getCollapsedNotificationIcon() {
        // Prefers the density-picked URL from imageUrl. TextUtils.isEmpty is true for both null
        // and "", so either case falls back to iconUrls.
        String imageUrl = AppUtils.getImageUrlForDensity(getData().imageUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = AppUtils.getImageUrlForDensity(getData().iconUrls);
        }
        return new NotificationIcon(imageUrl, iconDrawable(), AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_overflow));
    }

    @Override
    public @Nullable NotificationIcon getExpandedNotificationIcon() {
        // Unlike the collapsed icon, only iconUrls is used here, with no fallback to imageUrl.
        return new NotificationIcon(AppUtils.getImageUrlForDensity(getData().iconUrls), iconDrawable(),
                AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_overflow));
    }

    @Override
    public @Nullable NotificationImage getNotificationImage() {
        // The URL is not checked, so the image may wrap a null or empty URL.
        String imageUrl = AppUtils.getImageUrlForDensity(getData().imageUrl);
        return new NotificationImage(imageUrl);
    }

    @Override
    public @NonNull IntentAction getIntentAction() {
        // Mutates the data: a null or empty deeplink is replaced with the home-tab link and stays
        // replaced. A later getNotificationCenterData call then falls back to that link instead of
        // null.
        if (TextUtils.isEmpty(getData().deeplink)) {
            getData().deeplink = "garmefen://garmefen/tab/home";
        }
        IntentAction intentAction = DeepLinkRouter.resolveIntent(Uri.parse(getData().deeplink));

        // Subclasses call this method and add their own extras on top of these two.
        intentAction.putExtra("category_id", getCategoryId());
        intentAction.putExtra("article_id", getData().id);
        return intentAction;
    }

    @Override
    public boolean isDefaultSound() {
        // Only the value 1 counts as the default sound; 0 or any other value does not.
        return getData().sound == 1;
    }

    @Override
    public boolean isSilent() {
        return getData().isSilent;
    }

    @Override
    public @Nullable CallToAction[] getCallToActions() {
        // A null or empty cta list defers to the superclass result.
        if (getData().cta == null || getData().cta.size() == 0) {
            return super.getCallToActions();
        }
        // The array is sized to the list, and index advances once per element, so slot i holds the
        // i-th list entry. Each entry gets a density-picked icon URL.
        CallToAction[] callToActions = new CallToAction[getData().cta.size()];
        int index = 0;
        for (Feed.CallToAction2 callToAction : getData().cta) {
            callToActions[index] = new CallToAction(callToAction.text, callToAction.deeplink, callToAction.actionType);
            callToActions[index].iconId = callToAction.iconId;
            callToActions[index].iconUrl = AppUtils.getImageUrlForDensity(callToAction.iconUrls);
            index++;
        }
        return callToActions;
    }

    @Override
    public int getPriority() {
        return getData().priority;
    }

    @Override
    public long getExpiryTime() {
        return getData().expiryTime;
    }

    @Override
    public int getStickyType() {
        return getData().stickyType;
    }

    @Override
    public NotificationCenterData getNotificationCenterData() {
        NotificationCenterPayload notifCentData = getData().notificationCenterPayload;
        if (notifCentData == null) {
            return null;
        }
        // A payload expiry of 0 means unset. For example, payload 0 with data expiryTime 5000
        // gives 5000, while payload 300 gives 300.
        long expiryTime = notifCentData.expiryTime != 0 ? notifCentData.expiryTime : getExpiryTime();
        // Only null falls back to the message deeplink; an empty string is kept as it is.
        String deeplink = notifCentData.deeplink != null ? notifCentData.deeplink : getData().deeplink;
        return new NotificationCenterData(notifCentData.title, notifCentData.subTitle, expiryTime, deeplink, getCampaignId(),
                notifCentData.imageUrl, notifCentData.couponCode);
    }

    /**
     * Gson maps the JSON keys onto these fields, and the "message" key lands in content.
     * Subclasses add fields for their own message type.
     */
    public static class NotificationData implements Serializable {

        @SerializedName("id")
        public int id;

        @SerializedName("action_type")
        public int actionType;

        @SerializedName("title")
        public String title;

        @SerializedName("message")
        public String content;

        @SerializedName("icon_urls")
        public Feed.ImageUrl iconUrls;

        @SerializedName("image_urls")
        public Feed.ImageUrl imageUrl;

        @SerializedName("sound")
        public int sound;

        @SerializedName("is_silent")
        public boolean isSilent;

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("notification_id")
        public int notificationId;

        @SerializedName("cta")
        public List<Feed.CallToAction2> cta;

        @SerializedName("priority")
        public int priority;

        @SerializedName("expiry_time")
        public long expiryTime;

        @SerializedName("is_sticky")
        public boolean isSticky;

        @SerializedName("sticky_type")
        public int stickyType;

        /**
         * Optional; when it is absent, getNotificationCenterData returns null.
         */
        @SerializedName("notif_center_data")
        public NotificationCenterPayload notificationCenterPayload;
    }

    @Parcel
    public static class NotificationCenterPayload implements Serializable {

        @SerializedName("title")
        public String title;

        @SerializedName("subtitle")
        public String subTitle;

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("coupon_code")
        public String couponCode;

        /**
         * 0 here makes getNotificationCenterData use the message-level expiry.
         */
        @SerializedName("expiry")
        public long expiryTime;
    }
}
