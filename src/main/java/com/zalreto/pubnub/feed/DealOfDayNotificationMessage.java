/*
 * Deal notification that keeps the parent's data and deal icon but switches the expanded layout
 * type from 3 to 2.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;

public class DealOfDayNotificationMessage extends DealNotificationMessage {

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_deal);
    }

    @Override
    public int getExpandedType() {
        return 2;
    }

}
