/*
 * Gson model of a pushed notification message. Through DefaultNotificationInfo overrides, it gives
 * the notification framework its title, text, icon and tap action. The nested Data object carries
 * the payload. A content_type of "ORDER" selects order handling for both the tap action and the
 * icon, keyed by the category id that CategoryCodes returns for order_type. Notification id,
 * category id, collapse type and expanded type are fixed values, so every message of this class
 * shares them.
 */
package com.zalreto.pubnub;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.AppResources;
import com.zalreto.CategoryCodes;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.DefaultNotificationInfo;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlashApiMessage extends DefaultNotificationInfo implements Serializable {
    @SerializedName("mobileId")
    public String uniqueId;

    @SerializedName("channelId")
    public String channelId;

    @SerializedName("companyId")
    public int companyId;

    @SerializedName("createdAtUnixTimeStamp")
    public long timeStamp;

    @SerializedName("data")
    public Data data;

    @SerializedName("campaign_id")
    protected String campaignId;

    public class Data implements Serializable{

        @SerializedName("actionTitle")
        public String actionTitle;

        @SerializedName("action_link")
        public String actionLink;

        @SerializedName("content_type")
        public String contentType;

        @SerializedName("order_type")
        public String orderType;

        @SerializedName("order_id")
        public long orderId;

        @SerializedName("order_status")
        public String orderStatus;

        @SerializedName("title")
        public String title;

        @SerializedName("message")
        public String message;

        @SerializedName("image_url")
        public String imageUrl;
    }

    @Override
    public int getNotificationId() {
        return 71;
    }

    @Override
    public int getCategoryId() {
        return 71;
    }

    @NonNull
    @Override
    public IntentAction getIntentAction() {
        // Calls equals on the field itself, so data and data.contentType must both be non-null
        // when this runs.
        return data.contentType.equals("ORDER") ? getOrderIntentAction() : getDeeplinkIntentAction();
    }

    /**
     * Builds the tap action for order messages. The category id from CategoryCodes picks the
     * route, and only an intent built here gets the order extras.
     */
    private IntentAction getOrderIntentAction() {
        Intent intent = null;
        if (!TextUtils.isEmpty(data.orderType)) {
            if (data.orderType.equalsIgnoreCase("UTILITY")) {

            }
        }
        // Only category 31 builds an intent; any other order type routes to the action_link deep link.
        switch (CategoryCodes.toCategoryId(data.orderType)) {
            case 31:
                intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/deals/ordersummary").getIntent();
                break;
            default:
                return getDeeplinkIntentAction();
        }

        // The extras mark the launch as coming from a notification and carry the order id. For
        // example, order_id 1042 in the payload is read back on the receiving side as
        // getLong("order_id") == 1042.
        Bundle b = new Bundle();
        b.putBoolean("from_notification", true);
        b.putLong("order_id", data.orderId);
        intent.putExtras(b);
        return new IntentAction(3, intent);
    }

    private IntentAction getDeeplinkIntentAction() {
        // Resolves the action_link URL from the payload through DeepLinkRouter into the tap
        // action.
        return DeepLinkRouter.resolveUrlIntent(data.actionLink);
    }

    @Override
    @NonNull
    public String getTitle() {
        // Title and content come straight from the payload's title and message keys.
        return data.title;
    }

    @NonNull
    @Override
    public String getContent() {
        return data.message;
    }

    @Nullable
    @Override
    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public int getCollapseType() {
        return 1;
    }

    @Override
    public int getExpandedType() {
        return 2;
    }

    @Override
    @NonNull
    public NotificationIcon getCollapsedNotificationIcon() {
        int categoryIcon = getCategoryIcon();
        return new NotificationIcon(categoryIcon);
    }

    /**
     * For order messages, category 31 gets the deal icon and every other order category gets the
     * telecom grid icon. Both pass through AppUtils.getProviderIdOrDefault.
     */
    @DrawableRes
    private int getCategoryIcon() {
        int categoryIcon;
        // Unless contentType is "ORDER", the launcher icon is used.
        if ("ORDER".equals(data.contentType)) {
            switch (CategoryCodes.toCategoryId(data.orderType)) {
                case 31:
                    categoryIcon = AppUtils.getProviderIdOrDefault(AppResources.drawable.tz_ic_notification_deal);
                    break;
                default:
                    categoryIcon = AppUtils.getProviderIdOrDefault(AppResources.drawable.tz_grid_telecom);
                    break;
            }
        } else {
            categoryIcon = AppResources.drawable.tz_ic_launcher;
        }
        return categoryIcon;
    }

}
