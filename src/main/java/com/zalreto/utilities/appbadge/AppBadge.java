package com.zalreto.utilities.appbadge;

import com.zalreto.AppConfig2;
import com.zalreto.PreferenceStore;

/**
 * The launcher icon's unread badge (see BadgeHelper).
 */
public final class AppBadge {

    private AppBadge() {
    }

    /** Counts one more unread item and shows the count. */
    public static void update() {
        BadgeHelper.refreshBadgeCount();
    }

    /** Sets the unread count back to zero and removes the badge. */
    public static void reset() {
        PreferenceStore.getInstance().putInt(AppConfig2.APP_BADGE_COUNT, 0);
        BadgeHelper.clearBadges();
    }

    /** Removes the badge; the stored count is kept. */
    public static void clear() {
        BadgeHelper.clearBadges();
    }
}
