/*
 * Cab notification that changes only the icon and keeps CabNotificationMessage's data, priority,
 * layout type and intent extras.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;

public class AutoNotificationMessage extends CabNotificationMessage {

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_auto);
    }
}
