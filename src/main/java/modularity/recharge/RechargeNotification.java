/*
 * Adapts a recharge NotificationContent to the notification framework's DefaultNotificationInfo.
 * Title, body and campaign ID come from the wrapped content, while the ID, category, icon,
 * collapse type and deep link are fixed. The same quick-recharge deep link serves both the tap
 * action and the notification-center entry. Time-based values are computed on each call, so
 * getUniqueId and getTime differ between reads.
 */
package modularity.recharge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.transactions.recharge.Data.NotificationContent;
import com.zalreto.utilities.notificationFramework.DefaultNotificationInfo;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;

public class RechargeNotification extends DefaultNotificationInfo
{

    /**
     * Supplies the title, body and campaign ID; RechargeTriggerService validates that all three
     * are non-empty before building this object.
     */
    NotificationContent rechargeData;


    public RechargeNotification(NotificationContent rechargeData) {
        this.rechargeData = rechargeData;
    }

    @Override
    public int getNotificationId()
    {
        return 16;
    }

    @Override
    public int getCategoryId()
    {
        return 1005;
    }

    @Override
    public @NonNull String getTitle()
    {
        return rechargeData.getTitle();
    }

    @Override public @NonNull String getContent()
    {
        return rechargeData.getContent();
    }

    @Override public @Nullable String getCampaignId()
    {
        return rechargeData.getCampaignId();
    }

    @Override public @NonNull IntentAction getIntentAction() {
        // Resolves the quick-recharge deep link on every call into the action run when the
        // notification is tapped.
        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("appscheme://app.example/user/data_card_quick_recharge");
        return intentAction;
    }

    @Override public @NonNull NotificationIcon getCollapsedNotificationIcon()
    {
        return new NotificationIcon(R.drawable.tz_recharge);
    }

    @Override public int getCollapseType()
    {
        return 1;
    }

    @Override public @Nullable NotificationCenterData getNotificationCenterData()
    {

        // The notification-center entry expires one day after it is built: currentTimeMillis plus
        // DAY_IN_MILLIS, so an entry built at 1,000 ms expires at 86,401,000 ms.
        return new NotificationCenterData(rechargeData.getTitle(), rechargeData.getContent(), System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS, "appscheme://app.example/user/data_card_quick_recharge", rechargeData.getCampaignId(), null, null);
    }

    @Override public String getUniqueId()
    {
        // Uses the current time in milliseconds as the ID, so two calls in the same millisecond
        // return the same value.
        return String.valueOf(System.currentTimeMillis());
    }

    @Override public @NonNull long getTime()
    {
        return System.currentTimeMillis();
    }

}
