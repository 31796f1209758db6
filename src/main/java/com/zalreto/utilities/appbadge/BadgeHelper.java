/*
 * Keeps a persisted badge counter and forwards badge text or a clear request to the badge manager
 * from the application's provider component.
 */
package com.zalreto.utilities.appbadge;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.Logger;

public class BadgeHelper {

    private static String TAG = BadgeHelper.class.getName();

    public static void refreshBadgeCount() {
        try {
            int counter = PreferenceStore.getInstance().getInt(AppConfig2.APP_BADGE_COUNT, 0);
            counter++;
            String counterText = String.valueOf(counter);
            // the shown count is capped at 17
            if (counter >= 17) {
                counterText = String.valueOf(17);
            }
            setBadgeText(counterText);
            // Saved after the text is set, so a throw while setting leaves the count unchanged;
            // the stored value keeps rising past 17, e.g. stored 20 still shows 17.
            PreferenceStore.getInstance().putInt(AppConfig2.APP_BADGE_COUNT, counter);
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    public static void setBadgeText(String text) {
        ZalretoApplication.getInstance().getProviderComponent().badgeManager().updateBadge(text);
    }

    public static void clearBadges() {
        ZalretoApplication.getInstance().getProviderComponent().badgeManager().clearBadge();
    }
}
