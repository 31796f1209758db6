/*
 * Adapts a NotificationContent to the notification framework's DefaultNotificationInfo. Title,
 * content and campaign id are read from the wrapped content each time they are asked for. The
 * notification id, category, collapse type, icon and deep link are constants. The
 * notification-center entry reuses the same title, content, campaign id and deep-link string. The
 * unique id and the time come from the clock at each call rather than being stored.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.transactions.recharge.Data.NotificationContent;
import com.zalreto.utilities.notificationFramework.DefaultNotificationInfo;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.valvaro.recharge.RechargeResourceIds;

public class QuickRechargeNotification extends DefaultNotificationInfo {

    /**
     * Read on every getter call and never copied, so changes to the content object after
     * construction show up in later calls.
     */
    NotificationContent data;

    public QuickRechargeNotification(NotificationContent data) {
        this.data = data;
    }

    @Override
    public int getNotificationId() {
        // Constant, so every instance reports the same id no matter what content it wraps.
        return 16;
    }

    @Override
    public int getCategoryId() {
        return 1005;
    }

    @NonNull
    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @NonNull
    @Override
    public String getContent() {
        return data.getContent();
    }

    @Nullable
    @Override
    public String getCampaignId() {
        return data.getCampaignId();
    }

    @NonNull
    @Override
    public IntentAction getIntentAction() {
        // The same URL is also passed to NotificationCenterData, so both must change together to
        // keep the two entry points consistent.
        return DeepLinkRouter.resolveUrlIntent("appscheme://app.example/user/data_card_quick_recharge");
    }

    @NonNull
    @Override
    public NotificationIcon getCollapsedNotificationIcon() {
        return new NotificationIcon(RechargeResourceIds.drawable.tz_recharge);
    }

    @Override
    public int getCollapseType() {
        return 1;
    }

    @Nullable
    @Override
    public NotificationCenterData getNotificationCenterData() {
        // Entry stays in the notification center for 24 hours
        return new NotificationCenterData(data.getTitle(), data.getContent(), System.currentTimeMillis() + 86400000L, "appscheme://app.example/user/data_card_quick_recharge", data.getCampaignId(), null, null);
    }

    @Override
    public String getUniqueId() {
        // Derived from the clock on each call, so two calls return different ids unless they fall
        // in the same millisecond.
        return String.valueOf(System.currentTimeMillis());
    }

    @NonNull
    @Override
    public long getTime() {
        // Reports the moment of the call rather than a stored creation time.
        return System.currentTimeMillis();
    }
}
