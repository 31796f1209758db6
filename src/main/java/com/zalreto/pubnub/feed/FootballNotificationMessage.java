/*
 * Sport notification that changes only its icon and returns the football drawable id directly.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;

public class FootballNotificationMessage extends SportNotificationMessage {

    @Override
    public int iconDrawable() {
        return AppResources.DrawableRes.tz_ic_notification_football;
    }
}
